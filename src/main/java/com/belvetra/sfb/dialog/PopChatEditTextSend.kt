/*
 * Sends a text through the chat input by putting it in the text box and then sending from there.
 */
package com.belvetra.sfb.dialog

class PopChatEditTextSend(private val chat: PopChat) :
    (String) -> Unit {
    override fun invoke(text: String) {
        // Empty or whitespace-only text is dropped, so the box is left alone.
        if (text.isNotEmpty() && !text.isBlank()) {
            chat!!.binding.chatLayout.inputLayout.mTextInput.setText(text)
            chat.binding.chatLayout.inputLayout.sendTextMsg()
        }
    }

}
