/*
 * Scripts a tutorial round of the card auction game by feeding prepared data from GuideUtil into
 * the activity's own handlers and showing tip bubbles over screen views. Every step is timed with
 * mHandler.postDelayed, so each delay counts from when its enclosing block runs. Tips chain by
 * callback: startOutPriceGame's last tip and the union dialog's closing tip both lead to
 * unionSecondTurn, and unionOverValueStep hands off to unionPriceOk on a timer. GuideUtil and
 * GameData hold the shared state these steps read and change, so their fields must be filled
 * before a step fires.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.UnionUtil
import com.belvetra.sfb.view.guide.GuideOnePriceView

// Guide steps for the price-out, green-card tips, union offer and second-turn flow,
// scheduled with delayed handler posts.
class GuideGameActivity : BaseActivity() {

    private var mUnionUtil: UnionUtil? = null
    var mRoomDetail: RoomDetailModel? = null //房间详情信息
    /**
     * Must be assigned before any step method is called, because every step posts to it.
     */
    lateinit var mHandler: Handler

    /**
     * Used as the guide player's id in the scripted got-card event, both as its userId and as the
     * payer in its fund changes.
     */
    var mGuideUserId:Long = 10150555L
    /**
     * Must be non-null and laid out before unionPriceOk runs, because its buy view is taken with
     * !!.
     */
    var onePriceDialog: GuideOnePriceView? = null

    fun startOutPriceGame(){
        // Runs only after the label shown at the end of this method calls back, so these delays
        // count from that moment: status at 100 ms, game detail at 400 ms, tip at 1000 ms.
        var tip2  = {
            mHandler.postDelayed({
                val roomDetail = GuideUtil.mRoomDetail
                // The status is set on the shared GuideUtil room before loading, so the loaded
                // detail shows it; the assignment is skipped if the room or its info is null.
                roomDetail?.info?.gameStatus = 1
                loadRoomDetail(roomDetail, true)
            }, 100)

            mHandler.postDelayed({
                guideLoadGameDetail(GuideUtil.mOutPrice)
            }, 400)

            mHandler.postDelayed({
                GuideUtil.showGuide(
                    mBinding.tvCardCardDownRemindText, this,
                    tips = GuideTipsComponent(0, "技巧3：出价要合理，要保证自己购买的卡牌都能获取利润。", 0, 0, 5, 32),
                    haveEvent = true,
                    callback = {
                        unionSecondTurn()
                    }
                )
            }, 1000)
        }
        GuideUtil.showLabel(mBinding.tvCardCardDownRemindText, "进阶技巧3", mHandler, this){ tip2()}
    }

    fun tipsOutGreenCard() {
        // Shown only when the player acts on the first tip, so the two tips appear in order.
        var tips3  = {
            GuideUtil.showGuide(
                mBinding.tvCardCardDownRemindText,
                this,
                tips = GuideTipsComponent(0, "手中卡牌绿色总星级最高，若绿色卡牌累积价值变高，则手牌可价值最大化！", 0, 0, 5, 32),
                haveEvent = true,
                callback = {

                }
            )
        }
        GuideUtil.showGuide(
            mBinding.tvCardCardDownRemindText, this,
            tips = GuideTipsComponent(0, "技巧2：合理运营，使自己的手牌价值最大化", 0, 0, 5, 32),
            haveEvent = true,
            callback = {
                tips3()
            }
        )
    }

    fun unionOverValueStep() {
        // Computed once and reused by every later post; the posts from 4 s on dereference it with
        // !!, so a null result throws inside the handler at 4 s.
        val offerPriceModel = mUnionUtil?.offerPriceByPublic()

        mHandler.postDelayed({
            GuideUtil.mOfferPrice = offerPriceModel
        }, 1000)

        mHandler.postDelayed({
        }, (1000 * 3.0).toLong())

        mHandler.postDelayed({
            GuideUtil.mOfferPrice = offerPriceModel!!
        }, (1000 * 4.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 5.0).toLong())

        mHandler.postDelayed({
            GuideUtil.mOfferPrice = offerPriceModel!!
        }, (1000 * 6.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 7.0).toLong())

        mHandler.postDelayed({
            GuideUtil.mOfferPrice = offerPriceModel!!
        }, (1000 * 8.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 9.0).toLong())

        mHandler.postDelayed({
            GuideUtil.mOfferPrice = offerPriceModel!!
        }, (1000 * 10.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 11.0).toLong())

        mHandler.postDelayed({
            GuideUtil.mOfferPrice = offerPriceModel!!
        }, (1000 * 12.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 13.0).toLong())

        mHandler.postDelayed({
            GuideUtil.mOfferPrice = offerPriceModel!!
        }, (1000 * 14.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 15.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 16.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 17.0).toLong())

        mHandler.postDelayed({
        }, (1000 * 18.0).toLong())

        // 1000 * 19.5 gives 19500 ms, so the buy tip opens after the last offer update at 14 s.
        mHandler.postDelayed({
            unionPriceOk()
        }, (1000 * 19.5).toLong())

        mHandler.postDelayed({
        }, (1000 * 21.0).toLong())

    }

    fun unionPriceOk() {
        // The follow-up runs only from onDismiss, so closing this tip drives the rest of the
        // sequence.
        GuideUtil.showGuide(
            onePriceDialog?.buyView()!!,
            this, tips = GuideTipsComponent(1, "价格很合理，果断出手拍下", 0, 0, 2, 16),
            haveEvent = false,
            onDismiss = {
                    if (onePriceDialog?.isShowing == true){
                        onePriceDialog?.dismiss()
                    }

                mHandler.postDelayed({
                    val mOfferPriceRet = GuideUtil.mOfferPriceRet
                    mOfferPriceRet?.apply {
                        // The offer result is attributed to the player under key 1 in mUserMap,
                        // and a missing key throws.
                        userId = GuideUtil.mUserMap[1]!!.toInt()
                    }
                    mOfferPriceRet?.price = 35
                    mOfferPriceRet?.shootType = 1
                    onGmSothebysOfferPriceRet(mOfferPriceRet)
                }, 1000)

                mHandler.postDelayed({
                    val mGotCard = GuideUtil.mGotCard
                    mGotCard?.apply {
                        seq = 25
                        userId = mGuideUserId
                        brands= listOf("4251", "4111")
                        // The fund changes sum to zero: the guide player pays 30 and the players
                        // under keys 2 and 6 each get 15, so -30 + 15 + 15 = 0.
                        chgFunds = mutableListOf(
                            GotBrandFounds(mGuideUserId, -30),
                            GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), 15),
                            GotBrandFounds(GuideUtil.mUserMap[6]!!.toLong(), 15)
                        )

                        userOfferPrices = mutableListOf(
                            OfferPriceShootPriceModel(
                                userId = mGuideUserId,
                                isShoot=false,
                                shootPrice=15
                            ),
                        )

                    }
                    onCmdGmSothebysGotBrand(mGotCard)
                }, 2000)



                mHandler.postDelayed({
                    // The join fields are cleared before the tip, so the waiting card info no
                    // longer records a joint brand or user.
                    GameData.mDataWaitPutCardInfo?.isJoin = false
                    GameData.mDataWaitPutCardInfo?.jointBrandKey = ""
                    GameData.mDataWaitPutCardInfo?.jointUserId = ""

                    GuideUtil.showGuide(
                        mBinding.tvCardCardDownRemindText, this,
                        tips = GuideTipsComponent(
                            0, "6号参与联合，视为本回合已出牌，故又轮到我出牌了",
                            10, 50, 2, 32
                        ),
                        haveEvent = true,
                        callback = {
                            unionSecondTurn()
                        }
                    )
                }, 6000)
            }
        )
    }

    fun unionSecondTurn() {
        mHandler.postDelayed({

        }, 300)
    }
}
