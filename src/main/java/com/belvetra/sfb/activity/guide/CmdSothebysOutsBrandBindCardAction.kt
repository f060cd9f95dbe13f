/*
 * Callback that rebinds the user card events on the guide activity's binding.
 */
package com.belvetra.sfb.activity.guide

/**
 * 手牌渲染完成后绑定事件
 */
class CmdSothebysOutsBrandBindCardAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mGameViewEvent.bindUserCardEvent(activity,activity.mBinding)
    }

}
