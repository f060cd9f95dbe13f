/*
 * Runs a scripted, timed auction demo for the guide: round1OutPriceByMePutCard fetches one
 * offer-price object from mPublicUtil and queues callbacks on mHandler that replay other seats'
 * bids and passes. Each bid is first announced through the shared GuideUtil.mOfferPriceRet object
 * and then written into the same offerPrice instance with a rising seq, so later steps see every
 * earlier change. Passes reuse GuideUtil.mPass in the same way and also flag the seat's entry in
 * offerPrice. The script ends by opening the set-price dialog and pointing the player at its
 * give-up view.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.text.Html
import android.view.View
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PublicUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

class GuideGameActivity : BaseActivity() {

    /**
     * Source of the offer-price object; if it is null, offerPrice stays null and every offerPrice
     * update below is skipped, while announcements and passes still run.
     */
    private var mPublicUtil: PublicUtil? = null

    /**
     * Read only after auctionShowOfferPriceDialog has run; if it is still null then, no guide is
     * shown.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null

    /**
     * Every step is queued here with postDelayed, so it must be initialised before
     * round1OutPriceByMePutCard is called or the lateinit access throws.
     */
    internal lateinit var mHandler: Handler

    /**
     * Passed unchanged to auctionShowOfferPriceDialog at the end of the script.
     */
    private var mGuideType: GuideType? = null

    //轮次
    private var mGameSep = 0

    /**
     * All delays count from this call, not from the previous step, so the timeline is absolute:
     * 500, 1500, 2000 … 11000 ms, and reordering depends only on these numbers.
     */
    internal fun round1OutPriceByMePutCard() {

        val offerPrice = mPublicUtil?.offerPriceByUser()
        //第四轮出价
        mGameSep = 4
        // seq 5 pushes the starting state before any other seat has bid.
        mHandler.postDelayed({
            offerPrice?.seq = 5
            onGmSothebysOfferPrice(offerPrice)
        }, 500)

        // Each announcement runs 500 ms before its matching offerPrice update, here at 2000 ms.
        // The single mOfferPriceRet object is overwritten each time, so it holds only the latest
        // bid. mUserMap must contain keys 2 to 6, or the !! throws inside the callback.
        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[2]!!.toInt()
            model?.price = 5
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 1500)

        mHandler.postDelayed({
            offerPrice?.seq = 6
            // Finds the bidding seat's entry in the shared list; if no entry matches, only the
            // per-seat price is skipped, while curPrice still advances.
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[2]
            }
            userOfferPrice?.price = 5
            offerPrice?.curPrice = 5
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 2000)

        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[4]!!.toInt()
            model?.price = 6
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 3000)

        mHandler.postDelayed({
            offerPrice?.seq = 7
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[4]
            }
            userOfferPrice?.price = 6
            offerPrice?.curPrice = 6
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 3500)

        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[3]!!.toInt()
            model?.price = 7
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 4500)

        mHandler.postDelayed({
            offerPrice?.seq = 8
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[3]
            }
            userOfferPrice?.price = 7
            offerPrice?.curPrice = 7
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 5000)

        // A pass uses seq 9 and sets giveUp on seat 4's entry; because offerPrice is one shared
        // object, that flag stays set for every later onGmSothebysOfferPrice call.
        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 9
            pass?.userId = GuideUtil.mUserMap[4]!!.toInt()
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[4]
            }
            userOfferPrice?.giveUp = true
            onCmdGmSothebysPass(pass)
        }, 6000)


        // Seat 2 jumps from 7 to 15, the price the player is asked to answer at 11000 ms.
        mHandler.postDelayed({
            /**
             * model
             * userId: 用户ID
             * price: 价格
             * shootType: 竞拍类型
             */
            val model = GuideUtil.mOfferPriceRet
            model?.userId = GuideUtil.mUserMap[2]!!.toInt()
            model?.price = 15
            model?.shootType = 3
            onGmSothebysOfferPriceRet(model)
        }, 7000)

        mHandler.postDelayed({
            offerPrice?.seq = 10
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[2]
            }
            userOfferPrice?.price = 15
            offerPrice?.curPrice = 15
            offerPrice?.shootType = 3
            onGmSothebysOfferPrice(offerPrice)
        }, 7500)


        // Seats 3, 5 and 6 then pass one second apart, with seq 11, 12 and 13.
        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 11
            pass?.userId = GuideUtil.mUserMap[3]!!.toInt()
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[3]
            }
            userOfferPrice?.giveUp = true
            onCmdGmSothebysPass(pass)
        }, 8500)


        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 12
            pass?.userId = GuideUtil.mUserMap[5]!!.toInt()
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[5]
            }
            userOfferPrice?.giveUp = true
            onCmdGmSothebysPass(pass)
        }, 9500)


        mHandler.postDelayed({
            /**
             * model
             * seq: 轮次
             * userId: 用户ID
             */
            val pass = GuideUtil.mPass
            pass?.seq = 13
            pass?.userId = GuideUtil.mUserMap[6]!!.toInt()
            var userOfferPrice = offerPrice?.shootUserPrice?.find {
                it.userId == GuideUtil.mUserMap[6]
            }
            userOfferPrice?.giveUp = true
            onCmdGmSothebysPass(pass)
        }, 10500)

        //演示(轮到自己报价)
        mHandler.postDelayed({
            // 15 matches the curPrice written at 7500 ms.
            auctionShowOfferPriceDialog(15, mGuideType)
            setPriceDialog?.let {
                // post defers the guide until the give-up view has been attached and laid out.
                it.giveUpView()?.post({
                    //第四轮不要购买自己盲牌
                    mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.DONT_BUY_MYSELF)

                    // Highlights the give-up view together with the dialog content, with
                    // touchCancel off; the click callback below is what closes it.
                    GuideUtil.showGuideOther(
                        setPriceDialog?.giveUpView()!!, mutableListOf(
                            setPriceDialog?.contentView!!
                        ), this, GuideHandComponent(
                            applicationContext, 1, Html.fromHtml("尽量<font color='#000000'>不要购买</font>自己出售的卡牌哟"),
                            20, 20, 2, 16
                        ), touchCancel = false, clickListener = object : GuideUtil.GuideClickListener {
                            // Dismisses the overlay and clears the stored callback so it does not
                            // outlive the demo.
                            override fun clickCallback(view: View?) {
                                GuideUtil.dismissGuideView()
                                GuideUtil.clearClickCallback()
                            }
                        }
                    );
                })
            }
        }, 11000)
    }
}
