/*
 * Renders a group-operation notice from a custom message whose JSON payload is tagged
 * custom_msg_group_operation. The operator name and the action text are each turned into a
 * spannable, with the relevant name highlighted in one text style. The row then shows the operator
 * followed by the action. Names that match the logged-in user are replaced by "你" ("you") before
 * highlighting.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBeanParam;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.belvetra.lib.base.BaseApplication;
import com.belvetra.lib.tools.user.UserUtil;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.JsonUtils;

import org.json.JSONObject;

public class MessageGroupAttentionViewHolder extends MessageBaseHolder {
    private View rootview;
    private final RelativeLayout attentionLayout;
    private final TextView tvAttention;

    public MessageGroupAttentionViewHolder(View itemView) {
        super(itemView);
        rootview = itemView;
        attentionLayout = rootView.findViewById(R.id.ra_attention_group);
        tvAttention = rootView.findViewById(R.id.tv_group_attention);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        if (msg.getExtra() != null) {
            try {
                String extra = new String(msg.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
                JSONObject jsonObject = new JSONObject(extra);
                if (jsonObject.getString("custom_type").equals("custom_msg_group_operation")) {
                    GroupMessageBeanParam mMessageSenttParam = JsonUtils.fromJson(jsonObject.getString("param"), GroupMessageBeanParam.class);
                    String zh = mMessageSenttParam.getOperatorName();
                    String str = mMessageSenttParam.getActionUserName();
                    // the current user is shown as "你"
                    if (mMessageSenttParam.getOperatorId() == Long.valueOf(UserUtil.INSTANCE.getMUserInfo().getUser_id())){
                        zh = "你";
                    }
                    // The same check is applied to the user the action was done to; here only str
                    // changes.
                    if (mMessageSenttParam.getActionId() == Long.valueOf(UserUtil.INSTANCE.getMUserInfo().getUser_id())){
                        str = "你";
                    }
                    String mr = mMessageSenttParam.getAction();
                            // Every occurrence of the action user's name in the action text is
                            // swapped for "你" too, so str can still be found. For example, with
                            // action user B as the current user and an action text of "B left", mr
                            // becomes "你 left".
                            if (str.equals("你")) {
                                mr = mr.replace(mMessageSenttParam.getActionUserName(), "你");
                            }
                    SpannableStringBuilder cliageble_zh = new SpannableStringBuilder(mr);
                    // Pattern.quote makes names containing regex characters match literally. Only
                    // the first match in mr is highlighted, and if str does not occur the action
                    // text stays unstyled.
                    Pattern pattern_one = Pattern.compile(Pattern.quote(str));
                    Matcher matcher_one = pattern_one.matcher(mr);
                    if (matcher_one.find())
                        cliageble_zh.setSpan(new TextAppearanceSpan(BaseApplication.application, R.style.text_b6_a081ff), matcher_one.start(), matcher_one.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableStringBuilder cliageble_zh_one = new SpannableStringBuilder(zh);
                    // zh is matched against itself, so any non-empty zh is highlighted in full.
                    Pattern pattern_two = Pattern.compile(Pattern.quote(zh));
                    Matcher matcher_two = pattern_two.matcher(zh);
                    if (matcher_two.find())
                        cliageble_zh_one.setSpan(new TextAppearanceSpan(BaseApplication.application, R.style.text_b6_a081ff), matcher_two.start(), matcher_two.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The views are looked up again from rootView rather than taken from the
                    // fields, and the group layout is made visible on each matching bind.
                    RelativeLayout relativeLayout = rootView.findViewById(R.id.ra_attention_group);
                    TextView zh_attention_sower = rootView.findViewById(R.id.tv_group_attention);
                    relativeLayout.setVisibility(View.VISIBLE);
                    // append modifies cliageble_zh_one in place, giving the operator name directly
                    // followed by the action text with no separator added.
                    zh_attention_sower.setText(cliageble_zh_one.append(cliageble_zh));
                }
            } catch (Exception e) {

            }
        }

    }
}
