/*
 * Keeps one chat's rows in a ChatProvider in step with the IM SDK. setChatInfo clears the rows,
 * re-registers this object as the SDK's message listener and requests one page of older cloud
 * messages. Incoming messages for the current chat are added and marked read. Sent messages are
 * added before the SDK replies, and deleted or revoked ones are removed by looking the message up
 * in the list.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Collections;
import java.util.List;

/**
 * Loads, sends, receives, deletes and revokes the messages of one chat into its ChatProvider.
 */
public class ChatManagerKit extends V2TIMAdvancedMsgListener {
    private static final String TAG = "ChatManagerKit";
    /**
     * The size of the single history page that setChatInfo requests.
     */
    private static final int MSG_PAGE_COUNT = 20;

    private final ChatProvider mProvider;
    private ChatInfo mChatInfo;

    public ChatManagerKit(ChatProvider provider) {
        mProvider = provider;
    }

    /**
     * Needs a chat: every caller returns early when mChatInfo is null, before reaching this.
     */
    private boolean isGroup() {
        return mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** Shows the chat: its latest messages, then every new one. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mProvider.clear();
        // The listener is removed before any add, so repeated calls do not stack registrations,
        // and a null chat leaves this object not listening, with an empty list.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        if (chatInfo == null) {
            return;
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setCount(MSG_PAGE_COUNT);
        if (isGroup()) {
            option.setGroupID(chatInfo.getId());
        } else {
            option.setUserID(chatInfo.getId());
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // Drops a page for a chat that was replaced while loading: set chat A, then B, and
                // A's late page arrives when chatInfo is no longer the current one.
                if (chatInfo != mChatInfo) return;
                List<MessageInfo> list = MessageInfoUtil.createMessageInfoList(messages);
                // Reversed into the provider's oldest-first order; addOlder then puts the page
                // above any rows that arrived meanwhile.
                Collections.reverse(list);
                mProvider.addOlder(list);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "getHistoryMessageList failed, code: " + code + ", desc: " + desc);
            }
        });
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        if (mChatInfo == null || msg == null) return;
        // Group chats match on group id. One-to-one chats need a message with no group id whose
        // sender is the partner, so messages from other senders and group messages are skipped.
        boolean mine = isGroup() ? mChatInfo.getId() != null && mChatInfo.getId().equals(msg.getGroupID())
                : (msg.getGroupID() == null || msg.getGroupID().isEmpty()) && mChatInfo.getId() != null && mChatInfo.getId().equals(msg.getSender());
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        if (mine && info != null) {
            mProvider.add(info);
            if (isGroup()) {
                // Read marks are sent with a null callback, so their outcome is not checked.
                V2TIMManager.getMessageManager().markGroupMessageAsRead(mChatInfo.getId(), null);
            } else {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
            }
        }
    }

    /** Shows the message at once and sends it to this chat. */
    public void sendMessage(MessageInfo info, IUIKitCallBack callBack) {
        // Without a chat, nothing is added and callBack is never called.
        if (mChatInfo == null) return;
        // The row shows at once. Success stamps it with the server time and an error keeps it, and
        // both then refresh the list.
        mProvider.add(info);
        String id = mChatInfo.getId();
        // For one-to-one chats the id is the receiver, for groups the group id; the other argument
        // is left null.
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), isGroup() ? null : id, isGroup() ? id : null,
                1, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        info.setMsgTime(message.getTimestamp());
                        mProvider.changed();
                        if (callBack != null) callBack.onSuccess(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mProvider.changed();
                        if (callBack != null) callBack.onError(TAG, code, desc);
                    }
                });
    }

    /** Deletes the message; the row is found by the message, whatever position says. */
    public void deleteMessage(int position, MessageInfo info) {
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(info.getTimMessage()), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The row is found by equals rather than by position; if it is gone, as after a
                // clear, indexOf gives -1 and remove does nothing.
                mProvider.remove(mProvider.mDataSource.indexOf(info));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Revokes the message and takes its row out of the list. */
    public void revokeMessage(int position, MessageInfo info) {
        V2TIMManager.getMessageManager().revokeMessage(info.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mProvider.remove(mProvider.mDataSource.indexOf(info));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
