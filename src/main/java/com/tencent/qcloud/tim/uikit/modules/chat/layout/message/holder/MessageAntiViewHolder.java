/*
 * Renders a fraud-warning chat row. When the message's custom payload is JSON tagged
 * custom_msg_fraud_msg, its param text is shown with a styled, clickable report link appended.
 * Tapping the link posts an EventBus event carrying the sender's ID, and whatever subscribes to
 * chat_to_report decides what happens next.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.AnitParam;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.CommenUtils;
import com.tencent.qcloud.tim.uikit.wedgit.ChangingText;
import com.belvetra.lib.model.EventBusModel;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import json.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageAntiViewHolder extends MessageBaseHolder {
    private final RelativeLayout attentionLayout;
    private final ChangingText tvAttention;
    private View rootview;

    public MessageAntiViewHolder(View itemView) {
        super(itemView);
        rootview = itemView;
        attentionLayout = rootView.findViewById(R.id.ra_attention_group);
        tvAttention = rootView.findViewById(R.id.tv_group_attention);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        if (msg.getExtra() != null) {
            try {
                // The text comes from the custom element's bytes decoded as UTF-8, not from
                // getExtra; getExtra only decides whether decoding is tried.
                String extra = new String(msg.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
                JSONObject jsonObject = new JSONObject(extra);
                // getString throws when custom_type is absent. That, bad JSON, a null custom
                // element or a bad param all land in the empty catch, which leaves the text view
                // as it was last bound.
                if (jsonObject.getString("custom_type").equals("custom_msg_fraud_msg")) {
                    AnitParam mMessageSenttParam = JsonUtils.fromJson(jsonObject.getString("param"), AnitParam.class);
                    // LinkMovementMethod lets the clickable span receive taps; without it the link
                    // would render but not react.
                    tvAttention.setMovementMethod(new LinkMovementMethod());
                    // clicking the trailing link asks the app to open the report page for the sender
                    tvAttention.setText(CommenUtils.INSTANCE.getBoldSpanString(mMessageSenttParam.getTextMessag()+" 我要举报>", " 我要举报>", R.style.text_style_blue1, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The map is built at tap time from the message captured when this row
                            // was bound, and the callback returns null as its Unit result.
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", msg.getTimMessage().getSender());
                            EventBus.getDefault().post(new EventBusModel("chat_to_report", map));
                            return null;
                        }
                    }));
                }
            } catch (Exception e) {

            }
        }

    }
}
