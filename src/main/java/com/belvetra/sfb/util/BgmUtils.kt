/*
 * Plays the card game's voice lines, game sounds, gift sounds and background music, and holds the
 * lookup tables they use. initBgm copies the bundled audio assets into app storage and records
 * each file's path under its file name. It then builds a SoundPool, loads every copied file into
 * it, and records the sound IDs under the same names. Each play method looks up an enum's file
 * name in these tables: in rooms of type 6 it also plays the loaded SoundPool sound, and it always
 * passes the file path to AgoraManager.playEffect. Volumes are 0–100 integers saved under the
 * "effect" and "bgm" keys.
 */
package com.belvetra.sfb.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import app.util.AssetCopier
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.sfb.util.service.AgoraManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogUtils

object BgmUtils {
    /**
     * Set by closeAllMusic and cleared by openBgm; none of the play methods in this object read
     * it.
     */
    var mute: Boolean = false
    var bgm_volume = 100
    var effect_volume = 100


    //观战模式下不播放的语音
    val mapNotPlay = HashMap<String, Int>()
    /**
     * Plays a voice line for a card action. gender 1 uses the mapMan tables and gender 2 the
     * mapWoMan tables; any other value plays nothing. When the gendered table has no entry for the
     * file name, the sale-way tables are used instead.
     */
    fun playCardEffect(key: GAMEING_EFFECT, gender: Int) {
        // Only the keys matter here; openAudienceModel fills them, so spectators skip those lines.
        if (mapNotPlay[key.mName] != null) {
            LogUtils.l("观战模式", "此语音不播放")
            return
        }
        when (gender) {
            1 -> //男
            {
                // A null lookup means the clip was not found in the "man" asset folder, so the
                // shared "saleway" copy is played.
                if (mapMan[key.mName] == null) {//拍卖方式
                    if (RoomUtils.roomData?.info?.roomType==6 && ::mSoundPool.isInitialized && mapsaleWaySound[key.mName] != null){
                        // The local copy is skipped until initBgm has loaded the key.
                        mSoundPool.play(
                            mapsaleWaySound[key.mName].toString().toInt(),
                            getEffectVolume(),
                            getEffectVolume(),
                            10,
                            0,
                            1f
                        )
                    }
                    // The volume is the saved "effect" integer, for example 60 becomes 60.0, or
                    // 100.0 when nothing has been saved yet.
                    AgoraManager.playEffect(
                        mapsaleWay[key.mName].toString(),
                        0,
                        (getKeyFromMap<Any>("effect") as Int?)?.toDouble() ?: 100.0, key.id
                    )
                } else {
                    // Room type 6 plays through SoundPool as well, once initBgm has loaded this
                    // file under the same name.
                    if (RoomUtils.roomData?.info?.roomType==6 && ::mSoundPool.isInitialized && mapManSound[key.mName] != null) {
                        mSoundPool.play(
                            mapManSound[key.mName].toString().toInt(),
                            getEffectVolume(),
                            getEffectVolume(),
                            10,
                            0,
                            1f
                        )
                    }
                    AgoraManager.playEffect(
                        mapMan[key.mName].toString(),
                        0,
                        (getKeyFromMap<Any>(
                            "effect"
                        ) as Int?)?.toDouble() ?: 100.0,
                        key.id
                    )
                }
            }
            2 ->//女
            {
                // Same fallback as the male branch, but checked against the "woman" asset folder.
                if (mapWoMan[key.mName] == null) {//拍卖方式
                    if (RoomUtils.roomData?.info?.roomType==6 && ::mSoundPool.isInitialized && mapsaleWaySound[key.mName] != null){
                        mSoundPool.play(
                            mapsaleWaySound[key.mName].toString().toInt(),
                            getEffectVolume(),
                            getEffectVolume(),
                            10,
                            0,
                            1f
                        )
                    }
                    AgoraManager.playEffect(
                        mapsaleWay[key.mName].toString(),
                        0,
                        (getKeyFromMap<Any>("effect") as Int?)?.toDouble() ?: 100.0, key.id
                    )
                } else {
                    if (RoomUtils.roomData?.info?.roomType==6 && ::mSoundPool.isInitialized && mapWoManSound[key.mName] != null) {
                        mSoundPool.play(
                            mapWoManSound[key.mName].toString().toInt(),
                            getEffectVolume(),
                            getEffectVolume(),
                            10,
                            0,
                            1f
                        )
                    }
                    AgoraManager.playEffect(
                        mapWoMan[key.mName].toString(),
                        0,
                        (getKeyFromMap<Any>(
                            "effect"
                        ) as Int?)?.toDouble() ?: 100.0,
                        key.id
                    )
                }
            }


        }
    }

    /**
     * Maps a quick-chat text to a voice line by substring. The when takes the first branch that
     * matches, top to bottom, so a text containing two phrases plays only the earlier one. Text
     * that matches none of them plays nothing.
     */
    fun playChatEffect(text: String, gender: Int) {
        when {
            text.contains("大家好") -> playCardEffect(GAMEING_EFFECT.HELLOW, gender)
            text.contains("快点吧") -> playCardEffect(GAMEING_EFFECT.QUIKC, gender)
            text.contains("打得不错") -> playCardEffect(GAMEING_EFFECT.GOOD, gender)
            text.contains("玩得很高兴") -> playCardEffect(GAMEING_EFFECT.PALYAGAIN, gender)
            text.contains("这谁顶") -> playCardEffect(GAMEING_EFFECT.WOHCANBEATYOU, gender)
            text.contains("没朋友") -> playCardEffect(GAMEING_EFFECT.NOFRIENDS, gender)
            text.contains("又没抢到") -> playCardEffect(GAMEING_EFFECT.NOTGET, gender)
            text.contains("心态崩了呀") -> playCardEffect(GAMEING_EFFECT.XINTAIBENG, gender)
            text.contains("我要了") -> playCardEffect(GAMEING_EFFECT.INEED, gender)
            text.contains("让你啦") -> playCardEffect(GAMEING_EFFECT.RANGNILA, gender)
            text.contains("各位承让") -> playCardEffect(GAMEING_EFFECT.CHENGRANG, gender)
            // This short phrase is tested late, so texts that also contain any phrase above it
            // never reach this branch.
            text.contains("大你") -> playCardEffect(GAMEING_EFFECT.BIGYOU, gender)
            text.contains("你这玩") -> playCardEffect(GAMEING_EFFECT.GOOD2, gender)
        }

    }

    //游戏音效
    fun playEffect(key: GAME_MP3, loop: Int = 0, id: Int = 0) {
        // Checked against GAME_MP3 file names, so an entry blocks a game sound only if its key
        // equals one of those names.
        if (mapNotPlay[key.mName] != null) {
            LogUtils.l("观战模式", "此语音不播放")
            return
        }
        // With no saved "effect" value the Agora call uses a fixed 100.0; otherwise it uses the
        // saved integer. The SoundPool branch uses getEffectVolume in both cases.
        if (getKeyFromMap<Any>("effect") == null) {
            if (RoomUtils.roomData?.info?.roomType == 6 && ::mSoundPool.isInitialized && mapSound[key.mName] != null) {
                // SoundPool.play takes left and right volume (0.0–1.0), priority 10, the caller's
                // loop count (0 plays once, -1 repeats until stopped) and normal rate 1f. It
                // returns 0 if the sound could not be played.
                var streamId = mSoundPool.play(
                    mapSound[key.mName].toString().toInt(),
                    getEffectVolume(),
                    getEffectVolume(),
                    10,
                    loop,
                    1f
                )
                // Only the latest stream per file name is kept, so stop(id, name) can end just the
                // most recent play of that sound.
                streamMap[key.mName] = streamId

                // Count-down ticks can overlap, so every tick stream is also collected so that
                // stop can end all of them, not only the last.
                if (key.mName == GAME_MP3.MIC_COUNT_DOWN.mName) {
                    soundTicklist.add(streamId)
                }
            }

            // map holds paths of files copied from the "game" asset folder, keyed by the GAME_MP3
            // file name.
            AgoraManager.playEffect(map[key.mName].toString(), loop, 100.0, id)
        }

        else{
            if (RoomUtils.roomData?.info?.roomType==6 && ::mSoundPool.isInitialized && mapSound[key.mName] != null) {
                var streamId = mSoundPool.play(
                    mapSound[key.mName].toString().toInt(),
                    getEffectVolume(),
                    getEffectVolume(),
                    10,
                    loop,
                    1f
                )
                streamMap[key.mName] = streamId

                if (key.mName == GAME_MP3.MIC_COUNT_DOWN.mName) {
                    soundTicklist.add(streamId)
                }
            }
            AgoraManager.playEffect(
                map[key.mName].toString(), loop, (getKeyFromMap<Any>(
                    "effect"
                )!! as Int).toDouble(), id
            )

        }


    }
    
    
    //礼物音效
    fun playGiftEffect(gift: GIFT_SOUND_EFFECT){
        // Gift sounds are never blocked by audience mode, and the gift's id is passed on as the
        // effect id.
        if (RoomUtils.roomData?.info?.roomType==6 && ::mSoundPool.isInitialized && mapGifSoundt[gift.mName] != null) {
            mSoundPool.play(
                mapGifSoundt[gift.mName].toString().toInt(),
                getEffectVolume(),
                getEffectVolume(),
                10,
                0,
                1f
            )
        }
        AgoraManager.playEffect(mapGift[gift.mName].toString(), 0, (getKeyFromMap<Any>("effect") as Int?)?.toDouble() ?: 100.0, gift.id)
    }

    /**
     * Fetched in initSoundPool but not read by any code in this object.
     */
    private lateinit var mAudioManager: AudioManager
    /**
     * Created by initSoundPool. Every play path checks isInitialized first, but stop and
     * releasePool use it directly, so they need initSoundPool to have run.
     */
    private lateinit var mSoundPool: SoundPool
    /**
     * File name to absolute path under filesDir/gift, filled by initBgm.
     */
    val mapGift = mutableMapOf<String, String>()

    //声网音效
    val map = hashMapOf<String, String>()

    //男
    val mapMan = hashMapOf<String, String>()

    //女
    val mapWoMan = hashMapOf<String, String>()

    /**
     * File name to path under filesDir/saleway; the fallback voice lines when a gendered copy is
     * missing.
     */
    val mapsaleWay = hashMapOf<String, String>()//拍卖方式

    /**
     * Sends s as a text message to the current room's group when mRoomDetailModel is set;
     * otherwise it does nothing. call runs only on success, with the sent message, and errors are
     * dropped silently.
     */
    fun sendCardEffect(s: String, call: (V2TIMMessage) -> Unit) {
        mRoomDetailModel?.let {
            TIMMsgUtil.sendTextMsg(
                s,
                it.info.groupId,
                true,
                object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {
                        call((data as V2TIMMessage))
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {

                    }

                })
        }
    }

    /**
     * Supplies the group ID for sendCardEffect; while it is null, no messages are sent.
     */
    var mRoomDetailModel: RoomDetailModel? = null

    /**
     * Room type 6 plays the background track through the UIKit AudioPlayer; other rooms hand the
     * same path to AgoraManager with -1. With no room data nothing plays.
     */
    private fun playBackGroundMusic() {
        RoomUtils.roomData?.let {
            if (it.info.roomType == 6) {
                AudioPlayer.getInstance().startPlay(map["bgm.mp3"], object : AudioPlayer.Callback {
                    override fun onCompletion(success: Boolean?) {}
                })
            } else {
                AgoraManager.playBGMusic(map["bgm.mp3"], -1)
            }
        }
    }


    /**
     * SoundPool sound IDs for the gift files, keyed by the same file names as mapGift.
     */
    val mapGifSoundt = mutableMapOf<String, Int>()//礼物
    val mapSound = hashMapOf<String, Int>()//游戏
    /**
     * Stream IDs of every count-down tick started by playEffect; stop stops each of them when
     * asked for the count-down sound.
     */
    val soundTicklist = mutableListOf<Int>()
    /**
     * Latest SoundPool stream ID per game-sound file name.
     */
    val streamMap = mutableMapOf<String, Int>()
    val mapManSound = hashMapOf<String, Int>()//男
    val mapWoManSound = hashMapOf<String, Int>()//女
    val mapsaleWaySound = hashMapOf<String, Int>()//拍卖方式

    /**
     * Throws if BaseApplication.application is null or returns no audio service, because of the
     * !!. Calling it again replaces mSoundPool without releasing the old one, and any sound IDs
     * from the old pool no longer match it.
     */
    fun initSoundPool() {
        mAudioManager = (BaseApplication.application
            ?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)!!
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        mSoundPool =
            SoundPool.Builder().setMaxStreams(10)
                .setAudioAttributes(audioAttributes)//最多同时播放10个音效
                .build()

    }


    /**
     * Unlike closeBgm, this also sets mute. Which player it stops depends on the room type,
     * matching playBackGroundMusic.
     */
    fun closeAllMusic() {
        mute = true
        RoomUtils.roomData?.let {
            if (it.info.roomType == 6) {
                AudioPlayer.getInstance().stopPlay()
            } else {
                AgoraManager.mRtcEngine.pauseAudioMixing()
            }
        }
    }

    /**
     * Restarts the background track from playBackGroundMusic after clearing mute.
     */
    fun openBgm() {
        mute = false
        playBackGroundMusic()

    }

    /**
     * Stops the background track but leaves mute unchanged.
     */
    fun closeBgm() {
        RoomUtils.roomData?.let {
            if (it.info.roomType == 6) {
                AudioPlayer.getInstance().stopPlay()
            } else {
                AgoraManager.mRtcEngine.pauseAudioMixing()
            }
        }

    }

    /**
     * Converts a 0–100 setting to SoundPool's 0.0–1.0 scale with float division, for example 30
     * gives 0.3f and 100 gives 1.0f.
     */
    fun parseVoluem(volume: Int): Float {
        return (volume / 100.0f)
    }

    /**
     * Defaults to 30 when no "bgm" value is saved, which gives 0.3f.
     */
    fun getBgmVolue(): Float {
        val volume = getKeyFromMap("bgm", 30)!!
        return parseVoluem(volume)
    }


    /**
     * Defaults to 100 (1.0f) when no "effect" value is saved; it is read again on every play call.
     */
    fun getEffectVolume(): Float {
        val volume = getKeyFromMap("effect", 100)!!
        return parseVoluem(volume)
    }


    /**
     * Saves the value first, so later reads through getBgmVolue see it, and then applies it to the
     * current mixing playback.
     */
    fun setBgmVolume(volume: Int) {
        volume.saveToKeyMap("bgm")
        AgoraManager.mRtcEngine.adjustAudioMixingPlayoutVolume(volume)
    }

    /**
     * After saving, later playEffect calls pass this number as their Agora volume, and the
     * engine's overall effects volume is also set to it.
     */
    fun setEffectVolume(volume: Int) {
        volume.saveToKeyMap("effect")
        AgoraManager.mRtcEngine.audioEffectManager.setEffectsVolume(volume.toDouble())
    }

    /**
     * Stops the SoundPool stream last recorded under the name stop, plus every collected tick
     * stream when stop is the count-down file. AgoraManager.stopEffect(id) runs in every case,
     * even when stop is null.
     */
    fun stop(id: Int, stop: String? = null) {
        if (stop != null) {
            if (streamMap[stop] != null) {
                mSoundPool.stop(streamMap[stop].toString().toInt())
            }
            if (stop == GAME_MP3.MIC_COUNT_DOWN.mName) {
                soundTicklist.forEach {
                    mSoundPool.stop(it)
                }
            }
        }
        AgoraManager.stopEffect(id)
    }

    /**
     * Adds the two voice lines that playCardEffect must skip while watching; the stored ids are
     * never read.
     */
    fun openAudienceModel() {
        val nottaken = GAMEING_EFFECT.NOTGET
        mapNotPlay[nottaken.mName] = nottaken.id
        val iamGoodone = GAMEING_EFFECT.IAMGOOD
        mapNotPlay[iamGoodone.mName] = iamGoodone.id
    }

    /**
     * Clears every blocked entry, including any added outside openAudienceModel.
     */
    fun closeAudienceModel() {
        mapNotPlay.clear()
    }

    /**
     * mName is the file name in the "gift" asset folder and the key into mapGift and mapGifSoundt;
     * id is passed to AgoraManager as the effect id.
     */
    enum class GIFT_SOUND_EFFECT constructor(val mName: String, var id: Int) {
        BAD_EGG("bad_egg.mp3", 34),
        BLUE_FLLOWER("bluefllower.mp3", 35),
        BOOM("boom.mp3", 36),
        KISS("kiss.mp3", 37),
        LOVE_LETTER("loveletter.mp3", 38),
        NIUBI("niubi.mp3", 39),
        SHUIJIN_BALL("水晶球.mp3", 41),
        SKY_STARL("满天星.mp3", 42),
        LOVE_HEAET("爱心红脸.mp3", 43),
        MARRY_CARD("结婚证.mp3", 44),
        ZHUAN_JIE("钻戒.mp3", 45),
        YOU_FIRE("该你火.mp3", 46),
    }


    /**
     * mName is the key into the man, woman and saleway tables, so the same file name must exist in
     * those asset folders for it to play. id is the Agora effect id.
     */
    enum class GAMEING_EFFECT constructor(val mName: String, val id: Int) {
        ONE_BATTLE_SALE("一轮拍卖.m4a", 12),
        BOTH_SALE("联合拍卖.m4a", 13),//联合拍卖
        COMMEN_SALE("公开拍卖.m4a", 14),//公开拍卖
        PRICE_SALE("定价拍卖.m4a", 15),//定价拍卖
        ANBIAO_SALE("暗标拍卖.m4a", 20),//暗标拍卖
        GOOD("不错.m4a", 16),
        IAMGOOD("真棒.m4a", 28),
        CHENGRANG("承让承让.m4a", 17),
        HELLOW("打招呼.m4a", 18),
        BIGYOU("大你.m4a", 19),
        NOFRIENDS("没朋友.m4a", 20),
        RANGNILA("让你啦.m4a", 21),
        QUIKC("快点吧.m4a", 22),
        INEED("我要了.m4a", 23),
        XINTAIBENG("心态崩了.m4a", 24),
        NOTGET("又没抢到.m4a", 25),
        PALYAGAIN("再来一局.m4a", 26),
        WOHCANBEATYOU("这谁顶得住啊.m4a", 27),
        FOLLOW("跟上.m4a", 30),
        PASS("过.m4a", 31),
        NOTNEED("不要.m4a", 32),
        GOOD2("表扬.m4a", 16),
    }

    //游戏音效
    enum class GAME_MP3(val mName: String) {
        /**
         * These names key into map and mapSound and must match files in the "game" asset folder;
         * playEffect takes the effect id separately.
         */
        MIC_CLICK("btn_sound.mp3"),
        MIC_PUSH_CARD("card_push.mp3"), //发牌阶段
        MIC_CHOOSE_CARD("get_card.mp3"), //拿牌阶段声音
        MIC_PUT_CARD("card_dwon.mp3"),
        MIC_DEAL("deal.mp3"), //底牌发放声
        MIC_COUNT_DOWN("count_down.mp3"),
        MIC_OUT_CARD("fly_card.mp3"), //出牌
        MIC_MONEY_CHANGE("chouma.mp3"), //金币变换
        MIC_FAIL("faild.mp3"), //失败声音
        GOLD_FLY("gold_fly.mp3"),//筹码移动飞行
    }


    /**
     * Runs on Dispatchers.IO. Each asset folder is copied and its paths recorded before the pool
     * is created and loaded, because SoundPool.load reads the copied files by path. Until this
     * coroutine finishes, the tables may be partly filled.
     */
    fun initBgm() {
        GlobalScope.launch(Dispatchers.IO) {
            BaseApplication.application.assets.list("gift")?.forEach {
                AssetCopier.copyAsset(
                    BaseApplication.application,
                    it,
                    "gift"
                )
                mapGift[it] = BaseApplication.application
                    .filesDir.absolutePath + "/gift/${it}"
            }
            // Game files are copied to the root of filesDir, not a subfolder, so their paths have
            // no folder segment.
            BaseApplication.application.assets.list("game")?.forEach {
                AssetCopier.copyAsset(BaseApplication.application, it, "")
                map[it] = BaseApplication.application
                    .filesDir.absolutePath + "/${it}"
            }
            //加载音效
            BaseApplication.application.assets.list("man")?.forEach {
                AssetCopier.copyAsset(
                    BaseApplication.application,
                    it,
                    "man"
                )
                mapMan[it] = BaseApplication.application
                    .filesDir.absolutePath + "/man/${it}"
            }
            BaseApplication.application.assets.list("woman")?.forEach {
                AssetCopier.copyAsset(
                    BaseApplication.application,
                    it,
                    "woman"
                )
                mapWoMan[it] = BaseApplication.application
                    .filesDir.absolutePath + "/woman/${it}"
            }
            BaseApplication.application.assets.list("saleway")?.forEach {
                AssetCopier.copyAsset(
                    BaseApplication.application,
                    it,
                    "saleway"
                )
                mapsaleWay[it] = BaseApplication.application
                    .filesDir.absolutePath + "/saleway/${it}"
            }


            //第一步、初始化
            initSoundPool()

            // SoundPool.load returns a sound ID right away and decodes in the background; priority
            // 1 is passed as the load priority.
            map.forEach {
                mapSound[it.key] = mSoundPool.load(it.value, 1)
            }
            mapGift.forEach {
                mapGifSoundt[it.key] = mSoundPool.load(it.value, 1)
            }

            mapMan.forEach {
                mapManSound[it.key] = mSoundPool.load(it.value, 1)
            }
            mapWoMan.forEach {
                mapWoManSound[it.key] = mSoundPool.load(it.value, 1)
            }
            mapsaleWay.forEach {
                mapsaleWaySound[it.key] = mSoundPool.load(it.value, 1)
            }

        }

    }

    /**
     * Stops the AudioPlayer track and each stream in streamMap. The tick list is only emptied, and
     * the pool itself stays usable.
     */
    fun releasePool() {
        AudioPlayer.getInstance().stopPlay()
        soundTicklist.clear()
        streamMap.forEach {
            mSoundPool.stop(it.value)
        }
    }

}
