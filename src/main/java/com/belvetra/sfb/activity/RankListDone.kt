/*
 * No-op callback object: invoking it takes no arguments and does nothing.
 */
package com.belvetra.sfb.activity

object RankListDone: ()->Unit{
    override fun invoke() {

    }
}
