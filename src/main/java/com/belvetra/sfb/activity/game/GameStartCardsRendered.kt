/*
 * After the start cards are rendered, binds the user card events and calls setInVisible(false) on
 * the table-start view. It then loads pag_table_unstart.pag into that view and plays it.
 */
package com.belvetra.sfb.activity.game

import com.belvetra.lib.setInVisible
import com.belvetra.sfb.util.PagUtil

class GameStartCardsRendered(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.mGameViewEvent.bindUserCardEvent(activity,activity.mBinding)
        activity.mBinding.pagTableStart.setInVisible(false)
        PagUtil.loadAnimation(activity,"pag/pag_table_unstart.pag",activity.mBinding.pagTableStart,false,"",1)
        PagUtil.playAnimation(activity.mBinding.pagTableStart,1){
        }
    }
}
