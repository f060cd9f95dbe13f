/*
 * Handles a settlement result in the guide game. It clears the table for a positive uid and runs
 * the board animation. It then finds the viewer's score row and renders everyone's settle money
 * and the viewer's own net funds. Last, it branches on the guide type to finish the tutorial.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 游戏结算的入口
 */
class SettleObserver(val activity : GuideGameActivity) : (GmSothebysSettleModel, Boolean, Int) -> Unit {

    /**
     * 结算界面
     */

    override fun invoke(model: GmSothebysSettleModel, autoExit: Boolean, uid: Int) {
        // A uid of zero or below skips clearing the table info.
        if(uid > 0) {
            activity.mRoomViewRender.renderClearTableInfo(uid);
        }

        activity.mGameViewEvent.boardAnimation(activity, false, 500, activity.mBinding, EmptyAnimationEnd())
        val isAudience: Boolean = GameData.isAudience()
        // Audience viewers use the user in seat 0. If no score row matches, find returns null and
        // the !! on the next line throws.
        var myRet = if(!isAudience)       model.scores.find {  it.userId == UserUtil.mUserInfo!!.user_id  }
                        else model.scores.find {  it.userId == activity.mRoomDetail!!.posInfo[0].userInfo?.user_id  }

        // Net funds are the increase minus loan, interest and deduction. For example, 200 - 50 -
        // 10 - 40 = 100.
        val myMoney : Int = (
                myRet!!.incrFunds - myRet.loanFunds - myRet.interest -  myRet.deductionFunds)

        activity.mRoomViewRender.renderUserSettleMoney(activity, model)

        // 渲染我的财富金额
        activity.mRoomViewRender.renderMyMoney(myMoney)
        // A null guide type matches neither branch, so only the rendering above takes place.
        if (activity.mGuideType?.type == 8) {
            // Stores the learned flag before the dialog is shown.
            PrefsUtil.putInt(DataUtil.LEARNED.SFB.name, 1)
            activity.showCongratulationDialog(
                "恭喜你完成了决战苏富比特有玩法学习",
                1
            )
        } else if (activity.mGuideType?.type == 22) {
            val onceView = activity.mBinding.tvCardDownRemindText
            val guideTips1 = GuideTipsComponent(
                0,
                "现在展示的是上一回合每个用户赚取的财富",
                0,
                0,
                5,
                32
            )
            GuideUtil.showGuide(
                onceView,
                activity,
                guideTips1,
                true,
                click = CongratulationAction(activity)
            )

        }
    }

}
