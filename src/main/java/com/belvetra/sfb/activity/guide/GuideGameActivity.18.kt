/*
 * Scripts the tutorial's round-one fourth card and end-of-round settlement by filling the shared
 * sample models held in GuideUtil with fixed values and passing them to the activity's own
 * game-event handlers on a timed schedule. Each step either posts delayed runnables on mHandler or
 * shows a guide overlay whose action or dismiss callback starts the next step, so the flow only
 * advances as the player taps through. The models are reused objects, so each step overwrites
 * fields such as seq, userId and brands before dispatching. Player ids are looked up in
 * GuideUtil.mUserMap by seat number and force-unwrapped.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.dialog.guide.GuideMascotDialog
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideUtil

// This file shows part of the GuideGameActivity class. It holds the guide steps for the
// round-one out-card and settlement flows, which run delayed guide actions on the handler.
// Members used here, declared in other parts:
//   val mBinding: ActivityGuideGameBinding
//   val mGuideUserId: Long
//   val mSoundUtil: SoundUtil
//   fun onCmdGmSothebysGotBrand(model: CmdGmSothebysGotBrandModel?)
//   fun onGmSothebysOfferPrice(model: GmSothebysOfferPriceModel?)
//   fun onGmSothebysPlayCardsRet(model: GmSothebysPlayCardsRetModel?)
//   fun onGmSothebysSettle(model: GmSothebysSettleModel?, flag: Boolean)
//   fun onUserPlayerCard(model: GameRoomPlayCardModel?)
class GuideGameActivity : BaseActivity() {
    /**
     * Settlement steps write its turn field; settlementDarkPutCard force-unwraps it when launching
     * CarouselPlayerCardsActivity, so it must be set before that tip is dismissed.
     */
    private var mGuideType: GuideType? = null
    /**
     * Every step schedules through this handler, so it must be initialized before any of them
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mHandler: Handler

    //region 第四张牌
    private fun round1_4OutCardByUser1(g: GuideGameActivity) {
        // The sound always plays, but the guide is only shown when at least two hand cards exist,
        // because it highlights the child at index 1.
        g.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.OUT_BLACK_TO_END)
        if (g.mBinding.handCardsContainer.childCount > 1) {
            // Half of (card width minus 5) dp, converted to px, is passed negated as moveX to
            // shift the guide left; for example, a card width of 45 gives 40 dp converted, then
            // halved.
            val move = CardsUtil.dp2px(
                g.applicationContext,
                (CardsUtil.cardWidth - 5).toFloat()
            ) / 2
            val childAt = g.mBinding.handCardsContainer.getChildAt(1)
            // Tapping the highlighted card runs round1_4OutCardByUser1Click, which continues the
            // script.
            GuideUtil.showGuide(
                childAt,
                g, GuideHandComponent(
                    g.applicationContext,
                    1,
                    Html.fromHtml("黑色第一名，<font color='#000000'>我们赚最多</font>，出黑结束回合！"),
                    0,
                    20,
                    2,
                    layout_type = GuideHandComponent.LAYOUT_TYPE.DOWN,
                    angle = GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_LEFT,
                ), false, 10, moveX = -move, action = {
                    g.round1_4OutCardByUser1Click()
                })
        }
    }

    /**
     * Both timers start from the tap: at 800 ms seat 1's play result with card "1411" is
     * dispatched, and at 1400 ms the burned-card explanation dialog opens.
     */
    private fun round1_4OutCardByUser1Click() {
        mHandler.postDelayed({
            // If GuideUtil.mPlayCardRet is null, every let is skipped and null is passed on to
            // onGmSothebysPlayCardsRet.
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.let {
                it.seq = 6
            }
            mPlayCardRet?.let {
                // The !! throws if seat 1 has no entry in mUserMap.
                it.userId = GuideUtil.mUserMap[1]!!
            }
            mPlayCardRet?.let {
                it.brands = mutableListOf("1411")
            }
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 800L)
        mHandler.postDelayed({
            val customView = LayoutInflater.from(applicationContext).inflate(
                R.layout.view_guide_on_fire,
                null
            )
            customView.findViewById<TextView>(R.id.txv_content).text = Html.fromHtml("<font color='#000000'>导致回合结束的最后1-2张牌</font>不会进入拍卖流程，也不会产生价值，视为：烧牌")
            // Confirming cancels the dialog and starts round1_5PutCard; closeAction is empty, so
            // closing that way starts nothing further.
            GuideMascotDialog(
                this@GuideGameActivity,
                customView,
                false,
                sureAction = {
                    cancel()
                    round1_5PutCard(this@GuideGameActivity)
                }, closeAction = {
                })
                .showDialog()
        }, 1400L)
    }
    //endregion

    //region 结算指导
    /**
     * 暗拍逻辑
     */
    fun settlementDarkPutCard() {
        // The offer-price event with shootType 4 goes out at 500 ms and the got-brand result at
        // 1500 ms; the tip overlay follows 3500 ms after that, 5000 ms from the call.
        mHandler.postDelayed({
            val mOfferPrice = GuideUtil.mOfferPrice
            mOfferPrice?.let {
                it.seq = 21
            }
            mOfferPrice?.let {
                it.shootType = 4
            }
            onGmSothebysOfferPrice(mOfferPrice)
        }, 500L)

        mHandler.postDelayed({
            val mGotCard = GuideUtil.mGotCard
            mGotCard?.let {
                it.seq = 22
            }
            mGotCard?.let {
                it.brands = mutableListOf("4442")
            }
            mGotCard?.let {
                it.userId = GuideUtil.mUserMap[1]!!
            }
            mGotCard?.let {
                // The fund changes for seats 3 to 6 are the negatives of their offers listed below
                // (140, 150, 141, 143); seats 1 and 2 get no fund change.
                it.chgFunds = mutableListOf(
                    GotBrandFounds(GuideUtil.mUserMap[3]!!, -140),
                    GotBrandFounds(GuideUtil.mUserMap[4]!!, -150),
                    GotBrandFounds(GuideUtil.mUserMap[5]!!, -141),
                    GotBrandFounds(GuideUtil.mUserMap[6]!!, -143),
                )
            }
            mGotCard?.let {
                it.userOfferPrices = mutableListOf(
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[1]!!, false, 50),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[2]!!, true, 0),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[3]!!, false, 140),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[4]!!, false, 150),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[5]!!, false, 141),
                    OfferPriceShootPriceModel(GuideUtil.mUserMap[6]!!, false, 143),
                )
            }
            onCmdGmSothebysGotBrand(mGotCard)
            // This timer is posted from inside the 1500 ms runnable, so it counts from the
            // got-brand dispatch and not from the method call.
            mHandler.postDelayed({
                GuideUtil.showGuide(
                    mBinding.tvCardCardDownRemindText,
                    this@GuideGameActivity,
                    GuideTipsComponent(
                        0,
                        "别担心！【赝品卡牌】仅在对应颜色上榜(前3名)后才计算其价值，未上榜时其价值为0",
                        0,
                        0,
                        5,
                        32
                    ), true, dismissAction = {
                        mGuideType?.let {
                            // Dismissing the tip sets turn to 6, and one second later the carousel
                            // activity opens; the lambda's this is still the activity.
                            it.turn = 6
                        }
                        mHandler.postDelayed({
                            CarouselPlayerCardsActivity.startAction(
                                YDReason.showCarouselPlayerCard,
                                mContext = this,
                                mGuideType = mGuideType!!
                            )
                        }, 1000L)

                    })
            }, 3500L)
        }, 1500L)
    }
    /**
     * 最后一个人出牌
     */
    private fun settlementFinalOutCard() {
        // Waits for a tap on the put-card button; the player's own play of "5241" is then
        // dispatched at 500 ms, and at 1000 ms a tip appears whose dismissal runs
        // settlementFinall.
        GuideUtil.showGuide(
            mBinding.btnPutCard,
            this@GuideGameActivity,
            GuideTipsComponent(1, "打出这张牌", 0, 0, 2, 16), false, action = {
                mHandler.postDelayed({
                    val mPlayCardRet = GuideUtil.mPlayCardRet
                    mPlayCardRet?.seq = 19
                    // The player's own id is used here instead of a seat from mUserMap, so no !!
                    // can throw in this runnable.
                    mPlayCardRet?.userId = mGuideUserId     //当前操作用户，自己
                    mPlayCardRet?.brands = mutableListOf("5241")
                    onGmSothebysPlayCardsRet(mPlayCardRet)
                }, 500L)
                mHandler.postDelayed({
                    GuideUtil.showGuide(
                        mBinding.rlCardCountDown,
                        this@GuideGameActivity,
                        GuideTipsComponent(0, "如果这张牌这回合结束时第一名价值4*90W = 360W第三名也有4*70 = 280W"), true, dismissAction = {
                            settlementFinall()
                        })
                }, 1000L)
            })
    }

    /**
     * 结算
     */
    fun settlementFinall() {
        // Turn is set to 3 right away, before the queued events. Seat 3's play-card event goes out
        // at 500 ms, its result "5111" at 1500 ms, and the settle event at 2500 ms, with seq
        // values 23, 24 and 25 in that order.
        mGuideType?.let {
            it.turn = 3
        }
        mHandler.postDelayed({
            val mPlayCard = GuideUtil.mPlayCard
            mPlayCard?.seq = 23
            // Seat 3 must be present in mUserMap, or the !! throws inside the posted runnable.
            mPlayCard?.userId = GuideUtil.mUserMap[3]!!
            onUserPlayerCard(mPlayCard)
        }, 500L)

        //打牌
        mHandler.postDelayed({
            val mPlayCardRet = GuideUtil.mPlayCardRet
            mPlayCardRet?.seq = 24
            mPlayCardRet?.brands = mutableListOf("5111")
            mPlayCardRet?.userId = GuideUtil.mUserMap[3]!!
            onGmSothebysPlayCardsRet(mPlayCardRet)
        }, 1500L)
        //结算
        mHandler.postDelayed({
            val mSettle = GuideUtil.mSettle
            mSettle?.let {
                it.seq = 25
            }
            onGmSothebysSettle(mSettle, false)
        }, 2500L)
    }
    //endregion
}
