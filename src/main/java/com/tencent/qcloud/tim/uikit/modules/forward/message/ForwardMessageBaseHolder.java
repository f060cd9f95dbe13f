package com.tencent.qcloud.tim.uikit.modules.forward.message;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;

/**
 * Base of the rows of a forwarded-messages view; laid out like a chat row.
 */
public abstract class ForwardMessageBaseHolder extends MessageContentHolder {

    public ForwardMessageBaseHolder(View itemView) {
        super(itemView);
    }
}
