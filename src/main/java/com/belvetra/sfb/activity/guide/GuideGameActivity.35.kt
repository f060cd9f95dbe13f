/*
 * Runs a scripted tutorial on the game screen by posting timed steps to mHandler instead of
 * waiting for live game events. The start methods show a label, then schedule room loading, game
 * detail loading and a tip overlay at fixed delays. The tip's dismiss listener reads mGuideType to
 * choose the next step. mHandler and mGuideType must be set before these methods run, and every
 * step runs on mHandler's thread in order of its delay.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideBuilder

class GuideGameActivity : BaseActivity() {

    /**
     * Selects the follow-up after the value tip is dismissed; when null, every safe-call
     * comparison is false, so dismissal triggers nothing.
     */
    var mGuideType: GuideType? = null
    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before any guide method runs.
     */
    lateinit var mHandler: Handler
    var mRoomDetail: RoomDetailModel? = null

    /**
     * Highlights guideValueView with a cancelable tip, using the built-in text when text is null;
     * all follow-up work happens in onDismiss.
     */
    fun showOnceGuideValue(text: String?) {
        val builder = GuideBuilder()
        builder.setTargetView(mBinding.guideValueView)
                .setRadius(150)
                .setPadding(20)
                .setOffset(10)
        builder.setListener(object : GuideBuilder.GuideBuilderListener {
            override fun onDismiss() {
                // Type 20 and 21 are checked in a chain separate from types 1 to 5, so both chains
                // are evaluated on the same dismissal.
                if (mGuideType?.type == 20) {
                    if (mGuideType?.turn == 2) {
                        publicOverValueStep()
                    } else if (mGuideType?.turn == 3) {
                        onceOverValueStep()
                    }
                } else if (mGuideType?.type == 21) {
                    if (mGuideType?.turn == 2) {
                        unionOverValueStep()
                    }
                }
                if (mGuideType?.type == 1) {
                    // Type 1 has no follow-up step here
                } else if (mGuideType?.type == 2) {
                    // Replays a scripted sequence of offers and their results
                    mHandler.postDelayed({
                        onGmSothebysOfferPrice(GuideUtil.mOfferPrice)
                    }, 2000)
                    mHandler.postDelayed({
                        onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
                    }, 2200)

                    // Each later offer reuses the GuideUtil models with new fields, and each
                    // curPrice equals the previous result's price: result 6 at 4400 leads to
                    // curPrice 6 at 4600, then 8, 15 and 16.
                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        // Offers follow a fixed pattern: each result arrives 2000 ms after its
                        // offer, and the next offer comes 200 ms after that. For example, seq 4 at
                        // 2400 gets its result at 4400, and seq 5 follows at 4600.
                        offerPrice?.seq = 4
                        offerPrice?.userId = 10150615
                        offerPrice?.curPrice = 5
                        onGmSothebysOfferPrice(offerPrice)
                    }, 2400)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10150615
                        offerPriceRet?.price = 6
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 4400)

                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 5
                        offerPrice?.userId = 10125633
                        offerPrice?.curPrice = 6
                        onGmSothebysOfferPrice(offerPrice)
                    }, 4600)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10125633
                        offerPriceRet?.price = 8
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 6600)

                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 6
                        offerPrice?.userId = 10150585
                        offerPrice?.curPrice = 8
                        onGmSothebysOfferPrice(offerPrice)
                    }, 6800)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10150585
                        offerPriceRet?.price = 15
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 8800)

                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 7
                        offerPrice?.userId = 10148028
                        offerPrice?.curPrice = 15
                        onGmSothebysOfferPrice(offerPrice)
                    }, 9000)
                    mHandler.postDelayed({
                        var offerPriceRet: GmSothebysOfferPriceRetModel? = GuideUtil.mOfferPriceRet
                        offerPriceRet?.userId = 10148028
                        offerPriceRet?.price = 16
                        onGmSothebysOfferPriceRet(offerPriceRet)
                    }, 11000)

                    // The sequence ends with an offer that has no scheduled result, so seq 8 stays
                    // open.
                    mHandler.postDelayed({
                        var offerPrice: GmSothebysOfferPriceModel? = GuideUtil.mOfferPrice
                        offerPrice?.seq = 8
                        offerPrice?.userId = 10150555
                        offerPrice?.curPrice = 16
                        onGmSothebysOfferPrice(offerPrice)
                    }, 11200)
                } else if (mGuideType?.type == 3) {
                    publicOverValueStep()
                } else if (mGuideType?.type == 4) {
                    darkOverValueStep()
                } else if (mGuideType?.type == 5) {
                    unionOverValueStep()
                }
            }

            override fun onShown() {
            }
        })
        // The finger orientation is RIGHT for both arguments; the other numbers are passed through
        // to GuideTipsComponent as they stand.
        builder.addComponent(GuideTipsComponent(1, text
                ?: "这里是对这张牌预估价值在回合结束时到达对应的排名这张牌就值相应的钱。", 0, 0,
                1, 16, 0, GuideTipsComponent.FINGER_ORIENTATiON.RIGHT, GuideTipsComponent.FINGER_ORIENTATiON.RIGHT))
        // Cancelable means the user can dismiss the tip, which fires onDismiss and so the scripted
        // follow-up.
        builder.setCancelable(true)

        val guide = builder.createGuide()
        guide.show(this)
    }

    fun startBaseGame() {
        // The lambda runs after the label step finishes, and its delays count from that moment.
        GuideUtil.showLabel(mBinding.tvCardCardDownRemindText, "基础介绍", mHandler, this) {
            // Loading the room at 100 ms before the welcome tip at 1000 ms means the tip is shown
            // over a populated room.
            mHandler.postDelayed({
                loadRoomDetail(GuideUtil.mRoomDetail, true)
            }, 100)

            mHandler.postDelayed({
                GuideUtil.showGuide(mBinding.tvCardCardDownRemindText, this, GuideTipsComponent(0, "欢迎来到【决战苏富比】，这是一款时而欺诈,时而联盟，用户间不间断心理博弈的社交软件。", 0, 0, 5, 32), true, 0, 0, startBaseGameCallback(this))
            }, 1000)
        }
    }

    fun startOutCardGame() {
        GuideUtil.showLabel(mBinding.tvCardCardDownRemindText, "进阶技巧1", mHandler, this) {
            // Setting audience to false happens before the room loads, so that load sees the
            // player as a participant.
            GameData.audience = false
            mHandler.postDelayed({
                var roomDetail = GuideUtil.mRoomDetail
                // gameStatus is set to 1 before the room is loaded, and a null room or info skips
                // the assignment without error.
                roomDetail?.info?.gameStatus = 1
                loadRoomDetail(roomDetail, true)
            }, 100)

            // Game detail is loaded at 400 ms, after the room detail at 100 ms, and is ready
            // before the tip appears at 1000 ms.
            mHandler.postDelayed({
                guideLoadGameDetail(GuideUtil.mOutCard)
            }, 400)

            mHandler.postDelayed({
                GuideUtil.showGuide(mBinding.tvCardCardDownRemindText, this, GuideTipsComponent(0, "技巧1：前期出低星，后期出高星", 0, 0, 5, 32), true, 0, 0, startOutCardGameCallback(this))
            }, 1000)
        }
    }

}
