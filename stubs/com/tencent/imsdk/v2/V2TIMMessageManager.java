package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK (not served on Maven Central): makes, sends, stores and pages
 * messages in memory. A message is kept in the conversation of its sender and of each receiver;
 * one whose sender is not the logged-in user is delivered to the V2TIMAdvancedMsgListeners.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private long seq;

    V2TIMMessageManager() {
    }

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = data;
        return message;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends to one user (receiver) or to a group (groupID). The sender is the logged-in user unless
     * the server stand-in set another one. Returns the message ID.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored and onProgress is never called;
        // unlike the Tencent SDK, which sends through its server, this stub stores the message in
        // memory even when onlineUserOnly is true.
        String msgID = "msg-" + System.nanoTime();
        im().post(() -> {
            V2TIMManager im = im();
            String sender = message.sender != null ? message.sender : im.loginUser;
            if (sender == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            boolean toGroup = !V2TIMManager.empty(groupID);
            if (!toGroup && V2TIMManager.empty(receiver)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
                return;
            }
            if (toGroup && !im.groups.containsKey(groupID)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!toGroup && V2TIMManager.setOf(im.blacklists, receiver).contains(sender)) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMManager.fail(callback, V2TIMManager.ERR_IN_BLACKLIST, "in the receiver's blacklist");
                return;
            }
            message.msgID = msgID;
            message.sender = sender;
            message.nickName = im.nameOf(sender);
            message.faceUrl = im.profileOf(sender).faceUrl;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.seq = ++seq;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            boolean received;
            if (toGroup) {
                message.groupID = groupID;
                Set<String> all = V2TIMManager.setOf(im.members, groupID);
                for (String member : all) store(member, message, null, groupID, !member.equals(sender));
                if (!all.contains(sender)) store(sender, message, null, groupID, false);
                received = im.loginUser != null && !sender.equals(im.loginUser) && all.contains(im.loginUser);
            } else {
                message.userID = receiver;
                store(sender, message, receiver, null, false);
                if (!receiver.equals(sender)) store(receiver, message, sender, null, true);
                received = receiver.equals(im.loginUser) && !sender.equals(im.loginUser);
            }
            V2TIMManager.ok(callback, message);
            if (received) {
                for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
            }
        });
        return msgID;
    }

    /** Puts the message in one user's conversation with peerID or groupID. */
    private void store(String owner, V2TIMMessage message, String peerID, String groupID, boolean unread) {
        V2TIMManager im = im();
        String id = groupID != null ? "group_" + groupID : "c2c_" + peerID;
        Map<String, V2TIMConversation> map = im.conversationsOf(owner);
        V2TIMConversation conversation = map.get(id);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation();
            conversation.conversationID = id;
            conversation.type = groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            conversation.userID = peerID;
            conversation.groupID = groupID;
            map.put(id, conversation);
        }
        conversation.messages.add(message);
        if (!message.excludedFromLastMessage) conversation.lastMessage = message;
        if (unread) conversation.unreadCount++;
        conversation.orderKey = message.timestamp * 1000000L + message.seq;
        if (owner.equals(im.loginUser)) {
            V2TIMConversationManager.changed(conversation, isNew);
        }
    }

    private V2TIMConversation conversationOf(String userID, String groupID) {
        V2TIMManager im = im();
        if (im.loginUser == null) return null;
        String id = V2TIMManager.empty(groupID) ? "c2c_" + userID : "group_" + groupID;
        return im.conversationsOf(im.loginUser).get(id);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        im().post(() -> {
            if (im().loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMMessage> result = new ArrayList<>();
            V2TIMConversation conversation = conversationOf(option.userID, option.groupID);
            if (conversation != null) {
                List<V2TIMMessage> all = conversation.messages;
                int at = option.lastMsg == null ? -1 : all.indexOf(option.lastMsg);
                // Cloud and local types are handled alike here, both paged from the in-memory
                // list, whereas the Tencent SDK fetches the cloud types from its server.
                boolean older = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                        || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
                if (older) {
                    for (int i = (at < 0 ? all.size() : at) - 1; i >= 0 && result.size() < option.count; i--) {
                        result.add(all.get(i));
                    }
                } else {
                    for (int i = at + 1; i < all.size() && result.size() < option.count; i++) {
                        result.add(all.get(i));
                    }
                }
            }
            V2TIMManager.ok(callback, result);
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markAsRead(userID, null, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markAsRead(null, groupID, callback);
    }

    private void markAsRead(String userID, String groupID, V2TIMCallback callback) {
        im().post(() -> {
            V2TIMConversation conversation = conversationOf(userID, groupID);
            if (conversation != null && conversation.unreadCount > 0) {
                conversation.unreadCount = 0;
                V2TIMConversationManager.changed(conversation, false);
            }
            V2TIMManager.ok(callback);
        });
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        im().post(() -> {
            V2TIMConversation conversation = conversationOf(userID, null);
            if (conversation != null) {
                conversation.messages.clear();
                conversation.lastMessage = null;
                conversation.unreadCount = 0;
                V2TIMConversationManager.changed(conversation, false);
            }
            V2TIMManager.ok(callback);
        });
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        // groupID and opt are ignored and the call always succeeds, unlike the Tencent SDK, which
        // stores the option on its server.
        im().post(() -> V2TIMManager.ok(callback));
    }

    /** Marks the message revoked (status 6) wherever it is kept. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        im().post(() -> {
            if (!message.isSelf()) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NO_PERMISSION, "not your message");
                return;
            }
            // Only the status changes here and no other user is told, unlike the Tencent SDK,
            // which reports the revoke to the other party's onRecvMessageRevoked listener.
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            V2TIMConversation conversation = conversationOf(message.userID, message.groupID);
            if (conversation != null) V2TIMConversationManager.changed(conversation, false);
            V2TIMManager.ok(callback);
        });
    }

    /** Deletes messages from the logged-in user's conversations. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        im().post(() -> {
            V2TIMManager im = im();
            if (im.loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (V2TIMConversation conversation : im.conversationsOf(im.loginUser).values()) {
                if (conversation.messages.removeAll(messages)) {
                    List<V2TIMMessage> left = new ArrayList<>(conversation.messages);
                    Collections.reverse(left);
                    conversation.lastMessage = null;
                    for (V2TIMMessage m : left) {
                        if (!m.excludedFromLastMessage) {
                            conversation.lastMessage = m;
                            break;
                        }
                    }
                    V2TIMConversationManager.changed(conversation, false);
                }
            }
            V2TIMManager.ok(callback);
        });
    }
}
