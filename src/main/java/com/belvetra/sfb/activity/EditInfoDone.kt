/*
 * No-op callback object: invoking it takes no arguments and does nothing.
 */
package com.belvetra.sfb.activity

object EditInfoDone : ()->Unit{
    override fun invoke() {

    }
}
