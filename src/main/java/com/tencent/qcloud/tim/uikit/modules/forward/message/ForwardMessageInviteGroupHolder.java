/*
 * Forwarded-message holder for group invites. It supplies the invite layout and finds the reminder
 * text, the group icon and the join button. On each bind it decodes the custom payload as UTF-8
 * JSON and reads custom_type. layoutVariableViews changes none of the found views.
 */
package com.tencent.qcloud.tim.uikit.modules.forward.message;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ForwardMessageInviteGroupHolder extends ForwardMessageBaseHolder {
    private TextView msgJoin;
    private TextView btnJoin;
    private UserIconView groupIcon;

    public ForwardMessageInviteGroupHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_invite_group;
    }

    @Override
    public void initVariableViews() {
        // The three view fields stay null until this method has run.
        msgJoin = rootView.findViewById(R.id.tv_join_remind);
        groupIcon = rootView.findViewById(R.id.group_icon);
        btnJoin = rootView.findViewById(R.id.btn_join);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {

        if (msg.getExtra() != null) {
            try {
            String extra = new String(msg.getTimMessage().getCustomElem().getData(), "UTF-8");
            JSONObject jsonObject = null;
                jsonObject = new JSONObject(extra);
                String type = jsonObject.getString("custom_type");
            } catch (UnsupportedEncodingException | JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
