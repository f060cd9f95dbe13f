/*
 * Plays short sound effects from asset files through one SoundPool, where each sound is keyed by
 * its "folder/fileName" asset path. The enums supply the file names, and the init methods preload
 * chosen files into mSoundMap so that later playSoundEffect calls find a cached sound id and start
 * at once. Files not yet cached are loaded on demand and played from a load-complete listener.
 * Each started stream id is stored in mSteamMap under the same path for stopPlay to find, and
 * release ends use of the instance by dropping the pool.
 */
package com.belvetra.sfb.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

import logging.LogUtils

//音效
class SoundUtil(context: Context) {
    // 游戏音效
    enum class GAME_SOUND(val fileName: String) {
        /**
         * These files live under the "game" asset folder; of them, only GET_COIN is preloaded, by
         * initGameSound.
         */
        BTN_CLICK("btn_sound.mp3"),
        DEAL_CARDS("card_push.mp3"), CHOOSE_CARD("get_card.mp3"), PUT_CARD("card_dwon.mp3"), DEAL(
            "deal.mp3"
        ),
        COUNT_DOWN("count_down.mp3"), CARD_FLY("fly_card.mp3"), GOLD_CHG(
            "chouma.mp3"
        ),
        BANKRUPTCY("faild.mp3"), GET_COIN("gold_fly.mp3")
    }

    //拍卖音效
    enum class AUCTION_SOUND(val fileName: String) {
        /**
         * These files live under the "saleway" folder and none are preloaded, so the first play of
         * each goes through the on-demand load path in playSoundEffect.
         */
        ONCE("一轮拍卖.m4a"),
        PUBLIC("公开拍卖.m4a"), PRICING("定价拍卖.m4a"), DARK("暗标拍卖.m4a"), UNION(
            "联合拍卖.m4a"
        )
    }

    //礼物音效
    enum class GIFT_SOUND(val mName: String, var id: Int) {
        /**
         * mName is the file name looked up under the "gift" folder.
         */
        BAD_EGG("bad_egg.mp3", 51),
        BLUE_FLLOWER("bluefllower.mp3", 52),
        BOOM("boom.mp3", 53),
        KISS("kiss.mp3", 54),
        LOVE_LETTER("loveletter.mp3", 55),
        NIUBI("niubi.mp3", 56);
    }

    /**
     * These files are loaded only by initRound1Sound, which initSound does not call.
     */
    enum class ROUND1_SOUND(val fileName: String) { //round1voice
        BUY_BLUE_UNION("buy_blue_union.m4a"),
        DARK_FALSE_CARD("dark_false_card.m4a"),
        DONT_BUY_MYSELF("dont_buy_myself.m4a"),
        EARNED("earned.m4a"),
        GAME_START_INTRO("game_start_intro.m4a"),
        IMPORTANCE("importance.m4a"),
        ME_OUT_BLACK_PUB("me_out_black_pub.m4a"),
        ME_OUT_BLACK_UNION("me_out_black_union.m4a"),
        ME_OUT_FIRST_BLACK("me_out_first_black.m4a"),
        OUT_BLACK_TO_END("out_black_to_end.m4a"),
        OUT_GREEN_CARD("out_green_card.m4a"),
        OUT_GREEN_DONT_BUY("out_green_dont_buy.m4a"),
        OUT_YELLOW_CARD("out_yellow_card.m4a"),
        USER6_OUT_BLACK("user6_out_black.m4a"),
        EARNED_MUCH("earned_much.m4a"),
        BUY_15W("buy_15w.m4a"),
        PLAY("play.m4a"),
        END_CONDITION("end_condition.m4a")
    }

    /**
     * Each file is expected under both the man and woman folders, and playSoundEffectByGender
     * picks between them.
     */
    enum class PLAY_SOUND(val fileName: String) {
        PASS("不要.m4a"),
        NICE("不错.m4a"),
        AGAIN("再来一局.m4a"),
        DID_NOT_GET("又没抢到.m4a"),
        BIG_YOU("大你.m4a"),
        MENTAL_BREAKDOWN("心态崩了.m4a"),
        HURRY_UP("快点吧.m4a"),
        I_GET_IT("我要了.m4a"),
        GREETING("打招呼.m4a"),
        CONCESSION("承让承让.m4a"),
        NO_FRIEND("没朋友.m4a"),
        GREAT("真棒.m4a"),
        SO_GOOD("表扬.m4a"),
        LET_YOU("让你啦.m4a"),
        FOLLOW("跟上.m4a"),
        P("过.m4a"),
        CANNOT_STAND("这谁顶得住啊.m4a");
    }

    private val FOLDER_AUCTION_WAY = "saleway"
    private val FOLDER_WOMAN = "woman"
    private val FOLDER_MAN = "man"
    private val FOLDER_GAME = "game"
    private val FOLDER_GIFT = "gift"
    private val FOLDER_ROUND1 = "guide/round1voice"
    /**
     * Caps simultaneous streams at two; when a third starts, SoundPool stops the lowest-priority
     * active stream, and play assigns priorities at random.
     */
    private val MAX_SOUNDS = 2
    private var mSoundPool: SoundPool? = null
    private var mContext: Context? = null
    /**
     * Maps "folder/fileName" to the sound id returned by SoundPool.load; a path present here takes
     * the immediate-play branch of playSoundEffect.
     */
    private val mSoundMap = HashMap<String, Int>()
    /**
     * Keeps only the latest stream id per path, because every play overwrites the previous entry.
     */
    private val mSteamMap = HashMap<String, Int>()
    private var mAudioManager: AudioManager? = null

    init {
        mContext = context
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mSoundPool = SoundPool.Builder().setMaxStreams(MAX_SOUNDS).setAudioAttributes(
            AudioAttributes.Builder().setUsage(
                AudioAttributes.USAGE_ASSISTANCE_SONIFICATION
            ).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        ).build()
    }

    /**
     * Scales playback by the music stream's level, e.g. current 9 of max 15 gives 0.6; without an
     * AudioManager it becomes 0/1, which is silent.
     */
    private fun getPlayVolume(): Float {
        val max = mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 1
        //当前音量
        val current = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        return current.toFloat() / max.toFloat()
    }

    /**
     * I_GET_IT is also loaded by initPlaySound, so after initSound its map entries hold the ids
     * from this later load.
     */
    private fun initChatSound() {
        val list1 = listOf(
            PLAY_SOUND.I_GET_IT
        )
        list1.forEach { p ->
            val resName = "${FOLDER_MAN}/${p.fileName}"
            // Exceptions thrown by openFd or by the !! below are not caught in the init methods,
            // so they propagate out of initSound.
            val idMan = mContext?.assets?.openFd(resName)?.use { mSoundPool?.load(it, 1) }
            mSoundMap[resName] = idMan!!
        }
        list1.forEach { p ->
            val resName = "${FOLDER_WOMAN}/${p.fileName}"
            val idMan = mContext?.assets?.openFd(resName)?.use { mSoundPool?.load(it, 1) }
            mSoundMap[resName] = idMan!!
        }
    }

    /**
     * Preloads only GET_COIN; other game sounds are loaded the first time they are played.
     */
    private fun initGameSound() {
        val list = listOf(
            GAME_SOUND.GET_COIN
        )
        list.forEach { p ->
            val resName = "${FOLDER_GAME}/${p.fileName}"
            val soundId = mContext?.assets?.openFd(resName)?.use { mSoundPool?.load(it, 1) }
            mSoundMap[resName] = soundId!!
        }

    }

    /**
     * Preloads only BAD_EGG from the gift folder.
     */
    private fun initGiftSound() {
        val list = listOf(
            GIFT_SOUND.BAD_EGG
        )
        list.forEach { p ->
            val resName = "${FOLDER_GIFT}/${p.mName}"
            val idMan = mContext?.assets?.openFd(resName)?.use { mSoundPool?.load(it, 1) }
            mSoundMap[resName] = idMan!!
        }
    }

    /**
     * Loads all 17 chat phrases twice, first from the man folder and then from the woman folder,
     * for 34 loads in total.
     */
    private fun initPlaySound() {
        val list = listOf(
            PLAY_SOUND.PASS,
            PLAY_SOUND.NICE,
            PLAY_SOUND.AGAIN,
            PLAY_SOUND.DID_NOT_GET,
            PLAY_SOUND.BIG_YOU,
            PLAY_SOUND.MENTAL_BREAKDOWN,
            PLAY_SOUND.HURRY_UP,
            PLAY_SOUND.I_GET_IT,
            PLAY_SOUND.GREETING,
            PLAY_SOUND.CONCESSION,
            PLAY_SOUND.NO_FRIEND,
            PLAY_SOUND.GREAT,
            PLAY_SOUND.SO_GOOD,
            PLAY_SOUND.LET_YOU,
            PLAY_SOUND.FOLLOW,
            PLAY_SOUND.P,
            PLAY_SOUND.CANNOT_STAND
        )
        list.forEach { p ->
            val resName = "${FOLDER_MAN}/${p.fileName}"
            val idMan = mContext?.assets?.openFd(resName)?.use { mSoundPool?.load(it, 1) }
            mSoundMap[resName] = idMan!!
        }
        list.forEach { p ->
            val resName = "${FOLDER_WOMAN}/${p.fileName}"
            val idMan = mContext?.assets?.openFd(resName)?.use { mSoundPool?.load(it, 1) }
            mSoundMap[resName] = idMan!!
        }
    }

    /**
     * Loop 0 plays the sound once at rate 1f, with a random priority from 0 to 5. A failed play
     * returns stream id 0, which is still stored here; stopPlay skips that id.
     */
    private fun play(it: String, soundId: Int) {
        val streamId = mSoundPool!!.play(
            soundId,
            getPlayVolume(),
            getPlayVolume(),
            (0..5).random(),
            0,
            1f
        )
        mSteamMap[it] = streamId
    }

    /**
     * Loads all 18 round-one guide files, so callers must invoke it before playRound1SoundEffect
     * if playback should start immediately.
     */
    fun initRound1Sound() {
        listOf(
            ROUND1_SOUND.BUY_BLUE_UNION,
            ROUND1_SOUND.DARK_FALSE_CARD,
            ROUND1_SOUND.DONT_BUY_MYSELF,
            ROUND1_SOUND.EARNED,
            ROUND1_SOUND.GAME_START_INTRO,
            ROUND1_SOUND.IMPORTANCE,
            ROUND1_SOUND.ME_OUT_BLACK_PUB,
            ROUND1_SOUND.ME_OUT_BLACK_UNION,
            ROUND1_SOUND.ME_OUT_FIRST_BLACK,
            ROUND1_SOUND.OUT_BLACK_TO_END,
            ROUND1_SOUND.OUT_GREEN_CARD,
            ROUND1_SOUND.OUT_GREEN_DONT_BUY,
            ROUND1_SOUND.OUT_YELLOW_CARD,
            ROUND1_SOUND.USER6_OUT_BLACK,
            ROUND1_SOUND.EARNED_MUCH,
            ROUND1_SOUND.BUY_15W,
            ROUND1_SOUND.PLAY,
            ROUND1_SOUND.END_CONDITION
        ).forEach { p ->
            val resName = "${FOLDER_ROUND1}/${p.fileName}"
            val soundId = mContext?.assets?.openFd(resName)?.use { mSoundPool?.load(it, 1) }
            mSoundMap[resName] = soundId!!
        }
    }

    /**
     * Preloads only game, chat, play and gift sounds; round-one sounds need initRound1Sound.
     */
    fun initSound() {
        initGameSound()
        initPlaySound()
        initChatSound()
        initGiftSound()
    }

    fun playAuctionSoundEffect(auctionSound: AUCTION_SOUND) {
        playSoundEffect(FOLDER_AUCTION_WAY, auctionSound.fileName)
    }

    fun playCardSoundEffect(playSound: PLAY_SOUND, sex: Int) {
        playSoundEffectByGender(playSound, sex)
    }

    /**
     * The first phrase that matches wins in this order; for example, text that contains both "我要了"
     * and "大你" plays I_GET_IT. Text with no listed phrase plays nothing, and PASS, FOLLOW, P and
     * GREAT are never chosen here.
     */
    fun playChatEffect(text: String, sex: Int) {
        when {
            text.contains("大家好") -> {
                playSoundEffectByGender(PLAY_SOUND.GREETING, sex)
            }
            text.contains("快点吧") -> {
                playSoundEffectByGender(PLAY_SOUND.HURRY_UP, sex)
            }
            text.contains("打得不错") -> {
                playSoundEffectByGender(PLAY_SOUND.NICE, sex)
            }
            text.contains("玩得很高兴") -> {
                playSoundEffectByGender(PLAY_SOUND.AGAIN, sex)
            }
            text.contains("这谁顶") -> {
                playSoundEffectByGender(PLAY_SOUND.CANNOT_STAND, sex)
            }
            text.contains("没朋友") -> {
                playSoundEffectByGender(PLAY_SOUND.NO_FRIEND, sex)
            }
            text.contains("又没抢到") -> {
                playSoundEffectByGender(PLAY_SOUND.DID_NOT_GET, sex)
            }
            text.contains("心态崩了呀") -> {
                playSoundEffectByGender(PLAY_SOUND.MENTAL_BREAKDOWN, sex)
            }
            text.contains("我要了") -> {
                playSoundEffectByGender(PLAY_SOUND.I_GET_IT, sex)
            }
            text.contains("让你啦") -> {
                playSoundEffectByGender(PLAY_SOUND.LET_YOU, sex)
            }
            text.contains("各位承让") -> {
                playSoundEffectByGender(PLAY_SOUND.CONCESSION, sex)
            }
            text.contains("大你") -> {
                playSoundEffectByGender(PLAY_SOUND.BIG_YOU, sex)
            }
            text.contains("你这玩") -> {
                playSoundEffectByGender(PLAY_SOUND.SO_GOOD, sex)
            }
        }
    }

    fun playGameSoundEffect(gameSound: GAME_SOUND) {
        playSoundEffect(FOLDER_GAME, gameSound.fileName)
    }

    fun playGiftSoundEffect(giftSound: GIFT_SOUND) {
        playSoundEffect(FOLDER_GIFT, giftSound.mName)
    }

    fun playRound1SoundEffect(sound: ROUND1_SOUND) {
        playSoundEffect(FOLDER_ROUND1, sound.fileName)
    }

    /**
     * The asset is opened before the cache check so that a missing file fails the same way on both
     * branches. That exception, like any other, is caught and logged below.
     */
    fun playSoundEffect(folder: String, fileName: String) {
        try {
            val resName = "$folder/$fileName"
            val afd = mContext?.assets?.openFd(resName)
            val soundId = mSoundMap[resName]

            // When the sound is cached, the descriptor is not needed, so it is closed and the
            // stored id is played directly.
            if (soundId != null) {
                afd?.close()
                play(resName, soundId)
            } else {
                // Not cached yet: load it and play once loading completes
                val id = afd.use { mSoundPool!!.load(it, 1) }
                // The id is cached before loading finishes, so a repeat call made during loading
                // takes the cached branch.
                mSoundMap[resName] = id
                // setOnLoadCompleteListener replaces any earlier listener on the pool. Only the
                // listener from the most recent uncached request stays active, and it plays only
                // its own id when status is 0, meaning success.
                mSoundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
                    if (sampleId == id && status == 0) {
                        val streamId =
                            soundPool.play(id, getPlayVolume(), getPlayVolume(), (0..10).random(), 0, 1f)
                        mSteamMap[resName] = streamId
                    }
                }
            }
        } catch (e: Exception) {
            // Failures such as a missing asset or a pool that has been released are logged here,
            // and no sound plays.
            LogUtils.log(" --> playSoundEffect" + e.message)
        }
    }

    /**
     * Only 1 selects the man folder and 2 the woman folder. Any other value, including the default
     * null, plays nothing.
     */
    fun playSoundEffectByGender(playSound: PLAY_SOUND, gender: Int? = null) {
        val fileName: String = playSound.fileName
        var folder: String? = null
        when (gender) {
            1 -> {
                folder = FOLDER_MAN
            }
            2 -> {
                folder = FOLDER_WOMAN
            }
        }
        // When gender is neither 1 nor 2, the method returns before any asset is opened.
        playSoundEffect(folder ?: return, fileName)
    }

    /**
     * autoPause halts the active streams before the pool is released. mSteamMap is not cleared
     * here, and after this call stopPlay's !! would throw if it finds a stored id.
     */
    fun release() {
        mSoundPool?.autoPause()
        mSoundPool?.release()
        mSoundPool = null
        mSoundMap.clear()
    }

    fun stopPlay(gameSound: GAME_SOUND) {
        // Only the most recent stream of this game sound can be stopped, because mSteamMap keeps
        // one id per path.
        val streamID = mSteamMap[FOLDER_GAME + "/" + gameSound.fileName]
        if (streamID != null&& streamID!=0) {
            mSoundPool!!.stop(streamID)
        }
    }
}
