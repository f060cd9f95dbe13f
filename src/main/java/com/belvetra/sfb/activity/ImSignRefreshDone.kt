/*
 * No-op completion callback that ImSignRefreshCheck hands to refreshIMSign; it does nothing.
 */
package com.belvetra.sfb.activity

object ImSignRefreshDone : () -> Unit {
    override fun invoke() {

    }
}
