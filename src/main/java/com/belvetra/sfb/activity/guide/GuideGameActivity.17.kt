/*
 * Drives a scripted tutorial round by acting out other players' moves and then pointing the user
 * at on-screen targets. Each step fills one of the shared message objects held by GuideUtil (play
 * card, play result, pass, offer price). It sets a rising seq number and a user id looked up in
 * GuideUtil.mUserMap, then passes the object to the activity's own game handlers. Steps are posted
 * to mHandler with delays, so a simulated move is handled before the hand overlay from
 * GuideUtil.showGuide or showGuideOther appears. The message objects are reused, so every step
 * overwrites the fields set by the step before it.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.text.Html
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setVisible
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideOnePriceView

class GuideGameActivity : BaseActivity() {
    /**
     * Being lateinit, it must be assigned before any round method runs; every step posts through
     * it, and reading it unassigned throws.
     */
    private lateinit var mHandler: Handler

    /**
     * Read with !! on buyView() and contentView() in the buy-hint step, so it and both views must
     * be non-null by then or that step throws.
     */
    private var onePriceDialog: GuideOnePriceView? = null

    /**
     * Both round1_3OutCardByUser1 and round1_4OutCardByUser1 set this to 4.
     */
    private var mGameSep = 0


    /**
     * Sends user 3's play result with seq 6 and brand "2531". Casting a missing mUserMap entry to
     * Number throws; a null mPlayCardRet skips every assignment and is still dispatched.
     */
    private fun round1_2OutCardByUser3_lambda_107(activity: GuideGameActivity) {
        val mPlayCardRet = GuideUtil.mPlayCardRet
        mPlayCardRet?.userId = (GuideUtil.mUserMap[3] as Number).toLong()
        mPlayCardRet?.seq = 6
        mPlayCardRet?.brands = mutableListOf("2531")
        activity.onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    /**
     * User 4 joins user 3's play. jointBrandKey matches the "2531" sent in the previous step, and
     * jointUserId is user 3's id as a decimal string.
     */
    private fun round1_2OutCardByUser3_lambda_108(activity: GuideGameActivity) {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 7
        mPlayCard?.userId = (GuideUtil.mUserMap[4] as Number).toLong()
        mPlayCard?.join = true
        mPlayCard?.jointBrandKey = "2531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[3] as Number).toLong().toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    /**
     * The id is narrowed from Long to Int, so an id outside the Int range would wrap.
     */
    private fun round1_2OutCardByUser3_lambda_109(activity: GuideGameActivity) {
        val mPass = GuideUtil.mPass
        mPass?.seq = 8
        mPass?.userId = (GuideUtil.mUserMap[4] as Number).toLong().toInt()
        activity.onCmdGmSothebysPass(mPass)
    }

    /**
     * Same join as the seq 7 step, now by user 5 with seq 9.
     */
    private fun round1_2OutCardByUser3_lambda_110(activity: GuideGameActivity) {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 9
        mPlayCard?.userId = (GuideUtil.mUserMap[5] as Number).toLong()
        mPlayCard?.join = true
        mPlayCard?.jointBrandKey = "2531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[3] as Number).toLong().toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    /**
     * User 5 passes with seq 10, following user 5's join at seq 9.
     */
    private fun round1_2OutCardByUser3_lambda_111(activity: GuideGameActivity) {
        val mPass = GuideUtil.mPass
        mPass?.seq = 10
        mPass?.userId = (GuideUtil.mUserMap[5] as Number).toLong().toInt()
        activity.onCmdGmSothebysPass(mPass)
    }

    /**
     * User 6 joins user 3's "2531" play with seq 11.
     */
    private fun round1_2OutCardByUser3_lambda_112(activity: GuideGameActivity) {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 11
        mPlayCard?.userId = (GuideUtil.mUserMap[6] as Number).toLong()
        mPlayCard?.join = true
        mPlayCard?.jointBrandKey = "2531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[3] as Number).toLong().toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    /**
     * Ends the chain of joins with user 6's play result, brand "2111", seq 12.
     */
    private fun round1_2OutCardByUser3_lambda_113(activity: GuideGameActivity) {
        val mPlayCardRet = GuideUtil.mPlayCardRet
        mPlayCardRet?.seq = 12
        mPlayCardRet?.userId = (GuideUtil.mUserMap[6] as Number).toLong()
        mPlayCardRet?.brands = mutableListOf("2111")
        activity.onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    /**
     * Posts user 1's offer at price 41 with shootType 1, seq 13.
     */
    private fun round1_2OutCardByUser3_lambda_114(activity: GuideGameActivity) {
        val mOfferPrice = GuideUtil.mOfferPrice
        mOfferPrice?.seq = 13
        mOfferPrice?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
        mOfferPrice?.curPrice = 41
        mOfferPrice?.shootType = 1
        activity.onGmSothebysOfferPrice(mOfferPrice)
    }

    /**
     * The hint says blue is second by count and that pricing just above the third is reasonable,
     * so buy. The overlay targets the dialog's buy view and hands control to the stepOps listener.
     */
    private fun round1_2OutCardByUser3_lambda_115(activity: GuideGameActivity) {
        activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.BUY_BLUE_UNION)
        GuideUtil.showGuideOther(
            activity.onePriceDialog?.buyView()!!,
            mutableListOf(activity.onePriceDialog?.contentView()!!),
            activity,
            GuideHandComponent(
                activity.applicationContext,
                1, Html.fromHtml("蓝色数量第二名，略高于第三名的定价很合理。买它！"), 0, 15, 2, 48,
                fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_RIGHT,
                gravity = GuideHandComponent.GRAVITY.END
            ),
            false,
            stepOps = round1_2OutCardByUser3Listener10(activity)
        )
    }

    /**
     * 第1回合 ，1出卡后，引导
     */
    fun round1_3OutCardByUser1() {
        mGameSep = 4
        // After 100 ms, e is made visible before user 1's seq 5 play is dispatched.
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
            mBinding.e.setVisible(true)
            onUserPlayerCard(mPlayCard)

        }, 100)




        // At 700 ms, so user 1's play at 100 ms is handled first. If g0 has no children, the sound
        // still plays but no guide is shown.
        mHandler.postDelayed({
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.ME_OUT_BLACK_UNION)
            if (mBinding.g0.childCount <= 0) return@postDelayed
            val childAt = mBinding.g0.getChildAt(0)
            // For example, a card width of 45 gives 40 dp. At density 2 that is 80 px, halved to
            // 40, which is passed as offsetY = -40. The horizontal offset stays fixed at 10.
            val offsetX =
                CardsUtil.dp2px(applicationContext, CardsUtil.getCardWidth() - 5.toFloat()) / 2
            GuideUtil.showGuide(
                childAt, this,
                GuideHandComponent(
                    applicationContext, 1, Html.fromHtml("继续出黑，把黑色数量顶到第一名吧！让我们的利益最大化！"),
                    layoutType = GuideHandComponent.LAYOUT_TYPE.DOWN,
                    targetMarginLeft = 0,
                    targetMarginTop = 20,
                    targetMargin = 2,
                    fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT
                ), false, listOp = round1_3OutCardByUser1Listener2(this),
                offsetY = -offsetX,
                offsetX = 10
            )
        }, 700)
    }

    /**
     * After 200 ms, user 1's result is sent as seq 6 with brand "1531". At 500 ms, a hint explains
     * that the round ends when any color reaches 6 cards.
     */
    private fun round1_3OutCardByUser1Click() {
        mHandler.postDelayed({
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.seq = 6
            mPlayCardRet?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
            mPlayCardRet?.brands = mutableListOf("1531")
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 200)
        mHandler.postDelayed({
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.END_CONDITION)
            GuideUtil.showGuideOther(
                mBinding.q0, mutableListOf(mBinding.r0), this,
                GuideHandComponent(
                    applicationContext,
                    1, Html.fromHtml("当任意一个颜色卡牌数量<font color='#000000' >出现6张时</font>，回合结束。"),
                    layoutType = GuideHandComponent.LAYOUT_TYPE.UP,
                    targetMarginLeft = -30,
                    targetMarginTop = -30,
                    targetMargin = 4,
                    fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.TOP_RIGHT
                ),
                true, round1_3OutCardByUser1ClickListener2(this)
            )
        }, 500)
    }

    /**
     * 第1回合 ，1出卡后，引导
     */
    fun round1_4OutCardByUser1() {
        // Opens the same way as round1_3OutCardByUser1, with user 1's seq 5 play after 100 ms.
        mGameSep = 4
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 5
            mPlayCard?.userId = (GuideUtil.mUserMap[1] as Number).toLong()
            mBinding.e.setVisible(true)
            onUserPlayerCard(mPlayCard)

        }, 100)



        // At 300 ms, after the 100 ms play has been dispatched.
        mHandler.postDelayed({
            round1_4OutCardByUser1_lambda_121(this)
        }, 300)
    }


}
