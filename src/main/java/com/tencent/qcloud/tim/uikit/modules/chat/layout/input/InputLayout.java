/*
 * Builds the chat's input row in code: a single-line text field that takes the spare width, then a
 * send button. A keyboard editor action and a button tap both call sendTextMsg. It wraps the typed
 * text in a text MessageInfo and hands it to the MessageHandler set through setMessageHandler.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * The chat's input: a text field and a send button.
 */
public class InputLayout extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public EditText mTextInput;
    private Button mSendButton;
    private MessageHandler mMessageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTextInput = new EditText(context);
        mTextInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mTextInput.setSingleLine(true);
        // The listener ignores actionId and always returns true, so any editor action from this
        // field sends and is consumed.
        mTextInput.setOnEditorActionListener((v, actionId, event) -> {
            sendTextMsg();
            return true;
        });
        addView(mTextInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        mSendButton.setOnClickListener(v -> sendTextMsg());
        addView(mSendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /** Sends what the field holds, if anything, and empties it. */
    public void sendTextMsg() {
        String text = mTextInput.getText().toString();
        // Text that is empty after trimming is not sent, but non-empty text is sent untrimmed.
        // With no handler set the call returns early, so the typed text stays in the field.
        if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) {
            return;
        }
        mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        // The field is cleared only after the handler has taken the message.
        mTextInput.setText("");
    }
}
