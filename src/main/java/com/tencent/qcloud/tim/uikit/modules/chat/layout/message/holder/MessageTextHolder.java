/*
 * A text row whose body is one TextView made in code; getVariableLayout returns 0, so nothing is
 * inflated. initVariableViews runs on every bind but adds the view only once. layoutVariableViews
 * then shows the message's extra.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A text message row.
 */
public class MessageTextHolder extends MessageContentHolder {

    private TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void initVariableViews() {
        if (msgBodyText == null) {
            msgBodyText = new TextView(rootView.getContext());
            msgContentFrame.addView(msgBodyText);
        }
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgBodyText.setText(String.valueOf(msg.getExtra()));
    }
}
