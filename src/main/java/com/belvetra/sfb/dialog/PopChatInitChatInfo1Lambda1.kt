/*
 * Callback with no arguments whose invocation does nothing at all.
 */
package com.belvetra.sfb.dialog

class PopChatInitChatInfo1Lambda1 :
    () -> Unit {
    override fun invoke() {}

}
