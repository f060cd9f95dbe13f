/*
 * Scripts a whole turn of the guide by posting steps on the activity's handler at fixed delays,
 * timed from invoke, between 1000 and 11000 ms. A card is played, then three other users each
 * offer 30 and pass, and then the guided user offers. The same shared GuideUtil objects
 * (mOfferPrice, mPass) are changed and reused for every step. So each runnable sets the fields it
 * needs before it dispatches, and only the rising delays keep the steps in order. The seq values
 * rise from 5 to 14 in the same order as the timeline.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.GuideUtil

class PricingThirdTurnTask(val activity: GuideGameActivity):()->Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.apply {
                seq=5
                userId=10150615L
            }
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        },1000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCardRet?.apply {
                brands= mutableListOf("2111")
            }

            // The hand is looked up and then cleared before onGmSothebysPlayCardsRet runs, so it
            // is already empty when the result is handled. If no hand matches, nothing is cleared.
            val cardInfo=GameData.mDataUserHandCard.find { it.userId==10150615L }
            GuideUtil.mPlayCardRet?.apply {
                seq=6
                userId=10150615L
            }
            cardInfo?.handBrands?.clear()
            activity.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        },1500)
        activity.mHandler.postDelayed({
            GuideUtil.mOfferPrice?.apply {
                seq=7
                userId=10125633L
                curPrice=30
                shootType=1
            }
            activity.onGmSothebysOfferPrice( GuideUtil.mOfferPrice)
        },2000)


        activity.mHandler.postDelayed({
            GuideUtil.mPass?.apply {
                userId= 10125633

                seq=8
            }
            activity.onCmdGmSothebysPass( GuideUtil.mPass)
        },5000)


        activity.mHandler.postDelayed({
            GuideUtil.mOfferPrice?.apply {
                seq=9
                userId=10150585L
                curPrice=30
                shootType=1
            }
            activity.onGmSothebysOfferPrice( GuideUtil.mOfferPrice)
        },6500)

        activity.mHandler.postDelayed({
            GuideUtil.mPass?.apply {
                userId= 10150585

                seq=10
            }
            activity.onCmdGmSothebysPass( GuideUtil.mPass)
        },7500)


        activity.mHandler.postDelayed({
            GuideUtil.mOfferPrice?.apply {
                seq=11
                userId=10148028L
                curPrice=30
                shootType=1
            }
            activity.onGmSothebysOfferPrice( GuideUtil.mOfferPrice)
        },8000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.apply {
                userId= 10148028

                seq=12
            }
            activity.onCmdGmSothebysPass( GuideUtil.mPass)
        },10000)


        activity.mHandler.postDelayed({
            GuideUtil.mOfferPrice?.apply {
                seq=13
                userId=activity.mGuideUserId
                curPrice=30
                shootType=1
            }
            activity.onGmSothebysOfferPrice( GuideUtil.mOfferPrice)

            // In foreground mode with no onePriceDialog, this step does nothing more: no pass is
            // sent and pricingThirdEnd is never reached.
            if (!activity.isBackgroundGuide) {
                if (activity.onePriceDialog != null) {
                    val giveUpView = activity.onePriceDialog?.giveUpView()
                    giveUpView?.apply {
                        // post delays showGuide until the view's message queue runs, after the
                        // pending layout, so the tip is anchored to a view that has been laid out.
                        post {
                            GuideUtil.showGuide(
                                activity.onePriceDialog?.giveUpView()!!, activity,
                                GuideTipsComponent(
                                    1, "价格过于虚高，果断放弃", 0, 0, 2, 0x10
                                ),
                                false,
                                centerClick = {
                                    activity.onePriceDialog?.dismiss()
                                },
                                dismissAction = {
                                    activity.mHandler.postDelayed({
                                        // The guided user's pass (seq 14) and the move to
                                        // pricingThirdEnd happen only 1000 ms after the tip is
                                        // dismissed.
                                        GuideUtil.mPass?.apply {
                                            userId = activity.mGuideUserId
                                            seq = 14
                                        }
                                        activity.onCmdGmSothebysPass(GuideUtil.mPass)
                                        activity.pricingThirdEnd()
                                    }, 1000)
                                }
                            )
                        }
                    }
                }
                // This return leaves the posted block, so the background branch below runs only
                // when isBackgroundGuide is true.
                return@postDelayed
            }

            // apply returns mPass itself, so pricingPassForMe points to the same object, and later
            // changes to mPass show through it. If mPass is null, it stays null.
            GuideUtil.pricingPassForMe = GuideUtil.mPass?.apply {
                userId=activity.mGuideUserId
                seq=14
            }

            GuideUtil.isPricingSecond = true
        },11000)
    }
}
