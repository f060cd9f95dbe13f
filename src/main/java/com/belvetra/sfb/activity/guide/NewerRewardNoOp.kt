package com.belvetra.sfb.activity.guide

/**
 * 空实现
 */
class NewerRewardNoOp : () -> Unit {

    /**
     * Left empty so callers that require a callback need not react.
     */
    override fun invoke() {
        // do nothing
    }
}
