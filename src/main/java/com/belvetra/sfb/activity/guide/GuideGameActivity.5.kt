/*
 * Drives a scripted tutorial round on the activity's handler. Each step fills one of the shared
 * GuideUtil beans, sets its user, price and seq, and passes it to the activity's own event methods
 * as if it had come from the game. Every step reuses the same bean objects, so each step must set
 * the fields it relies on before dispatching, and the steps keep their order only through their
 * delays.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PublicUtil

class GuideGameActivity : BaseActivity() {
    /**
     * Must be assigned before onceSecondTurn or outGreenCard runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler

    private var mRoomViewRender = GuideRoomViewRender()
    private var mPublicUtil: PublicUtil? = null
    private var mGuideType: GuideType? = null

    /**
     * The guided player's id; the last offer in onceSecondTurn uses the same value, 10150555.
     */
    private var mGuideUserId = 10150555L

    private fun onceOverValueStep371(context: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        // The !! throws if mUserMap is null or has no entry for key 5, so the user map must be
        // filled before these steps run; a null mOfferPriceRet only makes the assignments skip.
        offerPriceRet?.userId = GuideUtil.mUserMap?.get(5)!!.toInt()
        offerPriceRet?.price = 15

        context.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    private fun onceOverValueStep372(context: GuideGameActivity) {
        val offerPrice = GuideUtil.mOfferPrice
        offerPrice?.seq = 7
        offerPrice?.userId = GuideUtil.mUserMap?.get(6)!!.toLong()
        offerPrice?.curPrice = 15
        offerPrice?.shootType = 2

        context.onGmSothebysOfferPrice(offerPrice)
    }

    private fun onceOverValueStep373(context: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        offerPriceRet?.userId = GuideUtil.mUserMap?.get(6)!!.toInt()
        offerPriceRet?.price = 16

        context.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    // 引导用户报价
    private fun onceOverValueStep374(context: GuideGameActivity) {
        val offerPrice = GuideUtil.mOfferPrice
        offerPrice?.seq = 8
        // Unlike steps 371 to 373, the offer is addressed to mGuideUserId, after step 373 set the
        // price to 16.
        offerPrice?.userId = context.mGuideUserId
        offerPrice?.curPrice = 16
        offerPrice?.shootType = 2

        context.onGmSothebysOfferPrice(offerPrice)
    }

    // 按时间顺序模拟第二轮的出牌与报价
    private fun onceSecondTurn() {
        // Set before any callback is posted, so the turn is already 2 when the first scripted play
        // arrives 1 s later.
        mGuideType?.turn = 2

        // All callbacks are posted at once, so each delay is an offset from this call, not from
        // the previous step: the card result fires 500 ms after the play, and the first offer 500
        // ms after that.
        mHandler.postDelayed({
            val userPlayCard = GuideUtil.mPlayCard
            userPlayCard?.seq = 10
            userPlayCard?.userId = 10125664L
            onUserPlayerCard(userPlayCard)
        }, 1000L)
        mHandler.postDelayed({
            val cardsRet = GuideUtil.mPlayCardRet
            cardsRet?.brands = mutableListOf("121")

            // 查找10125664的手牌
            val bean = GameData.mDataUserHandCard.firstOrNull { it.userId == 10125664L }
            cardsRet?.seq = 11
            cardsRet?.userId = 10125664L
            // The hand is emptied before the result is dispatched, so onGmSothebysPlayCardsRet
            // already sees it empty.
            bean?.handBrands?.clear()     // 清空手牌

            onGmSothebysPlayCardsRet(cardsRet)
        }, 1500L)

        mHandler.postDelayed({
            val step1 = GuideUtil.mOfferPrice
            step1?.seq = 12
            step1?.userId = 10150615L
            step1?.curPrice = 0

            onGmSothebysOfferPrice(step1)      // 10150615, 0
        }, 2000L)
        mHandler.postDelayed({
            val step2 = GuideUtil.mOfferPriceRet
            step2?.userId = 10150615
            step2?.price = 6

            onGmSothebysOfferPriceRet(step2)     // 10150615, 6
        }, 5000L)

        mHandler.postDelayed({
            // curPrice isn't set here, so this offer carries whatever the shared mOfferPrice last
            // held: 0 from step1, unless a handler changed it.
            val step3 = GuideUtil.mOfferPrice
            step3?.seq = 13
            step3?.userId = 10125633L
            onGmSothebysOfferPrice(step3)   // 10125633
        }, 6500L)
        mHandler.postDelayed({
            val step4 = GuideUtil.mOfferPriceRet
            step4?.userId = 10125633
            step4?.price = 8

            onGmSothebysOfferPriceRet(step4)   // 10125633, 8
        }, 7500L)

        mHandler.postDelayed({
            val step5 = GuideUtil.mOfferPrice
            step5?.seq = 14
            step5?.userId = 10150585L
            onGmSothebysOfferPrice(step5)   // 10150585
        }, 8000L)
        mHandler.postDelayed({
            val step6 = GuideUtil.mOfferPriceRet
            step6?.userId = 10150585
            step6?.price = 9

            onGmSothebysOfferPriceRet(step6)   // 10150585, 9
        }, 10000L)

        mHandler.postDelayed({
            // From here the beans come from DataUtil with the application context, not from the
            // GuideUtil fields.
            val step7 = DataUtil.offerPrice(applicationContext)
            step7?.seq = 15
            step7?.userId = 10148028L
            onGmSothebysOfferPrice(step7) // 10148028
        }, 10500L)
        mHandler.postDelayed({
            val step8 = DataUtil.offerPriceRet(applicationContext)
            step8?.userId = 10148028
            step8?.price = 12

            onGmSothebysOfferPriceRet(step8) // 10148028, 12
        }, 12500L)

        mHandler.postDelayed({
            val step9 = DataUtil.offerPrice(applicationContext)
            step9?.seq = 16
            step9?.userId = 10150555L
            step9?.curPrice = 12
            onGmSothebysOfferPrice(step9) // 10150555, 12
        }, 13000)
    }


    /**
     * 出绿牌
     *
     * @param card 牌id
     */
    private fun outGreenCard(card: String) {
        // Fetched once and captured by the later lambdas, so the steps from 800 ms to 11000 ms all
        // change and dispatch this same object; if mPublicUtil is null, it stays null.
        val offerPrice = mPublicUtil?.offerPrice()

        // renderHiddenReady runs right after the card result is dispatched at 500 ms; the
        // remaining steps come one per second up to 11000 ms, then 14000 to 16500 ms, all timed
        // from this call.
        mHandler.postDelayed({
            val playCardRet = GuideUtil.mPlayCardRet
            playCardRet?.brands = mutableListOf(card)
            playCardRet?.userId = GuideUtil.mUserMap?.get(1)!!.toLong()
            playCardRet?.seq = 3

            onGmSothebysPlayCardsRet(playCardRet)

            mRoomViewRender.renderHiddenReady()
        }, 500L)

        mHandler.postDelayed({
            offerPrice?.seq = 4
            onGmSothebysOfferPrice(offerPrice)
        }, 800L)

        mHandler.postDelayed({
            val offerPriceRet = GuideUtil.mOfferPriceRet
            // Throws if mUserMap lacks key 3; the shootType 3 set here stays on the shared
            // mOfferPriceRet for later results that don't overwrite it.
            offerPriceRet?.userId = GuideUtil.mUserMap?.get(3)!!.toInt()
            offerPriceRet?.price = 10
            offerPriceRet?.shootType = 3

            onGmSothebysOfferPriceRet(offerPriceRet)
        }, 2000L)

        mHandler.postDelayed({
            outGreenCard198(offerPrice, this)
        }, 3000L)

        mHandler.postDelayed({
            outGreenCard199(this)
        }, 4000L)

        mHandler.postDelayed({
            outGreenCard201(offerPrice, this)
        }, 5000L)

        mHandler.postDelayed({
            outGreenCard203(offerPrice, this)
        }, 6000L)

        mHandler.postDelayed({
            outGreenCard205(offerPrice, this)
        }, 7000L)

        mHandler.postDelayed({
            outGreenCard207(offerPrice, this)
        }, 8000L)

        mHandler.postDelayed({
            outGreenCard209(offerPrice, this)
        }, 9000L)

        mHandler.postDelayed({
            outGreenCard211(offerPrice, this)
        }, 10000L)

        mHandler.postDelayed({
            // Also receives the played card id, and is followed by a 3-second gap before the next
            // step at 14000 ms.
            outGreenCard212(this, card, offerPrice)
        }, 11000)

        mHandler.postDelayed({
            outGreenCard213(this)
        }, 14000)

        mHandler.postDelayed({
            outGreenCard214(this)
        }, 14500)

        mHandler.postDelayed({
            outGreenCard215(this)
        }, 15500)

        mHandler.postDelayed({
            outGreenCard216(this)
        }, 16500)
    }
}
