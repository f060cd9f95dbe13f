/*
 * Rebinds the player card events, then loads the pag_table_unstart animation into pagTableStart,
 * plays it and checks the deal.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.lib.setInVisible
import com.belvetra.sfb.util.PagUtil

//认识桌面动画完成再次调用绑定桌面玩家事件
class GameStartTableAction(private val activity: GuideGameActivity):() ->Unit{
    override fun invoke() {
        activity.mGameViewEvent.bindUserCardEvent(activity,activity.mBinding)

        activity.mBinding.pagTableStart.setInVisible(false)
        PagUtil.loadAnimation(
            activity,
            "pag/pag_table_unstart.pag", activity.mBinding.pagTableStart, false, "", 1
        )
        // Nothing is chained to this animation's completion, and checkDealSuccess is called as
        // soon as playAnimation returns.
        PagUtil.playAnimation(activity.mBinding.pagTableStart, 1, GameStartTableEmptyAction)
        activity.checkDealSuccess()
    }

}
