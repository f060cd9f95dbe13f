/*
 * Drives a scripted tutorial match: each numbered step fills a shared model held in GuideUtil with
 * a sequence number, seat user ids and card keys, then passes it to the activity's own on-handlers
 * as if play had advanced. Other steps show a GuideUtil tip, and clicking that tip starts the next
 * step. The public entry points schedule steps with mHandler.postDelayed, so mHandler must be
 * assigned before any of them runs. closeAllDialog tears down whichever price, loan or settlement
 * dialog is currently showing.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandUserModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.dialog.DaikuanDialog
import com.belvetra.sfb.dialog.guide.GuideSettleDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.SettlementUtil
import com.belvetra.sfb.util.guide.Value1Util
import com.belvetra.sfb.view.guide.GuideOnePriceView
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import prefs.PrefsUtil

// This file holds one part of the GuideGameActivity class. It holds the guide steps
// for the union, value and dark-card turns, plus the auto-put and close-dialog helpers.
// Members declared in other parts that this part uses:
//   val mBinding: ActivityGuideGameBinding
//   fun auctionShowOfferPriceDialog(i: Int, type: GuideType? = ..., z: Boolean = ...)
//   fun showCongratulationDialog(s: String, i: Int = ..., z: Boolean = ...)
//   private fun autoPutCardStep242(activity: GuideGameActivity)
//   private fun autoPutCardStep243(activity: GuideGameActivity)
//   private fun autoPutCardStep244(activity: GuideGameActivity)
//   private fun autoPutCardStep245(activity: GuideGameActivity)
//   private fun darkMeGotCardStep286(activity: GuideGameActivity)
//   private fun darkMeGotCardStep287(activity: GuideGameActivity)
//   private fun darkOverValueStepStep289(activity: GuideGameActivity)
//   private fun darkOverValueStepStep290(activity: GuideGameActivity)
//   private fun darkThirdTurnStep288(activity: GuideGameActivity)
//   fun onCmdGmSothebysGotBrand(model: CmdGmSothebysGotBrandModel?)
//   fun onCmdGmSothebysOutsBrand(model: CmdGmSothebysOutsBrandModel?)
//   fun onCmdGmSothebysPass(model: CmdGmSothebysPassModel?)
//   fun onGmSothebysOfferPrice(model: GmSothebysOfferPriceModel?)
//   fun onGmSothebysPlayCardsRet(model: GmSothebysPlayCardsRetModel?)
//   fun onGmSothebysSettle(model: GmSothebysSettleModel?, z: Boolean)
//   fun onUserPlayerCard(model: GameRoomPlayCardModel?)
class GuideGameActivity : BaseActivity() {

    /**
     * Every delayed step is posted here. Because it is lateinit, calling any entry point before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var mHandler: Handler

    private var mLoanDialog: DaikuanDialog? = null
    private var mSettleDialog: GuideSettleDialog? = null
    private var mGuideType: GuideType? = null
    private var mSettlementUtil: SettlementUtil? = null
    private var mValue1Util: Value1Util? = null
    /**
     * Other code can read this, but the private setter means only this class can assign it.
     */
    var setPriceDialog: GuideSetPriceDialogView? = null
        private set

    private var onePriceDialog: GuideOnePriceView? = null

    /**
     * Holds onePriceSetDialog, which closeAllDialog checks and removes along with the dialogs held
     * directly.
     */
    private val mGameViewEvent = GuideGameViewEvent()

    /**
     * Stamped as the userId of the got-brand model in valueBuyStep221.
     */
    private var mGuideUserId = 10150555L


    private fun unionThirdTurnStep255(activity: GuideGameActivity) {
        // GuideUtil.mPlayCard is shared, so each assignment overwrites whatever an earlier step
        // left. If it is null, every assignment is skipped and null is passed on.
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 36
        // The !! throws a NullPointerException if seat 6 has no entry in mUserMap. The same holds
        // for every mUserMap lookup below.
        mPlayCard?.userId = GuideUtil.mUserMap[6]!!
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        // The joint partner is seat 1, passed as a string, while userId takes the raw map value.
        mPlayCard?.jointUserId = GuideUtil.mUserMap[1]!!.toString()
        activity.onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurnStep256(activity: GuideGameActivity) {
        val mPass = GuideUtil.mPass
        mPass?.seq = 37
        // Same seat 6 as the play in step 255, converted with toInt(). Its seq 37 follows that
        // play's 36.
        mPass?.userId = GuideUtil.mUserMap[6]!!.toInt()
        activity.onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurnStep257(activity: GuideGameActivity) {
        // Anchored to tvRank3. Only the tip's click moves the script on to unionThirdTurnStep12.
        GuideUtil.showGuide(
            activity.mBinding.tvRank3, activity,
            GuideTipsComponent(
                0,
                "若无人参与联合，则由出牌者免费获得当前卡牌",
                -20,
                50, 2, 32
            ), true, click = {
                unionThirdTurnStep12(activity)
            }
        )
    }

    private fun value1OutputLastedStep228(activity: GuideGameActivity) {
        val mPlayCardRet = GuideUtil.mPlayCardRet
        // Replaces the result's brand list with a new single-card list rather than adding to the
        // old one.
        mPlayCardRet?.brands = mutableListOf("5211")
        mPlayCardRet?.seq = 3
        activity.onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    private fun value1OutputLastedStep229(activity: GuideGameActivity) {
        val mSettle = GuideUtil.mSettle
        // seq 4 follows the play result's seq 3, and false is passed as the settle handler's
        // second argument.
        mSettle?.seq = 4
        activity.onGmSothebysSettle(mSettle, false)
    }

    private fun valueBuyStep221(activity: GuideGameActivity) {
        // darkGotCardForMe builds the model, so a null mValue1Util leaves model null and null
        // reaches onCmdGmSothebysGotBrand.
        var model = activity.mValue1Util?.darkGotCardForMe()
        model?.seq = 9
        model?.userId = activity.mGuideUserId
        activity.onCmdGmSothebysGotBrand(model)
    }

    private fun valueBuyStep222(activity: GuideGameActivity) {
        // The flag is written under the enum constant's name before the dialog shows, so it is
        // saved as soon as this step runs.
        PrefsUtil.put(DataUtil.LEARNED.VALUE1.name, 1)
        activity.showCongratulationDialog(
            "哇！恭喜您，本轮只花了40w就买到了一张最高价值60w的卡牌"
        )
    }


    private fun valueThridTurnStep223(activity: GuideGameActivity) {
        // mSettlementUtil supplies the offer model. Its seq 8 falls between the refill's 5 and the
        // got-brand model's 9.
        val model = activity.mSettlementUtil?.offerPrice()
        model?.seq = 8
        activity.onGmSothebysOfferPrice(model)
    }

    private fun valueThridTurnStep224(activity: GuideGameActivity) {
        // Only the first argument is given, so type and flag take their parameter defaults.
        activity.auctionShowOfferPriceDialog(0)
    }


    private fun valueThridTurnStep225(activity: GuideGameActivity) {
        // A null price dialog skips the whole tip, but view20!! throws if the dialog exists
        // without that view.
        activity.setPriceDialog?.let {
            it.showGuideByLimit(
                it.view20!!,
                40,
                20,
                "拿下这张卡牌，40w是一个比较合理的价格",
                "输入好金额后即可点击【出价】，参与竞价"
            )
        }
    }

    private fun valueSecondTurnStep226(activity: GuideGameActivity) {
        val mOutsCard = GuideUtil.mOutsCard
        mOutsCard?.seq = 5
        // Each of the six seats gets its own new single-card list with the same key, so all hands
        // are refilled alike and no list is shared between users.
        mOutsCard?.users = mutableListOf(
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[1]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[2]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[3]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[4]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[5]!!,
                mutableListOf("5411")
            ),
            CmdGmSothebysOutsBrandUserModel(
                GuideUtil.mUserMap[6]!!,
                mutableListOf("5411")
            )
        )

        activity.onCmdGmSothebysOutsBrand(mOutsCard)
    }

    private fun valueSecondTurnStep227(activity: GuideGameActivity) {
        // Anchored to the card-down reminder text. Its click continues with valueSecondTurnStep2.
        GuideUtil.showGuide(
            activity.mBinding.tvCardCardDownRemindText, activity,
            GuideTipsComponent(
                0,
                "每一回合结束后都会给所有用户补充同样数量卡牌，但是第四回合（最后回合）将不会进行补牌哦。",
                0,
                0, 5, 32
            ), true, click = {
                valueSecondTurnStep2(activity)
            }
        )
    }

    fun autoPutCard() {
        // Each delay is measured from this call, not chained, so the steps run at 200, 1200, 1700
        // and 2000 ms, with gaps of 1000, 500 and 300 ms.
        mHandler.postDelayed({ autoPutCardStep242(this) }, 200)
        mHandler.postDelayed({ autoPutCardStep243(this) }, 1200)
        mHandler.postDelayed({ autoPutCardStep244(this) }, 1700)
        mHandler.postDelayed({ autoPutCardStep245(this) }, 2000)
    }

    fun closeAllDialog() {
        // A dialog is closed only when it is visible or showing. A null field fails its check, so
        // calling this with nothing open does nothing.
        if (setPriceDialog?.visibility == View.VISIBLE) {
            setPriceDialog?.removeSelf()
        }
        if (onePriceDialog?.isShowing() == true) {
            onePriceDialog?.dismiss()
        }
        if (mGameViewEvent.onePriceSetDialog?.isShow() == true) {
            mGameViewEvent.onePriceSetDialog?.removeSelf()
        }
        if (mLoanDialog != null && mLoanDialog?.isShowing() == true) {
            mLoanDialog?.dismiss()
        }
        if (mSettleDialog != null && mSettleDialog?.isShow() == true) {
            mSettleDialog?.removeSelf()
        }
    }

    fun darkMeGotCard() {
        // Step 287 runs 2000 ms after step 286, with both delays timed from this call.
        mHandler.postDelayed({ darkMeGotCardStep286(this) }, 1000)
        mHandler.postDelayed({ darkMeGotCardStep287(this) }, 3000)
    }

    fun darkOverValueStep() {
        mHandler.postDelayed({ darkOverValueStepStep289(this) }, 1000)
        mHandler.postDelayed({ darkOverValueStepStep290(this) }, 3000)
    }

    fun darkShowFalseValue() {
        GuideUtil.showGuide(
            mBinding.rlTableCardValue, this,
            GuideTipsComponent(
                1,
                "3号打出了一张【假牌】这里是对这张牌预估亏损价值，在回合结束时到达对应的排名这张牌将亏损相应的钱",
                0,
                0, 3, 16,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                direction = GuideTipsComponent.FINGER_ORIENTATiON.LEFT
            ), true, click = {
                mHandler.postDelayed({
                    // Runs 1000 ms after the tip is clicked. The shared offer model gets seq 9 and
                    // shoot type 4, then goes to onGmSothebysOfferPrice.
                    val mOfferPrice = GuideUtil.mOfferPrice
                    mOfferPrice?.seq = 9
                    mOfferPrice?.shootType = 4
                    onGmSothebysOfferPrice(mOfferPrice)
                }, 1000)
                mHandler.postDelayed({
                    // Runs 3000 ms after the click, which is 2000 ms after the offer above.
                    // Nothing happens if setPriceDialog is null.
                    setPriceDialog?.showGuidePlus5(15)
                }, 3000)
            }
        )
    }

    fun darkThirdTurn() {
        // Turn, end count and cached card JSON are reset at once, before step 288 runs 500 ms
        // later. A null mGuideType skips only the turn update.
        mGuideType?.turn = 3
        GameData.endGameCount = 6
        CardsUtil.jsonCard = null
        mHandler.postDelayed({ darkThirdTurnStep288(this) }, 500)
    }

}
