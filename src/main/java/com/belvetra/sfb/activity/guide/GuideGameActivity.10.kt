/*
 * Runs a scripted single-player auction tutorial by posting delayed steps on mHandler that rewrite
 * shared model objects and pass them to this activity's auction handlers as if a server had sent
 * them. publicFirstPrice plays the first bidding round, then opens the price dialog and either
 * shows the re-bid tip through publicAgainOutPrice or only sets GuideUtil.secondOutPrice when
 * isBackgroundGuide is true. publicAgainOutPrice plays the rest of the round: the re-bid, three
 * passes, the card award, then saves the learned flag. The same GuideUtil objects (mOfferPriceRet,
 * mPass, mGotCard) and offerPriceSecond are changed and reused at each step, so the delays fix the
 * order of seq values 20 to 26. mHandler must be initialised before any step is posted, because it
 * is lateinit.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

class GuideGameActivity : BaseActivity() {

    /**
     * When true, publicFirstPrice does not show the re-bid tip and only sets
     * GuideUtil.secondOutPrice.
     */
    var isBackgroundGuide: Boolean = false

    /**
     * Every step edits it only inside a null-safe block, but the handler is still called with it
     * even when it is null.
     */
    private var offerPriceSecond: GmSothebysOfferPriceModel? = null

    var setPriceDialog: GuideSetPriceDialogView? = null

    /**
     * Converted with toInt where a model needs an Int; 10150555 fits in Int, so the value is kept
     * unchanged.
     */
    var mGuideUserId = 10150555L

    lateinit var mHandler: Handler

    // 提示不合理定价的后果
    private fun pricingThirdTurn() {
        // The tip appears 500 ms after the call, not at once.
        mHandler.postDelayed({
            val guideTipsComponent = GuideTipsComponent(0, "不合理的定价会导致无人购买，只能自己回购", 40, 50, 2, 32)

            val callback = pricingThirdTurnAction(this)

            GuideUtil.showGuide(
                mBinding.tvCardCardDownRemindText,
                this,
                guideTipsComponent,
                true,
                callback = callback
            )
        },500)
    }

    // 有人竞价后引导用户再次出价
    private fun publicAgainOutPrice() {
        // Needs setPriceDialog and its priceView to be non-null, or this throws before any step is
        // posted.
        val priceView = setPriceDialog?.priceView()!!

        val guideTipsComponent = GuideTipsComponent(1, "有人竞价，再次出价", 0, 0, 2, 16)

        // The timed steps are posted only when returnMaskRectDrawable runs. Each delay counts from
        // that moment, not from the previous step, so a step at 3000 runs 2 s after the one at
        // 1000.
        GuideUtil.showGuide(
            view = priceView,
            activity = this,
            guideTipsComponent = guideTipsComponent,
            isClearFocus = false,
            returnMaskRectDrawable = {

                mHandler.postDelayed({

                    // The dialog is removed only if it is still showing.
                    setPriceDialog?.let {
                        if (it.isShow()) {
                            it.removeSelf()
                        }
                    }

                    // This reuses the object from publicFirstPrice, which now carries the guided
                    // user's bid of 13 instead of 10.
                    val mOfferPriceRet = GuideUtil.mOfferPriceRet
                    mOfferPriceRet?.let {
                        it.userId = mGuideUserId.toInt()
                        it.price = 13
                        it.shootType = 3
                    }
                    onGmSothebysOfferPriceRet(mOfferPriceRet)

                }, 1000)


                mHandler.postDelayed({
                    // The entry for mUserMap[1] goes to 13 and curPrice goes to 13 with seq 22,
                    // which follows seq 21 from the first round.
                    offerPriceSecond?.let {
                        it.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[1]
                        }?.setPrice(13)

                        it.setSeq(22)
                        it.curPrice = 13
                        it.shootType = 3
                    }
                    onGmSothebysOfferPrice(offerPriceSecond)
                }, 3000)

                mHandler.postDelayed({
                    val mPass = GuideUtil.mPass
                    mPass?.let {
                        it.setSeq(23)
                        // Each pass step reuses one mPass object and only changes seq and userId,
                        // so the 7 s and 9 s steps overwrite what the 5 s step set.
                        it.userId = GuideUtil.mUserMap[4]!!.toInt()
                    }

                    // Marking the passer as given up in offerPriceSecond keeps the offer list that
                    // is later attached to the card award consistent with the passes.
                    offerPriceSecond?.let { offer ->
                        offer.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[4]
                        }?.setGiveUp(true)
                    }

                    onCmdGmSothebysPass(mPass)
                }, 5000)


                mHandler.postDelayed({
                    val mPass = GuideUtil.mPass
                    mPass?.let {
                        it.setSeq(24)
                        it.userId = GuideUtil.mUserMap[3]!!.toInt()
                    }

                    offerPriceSecond?.let { offer ->
                        offer.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[3]
                        }?.setGiveUp(true)
                    }

                    onCmdGmSothebysPass(mPass)
                }, 7000)


                mHandler.postDelayed({
                    val mPass = GuideUtil.mPass
                    mPass?.let {
                        it.setSeq(25)
                        it.userId = GuideUtil.mUserMap[2]!!.toInt()
                    }

                    offerPriceSecond?.let { offer ->
                        offer.shootUserPrice?.find { userPrice ->
                            userPrice.userId == GuideUtil.mUserMap[2]
                        }?.setGiveUp(true)
                    }

                    onCmdGmSothebysPass(mPass)
                }, 9000)

                mHandler.postDelayed({
                    val mGotCard = GuideUtil.mGotCard
                    mGotCard?.let {
                        it.seq = 26
                        it.userId = mGuideUserId
                        // These fund changes are equal and opposite: the guided user pays 13 and
                        // mUserMap[2] receives 13.
                        it.chgFunds = mutableListOf(
                            GotBrandFounds(mGuideUserId, -13),
                            GotBrandFounds(GuideUtil.mUserMap[2]!!, 13)
                        )
                        it.brands = mutableListOf("132")
                        if (offerPriceSecond != null) {
                            // The award takes the same list reference, so it carries the given-up
                            // flags set by the pass steps.
                            it.userOfferPrices = offerPriceSecond!!.shootUserPrice
                        }
                    }
                    onCmdGmSothebysGotBrand(mGotCard)
                }, 11000)

                mHandler.postDelayed({
                    // The learned flag is saved before the dialog is shown, so the tutorial counts
                    // as done even if the dialog is dismissed.
                    PrefsUtil.saveInt(DataUtil.LEARNED.PUBLIC.name,1)
                    showCongratulationDialog("恭喜您，花费13w成功购买了一张卡牌",1)
                }, 15000)

            })
    }


    /**
     * 开始竞公
     */
    private fun publicFirstPrice() {
        //指导人员出价
        mHandler.postDelayed({
            // The guided user opens at 10 after 1 s.
            val mOfferPriceRet = GuideUtil.mOfferPriceRet
            mOfferPriceRet?.let {
                it.userId = mGuideUserId.toInt()
                it.price = 10
                it.shootType = 3
            }
            onGmSothebysOfferPriceRet(mOfferPriceRet)
        }, 1000)

        //有人跟价
        mHandler.postDelayed({
            offerPriceSecond?.let {
                it.shootUserPrice?.find { userPrice ->
                    userPrice.userId == GuideUtil.mUserMap[1]
                }?.setPrice(10)

                it.setSeq(20)
                it.curPrice = 10
                it.shootType = 3
            }
            onGmSothebysOfferPrice(offerPriceSecond)
        }, 3000)

        //有人跟价
        mHandler.postDelayed({

            // At 5 s mUserMap[4] outbids with 12 by changing the same mOfferPriceRet object.
            val mOfferPriceRet = GuideUtil.mOfferPriceRet
            mOfferPriceRet?.let {
                it.userId = GuideUtil.mUserMap[4]!!.toInt()
                it.price = 12
                it.shootType = 3
            }
            onGmSothebysOfferPriceRet(mOfferPriceRet)

        }, 5000)


        mHandler.postDelayed({
            offerPriceSecond?.let {
                it.shootUserPrice?.find { userPrice ->
                    userPrice.userId == GuideUtil.mUserMap[4]
                }?.setPrice(12)

                // Seq 20 and 21 must stay below the 22 to 26 used in publicAgainOutPrice.
                it.setSeq(21)
                it.curPrice = 12
                it.shootType = 3
            }
            onGmSothebysOfferPrice(offerPriceSecond)
        }, 7000)

        //打开设置价格dialog
        mHandler.postDelayed({
            // The dialog opens with 12 as the current price, 500 ms after the last bid update.
            auctionShowOfferPriceDialog(12)
        },7500)

        //引导
        mHandler.postDelayed({
            // At 9 s this picks one of two paths: show the re-bid tip now, or set
            // GuideUtil.secondOutPrice so the tip can be shown later.
            if (isBackgroundGuide){
                GuideUtil.secondOutPrice = true
            }else{
                publicAgainOutPrice()
            }
        },9000)

    }

}
