package com.belvetra.sfb.activity.guide

/**
 * no op
 */
class InitPageNoOp : () -> Unit {

    /**
     * Left empty so callers that require a page-init callback need not react.
     */
    override fun invoke() {
        // do nothing
    }
}
