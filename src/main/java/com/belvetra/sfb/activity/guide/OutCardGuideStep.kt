package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * Each step is a function object whose onFinish starts the next, so the tips show in order: this
 * one, OutCardFollowUpStep, then OutCardGameDelayedPlay.
 */
class OutCardGuideStep(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            activity.mBinding.tvCardDownRemindText, activity, GuideTipsComponent(
                0, "前期局势不明，需根据手牌制定出牌策略", 0, 0, 5, 32
            ), true, click = OutCardFollowUpStep(activity)
        )
    }
}

class OutCardFollowUpStep(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            activity.mBinding.tvCardDownRemindText, activity, GuideTipsComponent(
                0, "可在前期打出低星卡累计卡牌价值，后期出售高星卡从而获得更高的收益。", 0, 0, 5, 32
            ), true, click = OutCardGameDelayedPlay(activity)
        )
    }
}
