/*
 * Singleton cancel callback for the type-100 mascot dialog; invoke does nothing.
 */
package com.belvetra.sfb.activity.guide

object SettleGuideOtherCancelAction : () -> Unit {
    override fun invoke() {
    }
}
