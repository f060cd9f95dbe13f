/*
 * Runs the activity's card-binding event, passing the activity and its view binding.
 */
package com.belvetra.sfb.activity.guide

/**
 * 绑定事件
 */
class BindUserCardAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mGameViewEvent.bindUserCardEvent(activity, activity.mBinding)
    }
}
