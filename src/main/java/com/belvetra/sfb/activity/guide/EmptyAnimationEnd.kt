package com.belvetra.sfb.activity.guide

/**
 * 空的动画结束回调
 */
class EmptyAnimationEnd : () -> Unit {

    /**
     * Left empty so callers that require an end callback need not react.
     */
    override fun invoke() {
        // do nothing
    }
}
