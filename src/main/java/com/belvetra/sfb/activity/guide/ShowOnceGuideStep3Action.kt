/*
 * Runs mUnionUtil's third one-time guide step, or does nothing when mUnionUtil is null.
 */
package com.belvetra.sfb.activity.guide

class ShowOnceGuideStep3Action(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mUnionUtil?.showOnceGuideStep3()
    }
}
