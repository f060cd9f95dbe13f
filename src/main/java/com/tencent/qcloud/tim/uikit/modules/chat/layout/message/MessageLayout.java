/*
 * A RecyclerView for the chat's messages that stacks its rows from the bottom and holds two
 * listeners. MessageListAdapter reads the long-click listener back at every bind, so setting it
 * rebinds the adapter. The send listener only receives what onMessageSent passes on.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * The chat's message list.
 */
public class MessageLayout extends RecyclerView {

    public interface OnItemLongClickListener {
        void onMessageLongClick(android.view.View view, int position, MessageInfo messageInfo);

        void onContentLongClick(android.view.View view, int position, MessageInfo messageInfo);

        void onUserIconClick(android.view.View view, int position, MessageInfo messageInfo);
    }

    public interface OnMessageSendListener {
        void setOnMessageSendListener(MessageInfo messageInfo, List<MessageInfo> messageList);
    }

    private OnItemLongClickListener mOnItemLongClickListener;
    private OnMessageSendListener mOnMessageSendListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // With stackFromEnd, a list shorter than the view sits against the bottom edge, next to
        // the input row.
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        if (getAdapter() != null) {
            // Holders get the listener only in onBindViewHolder, so every row is rebound to pick
            // up the new one. Rows stay bound to the old listener until this runs.
            getAdapter().notifyDataSetChanged();
        }
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return mOnItemLongClickListener;
    }

    public void onMessageSendListener(OnMessageSendListener listener) {
        mOnMessageSendListener = listener;
    }

    /** Told by the chat once a message of the user has been sent. */
    public void onMessageSent(MessageInfo messageInfo, List<MessageInfo> messageList) {
        if (mOnMessageSendListener != null) {
            // With no listener set, the report is dropped.
            mOnMessageSendListener.setOnMessageSendListener(messageInfo, messageList);
        }
    }

    public void scrollToEnd() {
        // The check avoids scrolling to position -1 on an empty adapter. With MessageListAdapter
        // the last item is always the footer row, so this scrolls to the footer.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
