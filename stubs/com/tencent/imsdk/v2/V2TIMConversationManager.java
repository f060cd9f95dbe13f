/*
 * Keeps each user's conversations in process memory and hands out snapshot copies, where the real
 * SDK syncs conversations with the IM server. Results and listener calls are posted to the main
 * looper. Pinned conversations sort first because their order key is raised by 2^60 in each
 * snapshot.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK (not served on Maven Central): the logged-in user's conversations,
 * newest (and pinned) first. Callers get copies taken when asked; changes reach the
 * V2TIMConversationListeners.
 */
public class V2TIMConversationManager {
    private static final long PINNED = 1L << 60;
    private static final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    /** A copy of the conversation as the logged-in user sees it now. */
    static V2TIMConversation snapshot(V2TIMConversation c) {
        V2TIMManager im = im();
        V2TIMConversation copy = new V2TIMConversation();
        copy.conversationID = c.conversationID;
        copy.type = c.type;
        copy.userID = c.userID;
        copy.groupID = c.groupID;
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            V2TIMGroupInfo group = im.groups.get(c.groupID);
            copy.showName = group != null ? group.groupName : c.groupID;
            copy.faceUrl = group != null ? group.faceUrl : null;
        } else {
            copy.showName = im.nameOf(c.userID);
            copy.faceUrl = im.profileOf(c.userID).faceUrl;
        }
        copy.unreadCount = c.unreadCount;
        copy.lastMessage = c.lastMessage;
        copy.draftText = c.draftText;
        copy.draftTimestamp = c.draftTimestamp;
        copy.pinned = c.pinned;
        copy.orderKey = c.pinned ? c.orderKey + PINNED : c.orderKey;
        return copy;
    }

    static void changed(V2TIMConversation conversation, boolean isNew) {
        List<V2TIMConversation> list = Collections.singletonList(snapshot(conversation));
        long total = totalUnread();
        for (V2TIMConversationListener l : listeners) {
            if (isNew) {
                l.onNewConversation(list);
            } else {
                l.onConversationChanged(list);
            }
            l.onTotalUnreadMessageCountChanged(total);
        }
    }

    private static long totalUnread() {
        long total = 0;
        if (im().loginUser != null) {
            for (V2TIMConversation c : im().conversationsOf(im().loginUser).values()) total += c.unreadCount;
        }
        return total;
    }

    private static Map<String, V2TIMConversation> mine() {
        return im().conversationsOf(im().loginUser);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        im().post(() -> {
            if (im().loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMConversation c = mine().get(conversationID);
            if (c == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
            } else {
                V2TIMManager.ok(callback, snapshot(c));
            }
        });
    }

    /** One page of conversations, from position nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        im().post(() -> {
            if (im().loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = new ArrayList<>();
            for (V2TIMConversation c : mine().values()) all.add(snapshot(c));
            all.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
            V2TIMConversationResult result = new V2TIMConversationResult();
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(all.size(), from + Math.max(count, 0));
            result.conversationList.addAll(all.subList(from, to));
            result.nextSeq = to;
            result.finished = to >= all.size();
            V2TIMManager.ok(callback, result);
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        im().post(() -> {
            V2TIMConversation c = im().loginUser == null ? null : mine().get(conversationID);
            if (c == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            c.pinned = isPinned;
            changed(c, false);
            V2TIMManager.ok(callback);
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        im().post(() -> {
            if (im().loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            mine().remove(conversationID);
            V2TIMManager.ok(callback);
        });
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        im().post(() -> V2TIMManager.ok(callback, totalUnread()));
    }
}
