/*
 * No-op callback; invoking it has no effect and returns Unit.
 */
package com.belvetra.sfb.activity.guide

object GmSothebysSettleEmptyAction: () -> Unit {
    override fun invoke() {

    }

}
