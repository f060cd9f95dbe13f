/*
 * Does nothing when invoked, usable as an empty callback.
 */
package com.belvetra.sfb.util.gameUtil

object CurrentWinsCardsPartCountAction4 : () -> Unit {
    override fun invoke() {

    }
}
