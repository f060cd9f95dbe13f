/*
 * No-op finish callback for the board-hiding animation in GmSothebysEndAction.
 */
package com.belvetra.sfb.activity.guide

object GmSothebysEndBoardEmptyAction : () -> Unit {
    override fun invoke() {
    }

}
