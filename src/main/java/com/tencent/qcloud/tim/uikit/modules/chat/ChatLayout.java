/*
 * Builds one chat screen in code: a vertical layout with the message list above the input, both
 * fed by one ChatProvider that the adapter reads and the ChatManagerKit fills. Every change to
 * that provider refreshes the adapter and scrolls to the end. initDefault must run for the list to
 * get its adapter and for typed messages to be sent. setChatInfo then hands the chat to the
 * adapter and the manager, which clears and reloads the rows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * One chat: its message list above the input. Set chatInfo (after initDefault) to show a chat.
 */
public class ChatLayout extends LinearLayout {

    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    /**
     * Field initializers run in order, so the provider exists before the manager that is built
     * with it.
     */
    private final ChatProvider mProvider = new ChatProvider();
    private final ChatManagerKit mChatManager = new ChatManagerKit(mProvider);
    private final MessageListAdapter mAdapter;
    private ChatInfo mChatInfo;
    private String repeatUserId;
    private boolean isDialog;
    private Fragment mFragment;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMessageLayout = new MessageLayout(context);
        // Height 0 with weight 1 gives the list whatever height the input leaves.
        addView(mMessageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter = new MessageListAdapter(mMessageLayout, mProvider);
        // Fires for every provider change, including a removal or a clear, so each one also
        // scrolls to the last row.
        mProvider.setOnDataChangeListener(() -> {
            mAdapter.notifyDataSetChanged();
            mMessageLayout.scrollToEnd();
        });
    }

    /** Joins the list to its rows and the input to the sending. */
    public void initDefault() {
        // The adapter is set only once; calling initDefault again only replaces the message
        // handler.
        if (mMessageLayout.getAdapter() == null) {
            mMessageLayout.setAdapter(mAdapter);
        }
        mInputLayout.setMessageHandler(msg -> mChatManager.sendMessage(msg, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data is the MessageInfo the manager passed to onSuccess, and that row is already
                // in the list, added when sending started.
                mMessageLayout.onMessageSent((MessageInfo) data, mProvider.mDataSource);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        }));
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        // The adapter gets the chat before the manager clears the rows and asks for history; null
        // makes the manager clear the list and stop listening.
        mAdapter.setChatInfo(chatInfo);
        mChatManager.setChatInfo(chatInfo);
    }

    public String getRepeatUserId() {
        return repeatUserId;
    }

    public void setRepeatUserId(String repeatUserId) {
        this.repeatUserId = repeatUserId;
    }

    public void setIsDialog(boolean isDialog, Fragment fragment) {
        this.isDialog = isDialog;
        mFragment = fragment;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    /** A see-through background, for the chat shown over another page. */
    public void openTrasnlateMode() {
        setBackgroundColor(Color.TRANSPARENT);
        mMessageLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /** With no chat to show, the list and the input are hidden. */
    public void setEmptyMode(boolean empty) {
        // GONE rather than INVISIBLE, so neither part takes space.
        mMessageLayout.setVisibility(empty ? GONE : VISIBLE);
        mInputLayout.setVisibility(empty ? GONE : VISIBLE);
    }
}
