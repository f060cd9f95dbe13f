/*
 * Runs a scripted tutorial round by posting timed fake game events to mHandler, as if other
 * players had played cards, bid and passed, and feeding them to the activity's own event handlers.
 * round1_2OutCardByUser1 replays player 1's card and then shows a hand-pointer guide, whose click
 * plays out a card, a pass and a reply card. round1_2OutCardByUser1Click schedules a bidding
 * sequence that runs from 500 ms to 10 s. Each delay counts from the moment of the call, not from
 * the previous step, and the seq values rise in the order the steps fire.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.text.Html
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setVisible
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

/**
 * Every user id comes from GuideUtil.mUserMap with !!, so keys 1 to 6 must be present or the
 * posted callback throws.
 */
class GuideGameActivity : BaseActivity() {

    private var setPriceDialog: GuideSetPriceDialogView? = null

    /**
     * All scheduling goes through this handler, so it must be assigned before either round method
     * runs.
     */
    lateinit var mHandler: Handler

    //公共方法
    private var mPublicUtil: PublicUtil? = null

    //引导当前步骤
    private var mGameSep = 1

    fun round1_2OutCardByUser1() {

        // The guide step starts at 1 and jumps straight to 4 here.
        mGameSep = 4

        mHandler.postDelayed({
            // The shared GuideUtil play-card model is overwritten in place with seq 5 and player 1
            // before it is dispatched.
            val playCard = GuideUtil.mPlayCard
            playCard?.seq = 5
            playCard?.userId = GuideUtil.mUserMap[1]!!.toLong()
            mBinding.e.setVisible(true)
            onUserPlayerCard(playCard)
        }, 100)


        mHandler.postDelayed({
            mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.ME_OUT_BLACK_PUB)


            // Index 1 is read below, so at least two children are required, otherwise no guide is
            // shown.
            if (mBinding.g0.childCount > 1) {
                val childAt = mBinding.g0.getChildAt(1)
                // Half the card width minus 5 dp, converted to px. For a 60 dp card this is
                // dp2px(55) / 2, and it is passed negated as the margin.
                val mWidthMargin =
                    CardsUtil.dp2px(applicationContext, CardsUtil.getCardWidth().toFloat() - 5) / 2
                GuideUtil.showGuide(
                    rootView = childAt,
                    lifecycleOwner = this,
                    mGuideHandComponent = GuideHandComponent(
                        act = applicationContext,
                        descType = 1,
                        spanned = Html.fromHtml("让我们购买到的黑色卡牌价值变高吧，<font color='#000000'>继续卖黑</font>！"),
                        alignRight = 0,
                        alignLeft = 20,
                        boxLayoutType = 2,
                        layoutType = GuideHandComponent.LAYOUT_TYPE.DOWN,                       /** 手指方向 向上/向下**/
                        mFingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT,
                    ),
                    isForceClick = false,
                    MaxHeight = 10,
                    MaxWidthMargin = -mWidthMargin,
                    clickFunction = object : ClickFunction {
                        // Fires from the guide click and dispatches three events in order: a card
                        // with seq 6 and user 2 as next player, player 1's pass with seq 7, then
                        // user 2's reply card.
                        override fun function1() {
                            val mCard = CardsUtil.getCardId("1421032")
                            val myModel = GameRoomPlayCardModel()
                            myModel?.brands = mutableListOf(mCard.id)
                            myModel?.seq = 6
                            // Taken before the dispatches because its brands become the cards of
                            // the reply built below.
                            val guideSetPrice = mPublicUtil?.playCardByUser2()
                            myModel?.nextUserId = GuideUtil.mUserMap[2]!!.toLong()
                            onUserPlayerCard(myModel)

                            val myModel2 = CmdGmSothebysPassModel()
                            myModel2?.seq = 7
                            // The pass model holds Int ids while the play-card models hold Long
                            // ids.
                            myModel2?.userId = GuideUtil.mUserMap[1]!!.toInt()
                            onCmdGmSothebysPass(myModel2)


                            val myModel1 = GameRoomPlayCardModel()
                            myModel1?.brands = guideSetPrice?.brands
                            myModel1?.nextUserId = GuideUtil.mUserMap[1]!!.toLong()
                            myModel1?.userId = GuideUtil.mUserMap[2]!!.toLong()
                            onUserPlayerCard(myModel1)

                        }

                        override fun function2() {}

                    }
                )
            }
        }, 300)


    }


    //依次模拟其他玩家的出牌、出价与放弃
    private fun round1_2OutCardByUser1Click() {

        // The play result, GuideUtil.mOfferPriceRet and GuideUtil.mPass are single shared objects.
        // Each callback resets their user, price or seq fields just before dispatching them.
        mHandler.postDelayed({
            val result = GuideUtil.mPlayCardRet
            result?.userId = GuideUtil.mUserMap[1]!!.toLong()
            result?.seq = 6
            result?.brands = mutableListOf("1331")
            onGmSothebysPlayCardsRet(result)
        }, 500)


        // Built once, then captured and mutated by every later callback. Bids and give-ups
        // therefore build up in this one object before each re-dispatch.
        val guideSetPrice = mPublicUtil?.offerPriceByUser()

        mHandler.postDelayed({
            guideSetPrice?.seq = 7
            onGmSothebysOfferPrice(guideSetPrice)
        }, 800)

        mHandler.postDelayed({
            val myModel = GuideUtil.mOfferPriceRet
            myModel?.userId = GuideUtil.mUserMap[3]!!.toInt()
            myModel?.price = 25
            myModel?.shootType = 3
            onGmSothebysOfferPriceRet(myModel)
        }, 1800)

        mHandler.postDelayed({
            guideSetPrice?.seq = 8
            // If no entry matches player 3's id, only curPrice and shootType change.
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[3])?.toLong() }
                ?.apply {
                    price = 25
                }
            // Matches the 25 bid announced at 1800 ms, so the re-dispatched price agrees with it.
            guideSetPrice?.curPrice = 25
            guideSetPrice?.shootType = 3
            onGmSothebysOfferPrice(guideSetPrice)
        }, 2500)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 9
            myModel?.userId = GuideUtil.mUserMap[4]!!.toInt()
            // Marks the give-up on the shared price model before the pass is dispatched, so the
            // next price dispatch shows player 4 as out.
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[4])?.toLong() }
                ?.apply {
                    giveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 3500)

        //报价6
        mHandler.postDelayed({
            val myModel = GuideUtil.mOfferPriceRet
            myModel?.userId = GuideUtil.mUserMap[6]!!.toInt()
            myModel?.price = 40
            myModel?.shootType = 3
            onGmSothebysOfferPriceRet(myModel)
        }, 4500)
        //报价6
        mHandler.postDelayed({
            // Follows player 6's 40 bid at 4500 ms in the same way the 2500 ms step followed
            // player 3's bid.
            guideSetPrice?.seq = 10
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[6])?.toLong() }
                ?.apply {
                    price = 40
                }
            guideSetPrice?.curPrice = 40
            guideSetPrice?.shootType = 3
            onGmSothebysOfferPrice(guideSetPrice)
        }, 5000)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 11
            myModel?.userId = GuideUtil.mUserMap[3]!!.toInt()
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[3])?.toLong() }
                ?.apply {
                    giveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 6000)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 12
            myModel?.userId = GuideUtil.mUserMap[5]!!.toInt()
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[5])?.toLong() }
                ?.apply {
                    giveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 7000)

        // User 2's bid of 55 tops player 6's 40. After this, only player 6 is still due to pass.
        mHandler.postDelayed({
            val myModel = GuideUtil.mOfferPriceRet
            myModel?.userId = GuideUtil.mUserMap[2]!!.toInt()
            myModel?.price = 55
            myModel?.shootType = 3
            onGmSothebysOfferPriceRet(myModel)
        }, 8000)

        mHandler.postDelayed({
            val myModel = GuideUtil.mPass
            myModel?.seq = 13
            myModel?.userId = GuideUtil.mUserMap[6]!!.toInt()
            guideSetPrice?.shootUserPrice?.find { it.userId == (GuideUtil.mUserMap[6])?.toLong() }
                ?.apply {
                    giveUp = true
                }
            onCmdGmSothebysPass(myModel)
        }, 9000)

        mHandler.postDelayed({
            // 55 is user 2's last bid from the 8000 ms step.
            auctionShowOfferPriceDialog(55)

        }, 9500)
        mHandler.postDelayed({
            // Nothing is dispatched if the dialog or its give-up view is null. Otherwise post
            // queues the final price update on that view.
            setPriceDialog?.giveUpView()?.post {
                onGmSothebysOfferPrice(guideSetPrice)
            }
        }, 10000)

    }


}
