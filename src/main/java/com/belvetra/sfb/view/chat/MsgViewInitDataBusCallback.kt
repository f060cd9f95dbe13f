/*
 * Puts a received string into the chat input field and then calls sendTextMsg on that input
 * layout.
 */
package com.belvetra.sfb.view.chat

class MsgViewInitDataBusCallback(
  private val view: MsgView,
) : Function1<String, Unit> {
  override fun invoke(text: String) {
    // An empty string or whitespace such as two spaces is skipped, so nothing is placed or sent.
    if (text.length > 0 && !text.isBlank()) {
      view.binding.chatLayout.inputLayout.mTextInput.setText(text)
      view.binding.chatLayout.inputLayout.sendTextMsg()
    }
  }
}
