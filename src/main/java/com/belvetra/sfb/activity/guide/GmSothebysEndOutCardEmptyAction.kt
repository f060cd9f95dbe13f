/*
 * No-op finish callback for the second boardAnimation call in GmSothebysEndAction.
 */
package com.belvetra.sfb.activity.guide

object GmSothebysEndOutCardEmptyAction : () -> Unit {
    override fun invoke() {
    }

}
