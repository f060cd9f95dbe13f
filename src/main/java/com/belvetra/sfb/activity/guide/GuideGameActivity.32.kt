package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.checkIsMe
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.AuctionTypeComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PublicUtil
import java.math.BigDecimal

/**
 * Drives a scripted guide round of the auction game on the main thread, using this activity's
 * mBinding views, mSoundUtil and the shared GuideUtil state. Each step is posted to mHandler at a
 * fixed delay, and the rival slots line up by index: members[i] pairs with allCurrency[i + 3] and
 * with rlRivalA to rlRivalE, while allCurrency[8] is the player, labelled "我".
 */
class GuideGameActivity : BaseActivity() {
    /**
     * Every flow method posts to this handler, so calling any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler
    /**
     * When this is null, offerPrice is null in every flow: the price edits, the added amounts and
     * the highest-price animations are all skipped, and only plain view refreshes still run.
     */
    private var mPublicUtil: PublicUtil? = null
    /**
     * outPriceRound2 applies !! to this field's type, so a null here or a null type throws a
     * NullPointerException; outPriceRound3 simply skips setTurn.
     */
    private var mGuideType: GuideType? = null

    var mRoomViewRender = GuideRoomViewRender()
    /**
     * Starts at 0 and is set back to 0 when playEffectByShootType returns early for it, so the
     * same id makes only one call return early.
     */
    private var cardPushUserId = 0L

    /**
     * 放弃流程
     */
    fun outPriceGiveUpProcess() {
        // Fetched once and captured by every posted block below, so the delayed steps read the
        // prices written next rather than fetching fresh ones.
        val offerPrice = mPublicUtil?.offerPrice()

        /**修改 shootUserPrice 的 price*/
        offerPrice?.shootUserPrice?.find {
            // find takes the first entry whose userId matches the id mapped to key 3; if none
            // matches, the ?.price assignment is skipped, and keys 3 to 6 get the fixed prices 6,
            // 8, 9 and 12.
            it.userId == GuideUtil.mUserMap[3]
        }?.price = 6

        offerPrice?.shootUserPrice?.find {
            it.userId == GuideUtil.mUserMap[4]
        }?.price = 8

        offerPrice?.shootUserPrice?.find {
            it.userId == GuideUtil.mUserMap[5]
        }?.price = 9

        offerPrice?.shootUserPrice?.find {
            it.userId == GuideUtil.mUserMap[6]
        }?.price = 12

        /**第一位 放弃*/
        mHandler.postDelayed({
            // Reads back the price written above, falling back to 0 when the entry is missing, so
            // BigDecimal(0) leaves the balance unchanged; with the price of 6, allCurrency[3]
            // grows by 6.
            val price = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[3]
            }?.price ?: 0
            // Index 3 is the first rival's balance, and the refreshed view is rlRivalA showing
            // members[0]; the later steps follow the same offset of 3, one second apart.
            GuideUtil.allCurrency[3] = GuideUtil.allCurrency[3].add(BigDecimal(price))
            GuideUtil.updateUserCoinGuide(
                mBinding.rlRivalA,
                GuideUtil.members[0],
                GuideUtil.allCurrency[3]
            )
        }, 500)

        /**第二位 放弃*/
        mHandler.postDelayed({
            val price = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[4]
            }?.price ?: 0
            GuideUtil.allCurrency[4] = GuideUtil.allCurrency[4].add(BigDecimal(price))
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalB, GuideUtil.members[1], GuideUtil.allCurrency[4])
        }, 1500)

        /**第三位 放弃*/
        mHandler.postDelayed({
            val price = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[5]
            }?.price ?: 0
            GuideUtil.allCurrency[5] = GuideUtil.allCurrency[5].add(BigDecimal(price))
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalC, GuideUtil.members[2], GuideUtil.allCurrency[5])
        }, 2500)

        /**第四位 放弃*/
        mHandler.postDelayed({
            val price = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[6]
            }?.price ?: 0
            GuideUtil.allCurrency[6] = GuideUtil.allCurrency[6].add(BigDecimal(price))
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalD, GuideUtil.members[3], GuideUtil.allCurrency[6])
        }, 3500)

        /**第五位 放弃*/
        mHandler.postDelayed({
            // The fifth rival has no entry in shootUserPrice, so a fixed 3 is added, but only when
            // offerPrice exists; the view is refreshed either way.
            if (offerPrice != null) {
                GuideUtil.allCurrency[7] = GuideUtil.allCurrency[7].add(BigDecimal(3))
            }
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalE, GuideUtil.members[4], GuideUtil.allCurrency[7])
        }, 4500)

        /**我 放弃*/
        mHandler.postDelayed({
            mSoundUtil.playFileSoundEffect(SoundUtil.PLAY_SOUND.ABANDON)
            // The player's balance at index 8 gains a fixed 5 under the same null check, after the
            // abandon sound.
            if (offerPrice != null) {
                GuideUtil.allCurrency[8] = GuideUtil.allCurrency[8].add(BigDecimal(5))
            }
            GuideUtil.updateUserCoinGuide(mBinding.rlMyBunker, "我", GuideUtil.allCurrency[8])
        }, 5500)
        /**鸡汤*/
        mHandler.postDelayed({
            mSoundUtil.playFileSoundEffect(SoundUtil.PLAY_SOUND.CHICKEN_SOUP)
            // Index 1 gains 18 three seconds after the player step, with no view refresh in this
            // method.
            GuideUtil.allCurrency[1] = GuideUtil.allCurrency[1].add(BigDecimal(18))
        }, 8500)
    }

    /**
     * 出价流程(卖家抛售)
     */
    fun outPriceMoneyProcess(type: Int) {
        // Applies the same fixed prices as the give-up flow (6, 8, 9 and 12 for keys 3 to 6)
        // before the bidding steps read them.
        val offerPrice = mPublicUtil?.offerPrice()

        /**修改 shootUserPrice 的 price*/
        offerPrice?.shootUserPrice?.find {
            it.userId == GuideUtil.mUserMap[3]
        }?.price = 6

        offerPrice?.shootUserPrice?.find {
            it.userId == GuideUtil.mUserMap[4]
        }?.price = 8

        offerPrice?.shootUserPrice?.find {
            it.userId == GuideUtil.mUserMap[5]
        }?.price = 9

        offerPrice?.shootUserPrice?.find {
            it.userId == GuideUtil.mUserMap[6]
        }?.price = 12

        // 我
        mHandler.postDelayed({
            // Only type 0 plays the bid-await sound at 500 ms; any other type is silent here.
            if (type == 0) {
                mSoundUtil.playFileSoundEffect(SoundUtil.PLAY_SOUND.BID_AWAIT)
            }
        }, 500)

        // 第一位
        mHandler.postDelayed({
            var bunkerNumber: String? = GuideUtil.members[0]
            var myBunker: View = mBinding.rlRivalA
            var name: TextView = mBinding.tvRivalName1
            var bunkerMoney: String? = GuideUtil.allCurrency[3].toString()
            // A dark flag equal to "0" selects the talisman view, and any other value, including
            // null, selects the bottom image; that view's watch icon is then hidden.
            val ivShoes = if ("0" == GuideUtil.dark[0]) {
                myBunker.findViewById<ImageView>(R.id.ll_bunker_pandora_talisman)
            } else {
                myBunker.findViewById<ImageView>(R.id.iv_bunker_bottom)
            }
            mRoomViewRender.showBunkerWatchIcon(false, ivShoes)
            // The fifth argument here is the method's own type, while the second, third and fourth
            // rivals pass 1, 2 and 3.
            mRoomViewRender.initBunkers(
                bunkerNumber,
                myBunker,
                name,
                bunkerMoney,
                type,
                GuideUtil.attack,
                GuideUtil.dark[0]
            )
            offerPrice?.shootUserPrice?.let {
                // Recomputed at every step from the edited shootUserPrice list, so each rival's
                // appearance replays the highest-price animation.
                mRoomViewRender.highestPriceAnimation(mRoomViewRender.getFirstHighestPriceBunkerId(it))
            }
        }, 1500)
        // 第二位
        mHandler.postDelayed({
            var bunkerNumber: String? = GuideUtil.members[1]
            var myBunker: View = mBinding.rlRivalB
            var name: TextView = mBinding.tvRivalName2
            var bunkerMoney: String? = GuideUtil.allCurrency[4].toString()
            val ivShoes = if ("0" == GuideUtil.dark[1]) {
                myBunker.findViewById<ImageView>(R.id.ll_bunker_pandora_talisman)
            } else {
                myBunker.findViewById<ImageView>(R.id.iv_bunker_bottom)
            }
            mRoomViewRender.showBunkerWatchIcon(false, ivShoes)
            mRoomViewRender.initBunkers(
                bunkerNumber,
                myBunker,
                name,
                bunkerMoney,
                1,
                GuideUtil.attack,
                GuideUtil.dark[1]
            )
            offerPrice?.shootUserPrice?.let {
                mRoomViewRender.highestPriceAnimation(mRoomViewRender.getFirstHighestPriceBunkerId(it))
            }
        }, 2500)
        // 第三位
        mHandler.postDelayed({
            var bunkerNumber: String? = GuideUtil.members[2]
            var myBunker: View = mBinding.rlRivalC
            var name: TextView = mBinding.tvRivalName3
            var bunkerMoney: String? = GuideUtil.allCurrency[5].toString()
            val ivShoes = if ("0" == GuideUtil.dark[2]) {
                myBunker.findViewById<ImageView>(R.id.ll_bunker_pandora_talisman)
            } else {
                myBunker.findViewById<ImageView>(R.id.iv_bunker_bottom)
            }
            mRoomViewRender.showBunkerWatchIcon(false, ivShoes)
            mRoomViewRender.initBunkers(
                bunkerNumber,
                myBunker,
                name,
                bunkerMoney,
                2,
                GuideUtil.attack,
                GuideUtil.dark[2]
            )
            offerPrice?.shootUserPrice?.let {
                mRoomViewRender.highestPriceAnimation(mRoomViewRender.getFirstHighestPriceBunkerId(it))
            }
        }, 3500)
        // 第四位
        mHandler.postDelayed({
            var bunkerNumber: String? = GuideUtil.members[3]
            var myBunker: View = mBinding.rlRivalD
            var name: TextView = mBinding.tvRivalName4
            var bunkerMoney: String? = GuideUtil.allCurrency[6].toString()
            val ivShoes = if ("0" == GuideUtil.dark[3]) {
                myBunker.findViewById<ImageView>(R.id.ll_bunker_pandora_talisman)
            } else {
                myBunker.findViewById<ImageView>(R.id.iv_bunker_bottom)
            }
            mRoomViewRender.showBunkerWatchIcon(false, ivShoes)
            mRoomViewRender.initBunkers(
                bunkerNumber,
                myBunker,
                name,
                bunkerMoney,
                3,
                GuideUtil.attack,
                GuideUtil.dark[3]
            )
            offerPrice?.shootUserPrice?.let {
                mRoomViewRender.highestPriceAnimation(mRoomViewRender.getFirstHighestPriceBunkerId(it))
            }
        }, 4500)

        // 我
        mHandler.postDelayed({
            val ivShoes = mBinding.rlMyBunker.findViewById<ImageView>(R.id.iv_bunker_bottom)
            // The player's watch icon is shown only when offerPrice exists, so with no PublicUtil
            // it stays hidden.
            mRoomViewRender.showBunkerWatchIcon(offerPrice != null, ivShoes)
        }, 5500)

        // 抛售内容
        mHandler.postDelayed({
            offerPrice?.shootUserPrice?.let {
                val firstHighestPriceBunkerId = mRoomViewRender.getFirstHighestPriceBunkerId(it)
                mRoomViewRender.highestPriceAnimation(firstHighestPriceBunkerId)
                // Type 0 plays the crying sale on the highest bidder, and any other type plays the
                // laugh.
                if (type == 0) {
                    mRoomViewRender.crySal(firstHighestPriceBunkerId)
                } else {// 阻击抛售
                    mRoomViewRender.laugh(firstHighestPriceBunkerId)
                }
            }
        }, 6500)

        // 数钱过程（最高价人）
        mHandler.postDelayed({
            // The fixed 12 matches the price given to mUserMap[6], whose balance slot
            // allCurrency[6] is shown under members[3]; the 5 is passed as a fixed BigDecimal.
            mRoomViewRender.moveMoneyToBossFly(
                12,
                GuideUtil.members[3],
                GuideUtil.displayText,
                BigDecimal(5)
            )
        }, 9500)
    }

    fun outPriceRound2() {
        // Opens the second bidding step labelled "出价策略2" on tvRank2, using the current guide type.
        showFirstStep(mBinding.tvRank2, false, AuctionTypeComponent(mGuideType?.type!!, "出价策略2"))
    }

    fun outPriceRound2GiveUpProcess() {
        // Round two's give-up only redraws three rivals' current balances without changing them,
        // then plays the abandon sound.
        mHandler.postDelayed({
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalA, GuideUtil.members[0], GuideUtil.allCurrency[3])
        }, 500)
        mHandler.postDelayed({
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalB, GuideUtil.members[1], GuideUtil.allCurrency[4])
        }, 1500)
        mHandler.postDelayed({
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalC, GuideUtil.members[2], GuideUtil.allCurrency[5])
        }, 2500)
        mHandler.postDelayed({
            mSoundUtil.playFileSoundEffect(SoundUtil.PLAY_SOUND.ABANDON)
        }, 5500)
        mHandler.postDelayed({
            // Posted with the same 5500 ms delay as the sound, but after it, so the sound is
            // queued first and round three then starts.
            outPriceRound3()
        }, 5500)
    }

    fun outPriceRound2MoneyProcess(type: Int) {
        // 我
        mHandler.postDelayed({
            // type is used as a coin amount: with type 5, a player balance of 100 becomes 95
            // before the view is redrawn.
            GuideUtil.allCurrency[8] = GuideUtil.allCurrency[8].subtract(BigDecimal(type))
            GuideUtil.updateUserCoinGuide(mBinding.rlMyBunker, "我", GuideUtil.allCurrency[8])
        }, 500)
        mHandler.postDelayed({
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalA, GuideUtil.members[0], GuideUtil.allCurrency[3])
        }, 1500)
        mHandler.postDelayed({
            GuideUtil.updateUserCoinGuide(mBinding.rlRivalB, GuideUtil.members[1], GuideUtil.allCurrency[4])
        }, 2500)
        // 数钱过程
        mHandler.postDelayed({
            // The same type value is passed both as the first argument and as the BigDecimal
            // amount flown from the player.
            mRoomViewRender.moveMoneyToBossFly(
                type,
                "我",
                GuideUtil.displayText,
                BigDecimal(type)
            )
        }, 5500)
        mHandler.postDelayed({
            // Round three starts at the same 5500 ms as the money flight, queued right after it.
            outPriceRound3()
        }, 5500)
    }

    fun outPriceRound3() {
        // Marks turn 3 before any step is posted; nothing happens here if mGuideType is null.
        mGuideType?.setTurn(3)
        // Fetched fresh with no price edits, so the animation at 1800 ms uses whatever prices
        // offerPrice returns.
        val offerPrice = mPublicUtil?.offerPrice()
        mHandler.postDelayed({
            mSoundUtil.playFileSoundEffect(SoundUtil.PLAY_SOUND.BID_AWAIT)
        }, 500)
        mHandler.postDelayed({
            GuideUtil.updateUserCoinGuide(mBinding.rlMyBunker, "我", GuideUtil.allCurrency[8])
        }, 1500)
        mHandler.postDelayed({
            offerPrice?.shootUserPrice?.let {
                mRoomViewRender.highestPriceAnimation(mRoomViewRender.getFirstHighestPriceBunkerId(it))
            }
        }, 1800)
        mHandler.postDelayed({
            val ivShoes = mBinding.rlMyBunker.findViewById<ImageView>(R.id.iv_bunker_bottom)
            mRoomViewRender.showBunkerWatchIcon(false, ivShoes)
        }, 2500)
    }

    fun outPriceSecond() {
        // Clears the global audience flag at once, before any delayed step, so code that reads it
        // sees the player as a bidder immediately.
        GameData.isAudience = false
        mHandler.postDelayed({
            mSoundUtil.playFileSoundEffect(SoundUtil.PLAY_SOUND.BID_AWAIT)
        }, 100)
        mHandler.postDelayed({
            GuideUtil.updateUserCoinGuide(mBinding.rlMyBunker, "我", GuideUtil.allCurrency[8])
        }, 400)
        mHandler.postDelayed({
            val ivShoes = mBinding.rlMyBunker.findViewById<ImageView>(R.id.iv_bunker_bottom)
            mRoomViewRender.showBunkerWatchIcon(false, ivShoes)
        }, 700)
        mHandler.postDelayed({
            // Hands off to outPriceRound2 after the sound, the balance redraw and the hidden watch
            // icon, which run at 100, 400 and 700 ms.
            outPriceRound2()
        }, 1500)
    }

    fun playEffectByShootType(
        intShootType: Int,
        sellerId: Long,
        cardIds: List<String>?,
        userOfferPrices: List<OfferPriceShootPriceModel>
    ) {
        // Returns early when cardPushUserId is the current user, resetting it to 0 so that only
        // this one call is skipped.
        if (checkIsMe(cardPushUserId)) {
            cardPushUserId = 0
            return
        }
        // Types 1 to 3 play the tank, helicopter and warship effects, and 4 plays the barrier; any
        // other value does nothing.
        when (intShootType) {
            1 -> {
                if (mRoomViewRender.getUserInfoById(sellerId) != null) {
                    checkIsMe(sellerId)
                }
                mHandler.postDelayed({
                    // A sellerId of 0 skips the effect; the card name ends in 1 when the seller is
                    // the player and in 2 otherwise.
                    if (sellerId != 0L) {
                        // Game-Scene：卖家 【坦克】
                        val card = if (GuideUtil.isMyselfGuide(this, sellerId)) {
                            "tank1"
                        } else {
                            "tank2"
                        }

                        mRoomViewRender.shootTypeTank(sellerId, card)
                    }
                }, 1000)
            }
            2 -> {
                if (mRoomViewRender.getUserInfoById(sellerId) != null) {
                    checkIsMe(sellerId)
                }
                mHandler.postDelayed({
                    if (sellerId != 0L) {
                        val card = if (GuideUtil.isMyselfGuide(this, sellerId)) {
                            "helicopter1"
                        } else {
                            "helicopter2"
                        }

                        mRoomViewRender.shootTypeHelicopter(sellerId, card)

                    }
                }, 1000)
            }
            3 -> {
                if (mRoomViewRender.getUserInfoById(sellerId) != null) {
                    checkIsMe(sellerId)
                }
                mHandler.postDelayed({
                    if (sellerId != 0L) {
                        val card = if (GuideUtil.isMyselfGuide(this, sellerId)) {
                            "warship1"
                        } else {
                            "warship2"
                        }

                        mRoomViewRender.shootTypeWarship(sellerId, card)


                    }
                }, 1000)
            }
            4 -> { // Game-Scene：发射障碍
                if (cardIds != null) {
                    var isFakeBarrier = false
                    // Only DARK_PRICE cards update the flag, and the last one in the list wins:
                    // for a fake dark card followed by a real one, the result is false.
                    for (id in cardIds) {
                        val cardInfoById = CardsUtil.getCardInfoById(this, id)
                        if (cardInfoById.auctionType == CardsUtil.CardType.DARK_PRICE.type) {
                            isFakeBarrier = cardInfoById.isFake
                        }
                    }
                    // A fake barrier plays only the mental-breakdown sound, in the seller's
                    // gender, with no barrier animation, and stays silent if the seller is not
                    // found.
                    if (isFakeBarrier) {
                        val userInfoById = mRoomViewRender.getUserInfoById(sellerId)
                        if (userInfoById != null) {
                            mSoundUtil.playSoundEffectByGender(
                                SoundUtil.PLAY_SOUND.MENTAL_BREAKDOWN,
                                userInfoById.gender
                            )
                        }
                    } else {
                        // toMutableList passes a new copy, so the called method cannot change the
                        // caller's list; the returned index then indexes userOfferPrices and
                        // throws if it is out of range.
                        val darkGetterPriceSecond = mRoomViewRender.getDarkGetterPriceSecond(
                            userOfferPrices.toMutableList()
                        )

                        mRoomViewRender.getUserInfoById(userOfferPrices[darkGetterPriceSecond].userId)

                        // A real barrier plays the shield effect on the seller after one second,
                        // using shield1 for the player and shield2 otherwise, and only when
                        // sellerId is not 0.
                        mHandler.postDelayed({
                            if (sellerId != 0L) {
                                val card = if (GuideUtil.isMyselfGuide(this, sellerId)) {
                                    "shield1"
                                } else {
                                    "shield2"
                                }

                                mRoomViewRender.shootTypeBarrierBar(sellerId, card)

                            }
                        }, 1000)
                    }
                }
            }
        }
    }
}
