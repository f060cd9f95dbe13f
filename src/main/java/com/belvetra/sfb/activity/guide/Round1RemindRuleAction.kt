/*
 * Spotlights the remind-rule icon and, once that hint is dismissed and openCardRemind calls back,
 * replays a scripted round-one auction. Every scripted step changes the shared
 * GuideUtil.mOfferPrice or mOfferPriceRet objects before passing them to the activity's handlers,
 * so fields that are not reset carry over from earlier steps. All steps are posted on mHandler in
 * one pass, so their order comes only from their delays. The script ends in the price dialog,
 * whose center click continues the round.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import com.belvetra.lib.setInVisible
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil

class Round1RemindRuleAction(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {

        // Set the icon's visibility before it becomes the spotlight target.
        activity.mBinding.ivRemindRule.setInVisible(true)
        
        val remindRuleTarget = activity.mBinding.ivRemindRule

        val component = GuideHandComponent(
            activity.applicationContext,
            1,
            Html.fromHtml("点击查看估价详情"),
            0,
            27
        )

        // Nothing below runs until this hint is dismissed; the bids are posted only when
        // openCardRemind invokes its trailing lambda.
        GuideUtil.showGuide(
            remindRuleTarget,
            activity,
            component,
            true,
            dismissAction = {

                activity.mGameViewEvent.openCardRemind(
                    activity,
                    activity.mBinding
                ) {
                    // Simulated bids from the other players, one step at a time
                    activity.mHandler.postDelayed({
                        // Seq 7 goes to the player at mUserMap key 3; !! throws if that key is
                        // absent, and ?. skips each assignment when the object is null.
                        GuideUtil.mOfferPrice?.seq = 7
                        GuideUtil.mOfferPrice?.shootType = 2
                        GuideUtil.mOfferPrice?.userId = GuideUtil.mUserMap[3]!!.toLong()
                        activity.onGmSothebysOfferPrice(GuideUtil.mOfferPrice)

                    }, 500)
                    activity.mHandler.postDelayed({
                        GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[3]!!
                        GuideUtil.mOfferPriceRet?.price = 6
                        GuideUtil.mOfferPriceRet?.shootType = 2
                        activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
                    }, 1500)

                    // shootType is not set here; the 2 left by the seq-7 step carries over.
                    activity.mHandler.postDelayed({
                        GuideUtil.mOfferPrice?.seq = 8
                        GuideUtil.mOfferPrice?.userId = GuideUtil.mUserMap[4]!!.toLong()

                        activity.onGmSothebysOfferPrice(GuideUtil.mOfferPrice)

                    }, 2500)
                    // Each result follows its announcement by 1000 ms, giving prices 6, 8 and 9
                    // for players 3, 4 and 5.
                    activity.mHandler.postDelayed({

                        GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[4]!!
                        GuideUtil.mOfferPriceRet?.price = 8
                        GuideUtil.mOfferPriceRet?.shootType = 2
                        activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
                    }, 3500)
                    activity.mHandler.postDelayed({
                        GuideUtil.mOfferPrice?.seq = 9
                        GuideUtil.mOfferPrice?.shootType = 2
                        GuideUtil.mOfferPrice?.userId = GuideUtil.mUserMap[5]!!.toLong()
                        activity.onGmSothebysOfferPrice(GuideUtil.mOfferPrice)

                    }, 4500)
                    activity.mHandler.postDelayed({
                        GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[5]!!
                        GuideUtil.mOfferPriceRet?.price = 9
                        GuideUtil.mOfferPriceRet?.shootType = 2
                        activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
                    }, 5500)
                    // Spacing tightens to 500 ms from here: seq 10 at 6000, its price 14 at 6500,
                    // seq 11 at 7000.
                    activity.mHandler.postDelayed({
                        GuideUtil.mOfferPrice?.seq = 10
                        GuideUtil.mOfferPrice?.userId = GuideUtil.mUserMap[6]!!.toLong()

                        activity.onGmSothebysOfferPrice(GuideUtil.mOfferPrice)

                    }, 6000)
                    activity.mHandler.postDelayed({
                        GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[6]!!
                        GuideUtil.mOfferPriceRet?.price = 14
                        GuideUtil.mOfferPriceRet?.shootType = 2
                        activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
                    }, 6500)
                    activity.mHandler.postDelayed({
                        // No scripted result is posted for seq 11; the 7500 ms step opens the
                        // price dialog instead.
                        GuideUtil.mOfferPrice?.seq = 11
                        GuideUtil.mOfferPrice?.shootType = 2
                        GuideUtil.mOfferPrice?.userId = GuideUtil.mUserMap[1]!!.toLong()
                        activity.onGmSothebysOfferPrice(GuideUtil.mOfferPrice)
                    }, 7000)

                    activity.mHandler.postDelayed({
                        // Offer 15, one above the last scripted price of 14, with the matching
                        // sound.
                        activity.auctionShowOfferPriceDialog(15, activity.mGuideType,true)
                        activity.mSoundUtil
                            .playRound1SoundEffect(SoundUtil.ROUND1_SOUND.BUY_15W)

                        // post queues the hint on the UI thread behind the freshly added view, so
                        // priceView and getContentView exist when it runs; each !! throws if
                        // setPriceDialog is null by then.
                        activity.setPriceDialog?.addView()!!.post {
                            // The center click removes the dialog before
                            // round1OutCardByUser2OutPrice continues the round.
                            GuideUtil.showGuideOther(
                                activity.setPriceDialog?.priceView()!!,
                                mutableListOf(activity.setPriceDialog?.getContentView()!!),
                                activity,
                                GuideHandComponent(
                                    activity.applicationContext,
                                    1,
                                    Html.fromHtml("参与拍卖买牌。可出价15w购买"),
                                    0,
                                    17,
                                    2,
                                    48,
                                    fingerOrientation = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_RIGHT,
                                    gravity = GuideHandComponent.GRAVITY.END
                                ),
                                false,
                                centerClick = {
                                    activity.setPriceDialog?.removeSelf()
                                    activity.round1OutCardByUser2OutPrice()
                                }
                            )
                        }
                    },7500)
                }
            }
        )


    }

}
