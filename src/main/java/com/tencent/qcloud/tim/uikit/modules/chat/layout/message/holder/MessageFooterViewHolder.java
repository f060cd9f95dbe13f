/*
 * Binds a footer row from the message's focus status. The switch shows the row for statuses 1 to 3
 * and hides it for 4, but the call after the switch then sets it GONE for every status, so the row
 * is always hidden once binding finishes.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageFooterViewHolder extends MessageBaseHolder {
    private TextView tvAttention;
    public MessageFooterViewHolder(View itemView) {
        super(itemView);
        tvAttention = itemView.findViewById(R.id.tv_message_attention);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        switch(msg.getFocusStatue()){
            case 1:
                itemView.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemView.setVisibility(View.VISIBLE);
                break;
            case 3:
                itemView.setVisibility(View.VISIBLE);
                break;
            case 4:
                itemView.setVisibility(View.GONE);
                break;

        }
        itemView.setVisibility(View.GONE);
    }


}
