/*
 * Callback that binds the activity's user card events through its mGameViewEvent.
 */
package com.belvetra.sfb.activity.game

class UserCardBinder(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.mGameViewEvent.bindUserCardEvent(activity, activity.mBinding)
    }
}
