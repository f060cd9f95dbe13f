/*
 * Scripts a tutorial game round by patching the shared message models held in GuideUtil (play-card
 * result, offer price, offer-price result, got-card) and passing them to the activity's own
 * game-event handlers, as if they had arrived from a server. Tip steps are chained through the
 * after callbacks of GuideUtil.showGuide, so each next action starts only once the current tip is
 * dismissed. The models are shared and only patched field by field, so any field a step leaves
 * alone keeps whatever an earlier step wrote. The order in which steps run therefore shapes what
 * each handler receives. Delayed follow-ups, such as the congratulation dialog, are posted on
 * mHandler.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.dialog.guide.GuideSettleDialog
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.UnionUtil

class GuideGameActivity : BaseActivity() {
    /**
     * Passed with !! to renderSettleDialog, so it must be assigned before renderSettleDialogStep
     * runs.
     */
    private var mGuideType: GuideType? = null
    /**
     * Must be initialised before any got-card step or renderSettleDialogStep, or accessing it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler
    private var mSettleDialog: GuideSettleDialog? = null
    /**
     * Written into the play-card userId and into the second fund change of got-card steps, so the
     * tutorial player's own entries carry this id.
     */
    private var mGuideUserId = 10150555L
    private var mUnionUtil: UnionUtil? = null
    private var mRoomViewRender = GuideRoomViewRender()
    /**
     * Set to 2 just before the 4111 and 5311 simulated plays.
     */
    private var mGameSep: Int = 0

    /*
     * 暗标拍卖-假：依次展示两条引导提示
     */
    private fun darkSecondTurn() {
        // The second tip is shown only from the first tip's after callback, so the two tips appear
        // in order and darkSecondTurnAction runs only after both are dismissed.
        GuideUtil.showGuide(
            mBinding.H0,
            this,
            GuideTipsComponent(0, "暗标拍卖-假：以黑色条纹表示，所有用户同时出价，价低者得，未获得卡牌的用户，会将出价的财富上缴给银行。"),
            true, after = {
                GuideUtil.showGuide(
                    mBinding.H0,
                    this,
                    GuideTipsComponent(0, "打出【暗标拍卖-假】的用户，默认不出价。该种卡牌打出后对其他用户具有一定的杀伤作用"),
                    true, after = { darkSecondTurnAction(this) },
                )
            },
        )

    }
    private fun darkThirdTurnStep() {
        // Dismissing this tip hands control to darkThirdTurnAction.
        GuideUtil.showGuide(
            mBinding.H0,
            this,
            GuideTipsComponent(0, "在暗标拍卖中有一类特殊的牌【假牌】仅在【决战苏富比】模式中存在。卡面上以黑色条纹表示唯一不同的是出价最低的用户就得到这张卡牌", 40, 50, 2, 32),
            true,
            after = { darkThirdTurnAction(this) },
        )
    }

    /*
     * 暗标拍卖-假
     * 模拟打出包含4111的卡牌
     */
    private fun showPlayCardsBrand4111() {
        mGameSep = 2
        // The ?.apply makes the patch a no-op if the shared model is null, and the handler is then
        // given null.
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("4111")
        }
        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    /**
     * 拍卖价-假
     * 假玩家出价15
     */
    private fun setOfferPriceStep1(){
        // Patches four fields of the shared offer model, so the handler receives userId 10125664,
        // seq 3, shootType 1 and curPrice 15. Any other field keeps its earlier value.
        GuideUtil.mOfferPrice?.apply {
            userId=10125664L
        }
        GuideUtil.mOfferPrice?.apply {
            seq=3
        }
        GuideUtil.mOfferPrice?.apply {
            shootType=1
        }
        GuideUtil.mOfferPrice?.apply {
            curPrice=15
        }
        onGmSothebysOfferPrice(GuideUtil.mOfferPrice)

    }

    /*
     * 暗标拍卖-假
     * 模拟打出包含5311的卡牌
     */
    private fun showPlayCardsBrand5311() {
        mGameSep = 2
        GuideUtil.mPlayCardRet?.apply {
            // Only this play step writes seq, so later plays that leave seq alone reuse the value
            // 3.
            seq=3
        }
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("5311")
        }


        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)

        mRoomViewRender.renderHideTipsReadyButton()

    }
    /*
     * 暗标拍卖-假
     * 展示卡牌价值说明
     */
    private fun showOnceGuideValueStep() {
        showOnceGuideValue("回合结束时，当前卡牌颜色打出的数量在对应名次可获得的价值")
    }

    /**
     * 暗标拍卖-假
     * 模拟打出包含5411的卡牌
     */
    private fun showPlayCardsBrand5411() {

        // Neither mGameSep nor seq is set here, so both keep the values from the previous step.
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("5411")
        }
        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    private fun darkOverValueStepAction() {
        darkOverValueStep()
    }

    private fun showGuideCardPublicStep() {
        mUnionUtil?.showGuideCardPublic()
    }

    /*
     * 引导-假
     * 引导用户打出包含5521和5311的卡牌
     */
    private fun showPlayCardsBrands5521() {

        // userId stays mGuideUserId for every later play step that does not overwrite it.
        GuideUtil.mPlayCardRet?.apply {
            userId=mGuideUserId
        }
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("5521","5311")
        }

        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    private fun showTableCardGuideStep() {
        // Dismissing this tip ends the step through settleDialogFinished.
        GuideUtil.showGuide(mBinding.D, this,
            GuideTipsComponent(
                1,
                "联合拍卖的拍卖方式由另一种卡牌拍卖方式决定，拍卖方式为：公开拍卖",
                0, 0, 3, 16,
                orientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT
            )
            , true, after = { settleDialogFinished(this) }
        )
    }
    /*
    * 拍卖价-假
    * 假玩家出价15
    * */
    private fun setOfferPriceStep6(){
        GuideUtil.mOfferPrice?.apply {
            userId=10125664L
        }
        GuideUtil.mOfferPrice?.apply {
            seq=3
        }

        GuideUtil.mOfferPrice?.apply {
            shootType=1
        }
        GuideUtil.mOfferPrice?.apply {
            curPrice=15
        }

        onGmSothebysOfferPrice(GuideUtil.mOfferPrice)
    }
    /*
    * 假玩家出价15的结果
    *
    * */
    private fun setOfferPriceRetStep7(){
        // Mirrors the offer of 15 set in setOfferPriceStep6, so the result shows the same bidder
        // and the same price.
        GuideUtil.mOfferPriceRet?.apply {
            userId=10125664
        }

        GuideUtil.mOfferPriceRet?.apply {
            price=15
        }
        GuideUtil.mOfferPriceRet?.apply {
            shootType=1
        }

        onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
    }


    private fun showSettleDialogStep() {
        // Does nothing if mSettleDialog has not been created.
        mSettleDialog?.showDialog()
    }

    private fun renderSettleDialogStep() {
        // Both settleModel and mGuideType must be non-null here. The trailing lambda moves the
        // guide on through settleDialogFinished.
        mRoomViewRender.renderSettleDialog(
            mSettleDialog?.settleModel!!, this, mHandler, mGuideType!!
        ) {
            settleDialogFinished(this)
        }
    }

    private fun setOfferPriceRetStep2(){

        GuideUtil.mOfferPriceRet?.apply {
            userId=10125664
        }
        GuideUtil.mOfferPriceRet?.apply {
            price=15
        }
        GuideUtil.mOfferPriceRet?.apply {
            shootType=1
        }

        onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)

    }
    /*
       * 拍卖-假
       * 模拟假玩家获得卡牌4111，4秒后弹出恭喜对话框
       */
    private fun gotBrandCard4111(){
        // chgFunds must already hold at least two entries, or get(1) throws. In the example, entry
        // 0 gives the bidder -15 and entry 1 gives the guided user +15, which net to zero. This
        // matches the single offer of 15 in userOfferPrices and the "15W" message.
        GuideUtil.mGotCard?.apply {
            seq=4
        }

        GuideUtil.mGotCard?.apply {
            userId=10125664L
        }

        GuideUtil.mGotCard?.apply {
            brands= listOf("4111")
        }
        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            userId=10125664L
        }
        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            incrFunds=-15
        }
        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            userId=mGuideUserId
        }
        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            incrFunds=15
        }
        GuideUtil.mGotCard?.apply {
            userOfferPrices=mutableListOf(OfferPriceShootPriceModel(10125664L,false,15))
        }

        onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        // The sound plays at once, while the congratulation dialog appears 4 × 1000 = 4000 ms
        // later through mHandler.
        mSoundUtil.playChatEffect("我要了", 1)
        mHandler.postDelayed({
            showCongratulationDialog("恭喜您，以15W的价格出售了一张卡牌")
        }, 4L * 1000)

    }
    /*
  * 模拟打出包含512的卡牌
  * 假
  */
    private fun showPlayCardsBrand512(){
        // Only brands changes here, so seq, userId and the other fields keep their values from
        // earlier plays.
        GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("512")
        }
        onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        mRoomViewRender.renderHideTipsReadyButton()
    }

    /*
    * 获得512模拟
    */
    private fun gotBrandCard512(){
        // Same sequence as gotBrandCard4111 with brand 512: seq 4, a -15/+15 fund swap between the
        // bidder and the guided user, and a delayed congratulation dialog.
        GuideUtil.mGotCard?.apply {
            seq=4
        }
        GuideUtil.mGotCard?.apply {
            userId=10125664L
        }
        GuideUtil.mGotCard?.apply {
            brands= listOf("512")
        }
        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            userId=10125664L
        }

        GuideUtil.mGotCard?.chgFunds?.get(0)?.apply {
            incrFunds=-15
        }

        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            userId=mGuideUserId
        }

        GuideUtil.mGotCard?.chgFunds?.get(1)?.apply {
            incrFunds=15
        }

        GuideUtil.mGotCard?.apply {
            userOfferPrices=mutableListOf(OfferPriceShootPriceModel(10125664L,false,15))
        }

        onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        mSoundUtil.playChatEffect("我要了", 1)
        mHandler.postDelayed({
            showCongratulationDialog("恭喜您，以15W的价格出售了一张卡牌")
        }, 4L * 1000)
    }

}
