package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideOnePriceView
import logger.LogUtils

/**
 * Screen that plays a scripted room for the guide: it builds fake room events on fixed timers and
 * passes them to this activity's own room event handlers, then shows guide tips tied to its views.
 */
class GuideGameActivity : BaseActivity() {

    /**
     * Must be set before pricingSecondTurn or pricingThirdEnd runs; reading a lateinit property
     * that was never set throws UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler
    /**
     * Looks up players by id so sounds can use their gender.
     */
    private var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()

    /**
     * Checked when the 13400 ms step runs. When true, the scripted got-card result is stored in
     * GuideUtil. When false, the buy tip is shown on the one-price dialog.
     */
    private var isBackgroundGuide = false
    private var mGuideType: GuideType? = null
    /**
     * Used as the buyer and payer in the stored got-card result, and as the player making the seq
     * 15 bid.
     */
    private var mGuideUserId = 10150555L
    /**
     * When this is null at 13400 ms, buyView()?.post is skipped, so no tip appears.
     */
    private var onePriceDialog: GuideOnePriceView? = null

    /**
     * Puts the tip on tvCardCardDownRemindText. The flag is true and only callbackOne is passed,
     * built from outPriceSecondCallback.
     */
    private fun showOutPriceSecondTips(activity: GuideGameActivity) {
        GuideUtil.showGuide(activity.mBinding.tvCardCardDownRemindText, activity, GuideTipsComponent(0, "技巧4：自己收益最大化的情况下主动结束回合。", 0, 0, 5, 32), true, callbackOne = outPriceSecondCallback(activity))
    }

    private fun checkShootUserIsMe(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            checkIsMe(l)
        }
    }

    private fun checkShootUserIsMeAgain(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            checkIsMe(l)
        }
    }

    /**
     * Plays the GREAT effect with the player's gender only when the render knows the id and
     * checkIsMe accepts it. An unknown id plays nothing.
     */
    private fun playGreatSoundIfMe(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            if (checkIsMe(l))
                activity.mSoundUtil.playSoundEffectByGender(SoundUtil.PLAY_SOUND.GREAT, it.gender)
        }
    }

    private fun playNestedGreatSoundIfMe(activity: GuideGameActivity, l: Long) {
        val playerInfo = activity.mRoomViewRender.getUserInfoById(l)
        playerInfo?.let {
            if (checkIsMe(l))
                activity.mSoundUtil.playSoundEffectByGender(SoundUtil.PLAY_SOUND.GREAT, it.gender)
        }
    }

    //开始第二轮叫价
    private fun pricingSecondTurn() {
        // If mGuideType is null, the turn is left as it was.
        mGuideType?.turn = 2

        // Each postDelayed counts from the moment this method is called, not from the step before.
        // The steps run at 1000, 1500, 2000, 5000, 6500, 7500, 8000, 10000, 10500, 12500, 13000
        // and 13400 ms, and changing one delay does not move the others.
        mHandler.postDelayed({
            // GuideUtil.mPlayCard is one shared object changed in place. If it is null, no fields
            // are set and null is passed on.
            val playCard = GuideUtil.mPlayCard

            playCard?.seq = 5
            playCard?.userId = 10125664L
            onUserPlayerCard(playCard)

        }, 1000L)

        //出牌

        mHandler.postDelayed({
            val playCardRet = GuideUtil.mPlayCardRet

            playCardRet?.brands = mutableListOf("512")

            var game: GameStartUserInfoModel? = null

            // Compares userId as Long. If no hand has this id, game stays null and the clear below
            // is skipped.
            for (player in GameData.mDataUserHandCard) {
                if (player.userId.toLong() == 10125664L) {
                    game = player
                    break
                }
            }

            // The seq numbers go up with the delays, from 5 to 16.
            playCardRet?.seq = 6
            playCardRet?.userId = 10125664L
            game?.handBrands?.clear()
            onGmSothebysPlayCardsRet(playCardRet)

        }, 1500L)

        //叫价

        mHandler.postDelayed({
            // Every bid step reuses the same mOfferPrice object. This works because each runnable
            // sets seq, userId, curPrice and shootType right before it dispatches, and the
            // runnables run one at a time on the handler's thread.
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 7
            offerPrice?.userId = 10150615L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 2000L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10150615
            pass?.seq = 8
            onCmdGmSothebysPass(pass)
        }, 5000L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 9
            offerPrice?.userId = 10125633L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 6500L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10125633
            pass?.seq = 10
            onCmdGmSothebysPass(pass)
        }, 7500L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 11
            offerPrice?.userId = 10150585L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 8000L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10150585
            pass?.seq = 12
            onCmdGmSothebysPass(pass)
        }, 10000L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 13
            offerPrice?.userId = 10148028L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 10500L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10148028
            pass?.seq = 14
            onCmdGmSothebysPass(pass)
        }, 12500L)

        //叫价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 15
            offerPrice?.userId = 10150555L
            offerPrice?.curPrice = 13
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 13000L)

        // Runs 400 ms after the last bid, at 13000 ms.
        mHandler.postDelayed({
            LogUtils.log("isBackgroundGuide = " + isBackgroundGuide)
            if (isBackgroundGuide) {
                val gotCard = GuideUtil.mGotCard

                gotCard?.seq = 16
                gotCard?.userId = mGuideUserId
                gotCard?.brands = listOf("512")
                // chgFunds needs at least two entries, since indices 0 and 1 are written.
                gotCard?.chgFunds?.get(0)?.userId = mGuideUserId
                // These amounts match the bid of 13: the guide user's funds change by -13 and
                // 10125664's by +13, so the total change is 0.
                gotCard?.chgFunds?.get(0)?.incrFunds = -13
                gotCard?.chgFunds?.get(1)?.userId = 10125664L
                gotCard?.chgFunds?.get(1)?.incrFunds = 13
                gotCard?.userOfferPrices = mutableListOf(OfferPriceShootPriceModel(mGuideUserId, false, 13))

                // Only stores the result and sets pricingFirst; nothing is sent to the handlers
                // here.
                GuideUtil.apply {
                    pricingGotCardForMe = gotCard
                    pricingFirst = true
                }
            } else {
                // The tip is posted to the buy view, so it runs after that view's pending layout
                // work. The !! needs onePriceDialog to still be non-null when the posted runnable
                // runs.
                onePriceDialog?.buyView()?.post {
                    GuideUtil.showGuide(
                        onePriceDialog?.buyView()!!, this, GuideTipsComponent(
                            1, "叫价很合理，果断出手购买", 0, 0, 2, 16
                        ), false, callbackOne = pricingSecondTurnCallbackOne(this@GuideGameActivity), callbackTwo = pricingSecondTurnCallbackTwo(this@GuideGameActivity)
                    )
                }
            }

        }, 13400L)
    }

    /**
     * Runs three steps timed from the call: a bid of 30 by 10125664 at 1000 ms, that player's pass
     * at 2000 ms, and a tip at 3000 ms. It uses seq 15 and 16, the same numbers the second turn
     * uses.
     */
    fun pricingThirdEnd() {

        //出价

        mHandler.postDelayed({
            val offerPrice = GuideUtil.mOfferPrice

            offerPrice?.seq = 15
            offerPrice?.userId = 10125664L
            offerPrice?.curPrice = 30
            offerPrice?.shootType = 1
            onGmSothebysOfferPrice(offerPrice)
        }, 1000L)

        //放弃

        mHandler.postDelayed({
            val pass = GuideUtil.mPass

            pass?.userId = 10125664
            pass?.seq = 16
            onCmdGmSothebysPass(pass)
        }, 2000L)

        // Shown one second after the pass, anchored to rlTableCardValue, with
        // pricingThirdEndCallback as callbackOne.
        mHandler.postDelayed({
            GuideUtil.showGuide(mBinding.rlTableCardValue, this, GuideTipsComponent(0, "自己购买自己定价的卡牌时，若财富不足则会破产。", -20, 10, 5, 32), true, callbackOne = pricingThirdEndCallback(this@GuideGameActivity))
        }, 3000L)

    }
}
