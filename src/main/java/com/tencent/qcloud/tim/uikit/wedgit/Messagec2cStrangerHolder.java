/*
 * Holder for a stranger-chat notice that fills its two text views with fixed Chinese notices about
 * the five-message limit between non-friends.
 */
package com.tencent.qcloud.tim.uikit.wedgit;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageEmptyHolder;

public class Messagec2cStrangerHolder extends MessageEmptyHolder {
    private TextView tvone;
    private TextView tvsec;
    public Messagec2cStrangerHolder(View itemView) {
        super(itemView);
        tvone = itemView.findViewById(R.id.tv_group_attention);
        tvsec = itemView.findViewById(R.id.tv_group_attention_sec);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.c2c_stranger_layout;
    }

    @Override
    public void initVariableViews() {
        // Both texts are hard-coded strings rather than resources, and they are set in
        // initVariableViews, not on each bind.
        tvone.setText("由于你们不是好友关系,你只能发送5条消息");
        tvsec.setText("指导成为好友或者收到对方回复");
    }
}
