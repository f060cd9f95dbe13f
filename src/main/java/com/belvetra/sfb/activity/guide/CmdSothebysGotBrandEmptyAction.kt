/*
 * A no-op callback object: invoking it does nothing and returns Unit.
 */
package com.belvetra.sfb.activity.guide

object CmdSothebysGotBrandEmptyAction : () -> Unit {
    override fun invoke() {

    }

}
