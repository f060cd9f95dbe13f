/*
 * Singleton no-argument callback whose invoke returns without any effect.
 */
package com.belvetra.sfb.view.chat

object MsgViewInitChatInfoNoop : Function0<Unit> {
  override fun invoke() {

  }
}
