/*
 * Maps the list positions of a chat to rows in three parts: an optional stranger header, one row
 * per entry of the provider's mDataSource, and a footer that is always last. Text messages get
 * TYPE_TEXT. Other messages are typed by the custom_type field of the JSON in their extra.
 * onCreateViewHolder picks a holder class per type. onBindViewHolder gives each holder the list's
 * current listener and the MessageInfo at the position shifted past the header.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageAntiViewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageFooterViewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageGroupAttentionViewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageInviteGroupHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.wedgit.Messagec2cStrangerHolder;

import org.json.JSONObject;

/**
 * Rows of the chat list: a stranger notice on top of a one-to-one chat with a non-friend, the
 * messages (text, and custom ones by their custom_type), and a footer.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageBaseHolder> {

    /**
     * View-type ids returned by getItemViewType. TYPE_CUSTOM has no case in onCreateViewHolder and
     * falls to its default branch.
     */
    static final int TYPE_TEXT = 0;
    static final int TYPE_CUSTOM = 1;
    static final int TYPE_ANTI = 2;
    static final int TYPE_GROUP_OPERATION = 3;
    static final int TYPE_STRANGER = 4;
    static final int TYPE_FOOTER = 5;

    private final MessageLayout mLayout;
    private final ChatProvider mProvider;
    private ChatInfo mChatInfo;

    public MessageListAdapter(MessageLayout layout, ChatProvider provider) {
        mLayout = layout;
        mProvider = provider;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        // The header can appear or vanish with the chat info, which shifts every message position,
        // so the whole list is rebound.
        notifyDataSetChanged();
    }

    private boolean hasHeader() {
        // The header shows only for a one-to-one chat whose partner is not a friend. Without chat
        // info there is no header.
        return mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_C2C && !mChatInfo.isFriends();
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The header adds 0 or 1, and the final 1 is the footer. Example: a non-friend one-to-one
        // chat with 3 messages has 5 items. Position 0 is the header, 1 to 3 are messages 0 to 2,
        // and 4 is the footer. With no messages and no header the count is 1.
        return headerCount() + mProvider.mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_STRANGER;
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        // The header is checked before this, so position minus headerCount is a valid index into
        // the data source.
        MessageInfo info = mProvider.mDataSource.get(position - headerCount());
        if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) return TYPE_TEXT;
        String type = "";
        try {
            // Extra that is not a JSON object (null becomes the string "null") throws. The
            // exception is swallowed, type stays empty, and the message ends up as TYPE_CUSTOM.
            type = new JSONObject(String.valueOf(info.getExtra())).optString("custom_type");
        } catch (Exception e) {
        }
        if ("custom_msg_fraud_msg".equals(type)) return TYPE_ANTI;
        if ("custom_msg_group_operation".equals(type)) return TYPE_GROUP_OPERATION;
        return TYPE_CUSTOM;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_TEXT:
                // Message rows are built in code by createRow so the holder can find its avatars
                // and content frame by tag.
                return new MessageTextHolder(MessageContentHolder.createRow(parent));
            case TYPE_ANTI:
                // The fraud notice, the group-operation notice and the footer all inflate the same
                // tip layout and differ only in their holder class.
                return new MessageAntiViewHolder(inflater.inflate(R.layout.message_adapter_item_tip, parent, false));
            case TYPE_GROUP_OPERATION:
                return new MessageGroupAttentionViewHolder(inflater.inflate(R.layout.message_adapter_item_tip, parent, false));
            case TYPE_STRANGER:
                // The stranger holder is given an empty full-width frame to fill.
                return new Messagec2cStrangerHolder(frame(parent));
            case TYPE_FOOTER:
                return new MessageFooterViewHolder(inflater.inflate(R.layout.message_adapter_item_tip, parent, false));
            default:
                return new MessageInviteGroupHolder(MessageContentHolder.createRow(parent));
        }
    }

    private static FrameLayout frame(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.setOnItemClickListener(mLayout.getOnItemClickListener());
        int type = getItemViewType(position);
        if (type == TYPE_STRANGER || type == TYPE_FOOTER) {
            // The header and footer have no message of their own, so each gets a blank MessageInfo
            // carrying only the chat's focus status, or 0 without chat info.
            MessageInfo info = new MessageInfo();
            info.setFocusStatue(mChatInfo != null ? mChatInfo.getFocusStatue() : 0);
            holder.layoutViews(info, position);
        } else {
            holder.layoutViews(mProvider.mDataSource.get(position - headerCount()), position);
        }
    }
}
