/*
 * No-op callback object: invoking it takes no arguments and does nothing.
 */
package com.belvetra.sfb.activity

object FriendMessageDone : () -> Unit {
    override fun invoke() {}
}
