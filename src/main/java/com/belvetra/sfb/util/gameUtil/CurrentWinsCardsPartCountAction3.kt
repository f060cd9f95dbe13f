/*
 * Does nothing when invoked, usable as an empty callback.
 */
package com.belvetra.sfb.util.gameUtil

object CurrentWinsCardsPartCountAction3 : () -> Unit {
    override fun invoke() {

    }
}
