/*
 * Answers friend and blacklist queries from maps held in process memory, not from the IM server.
 * Friendships change only through the manager's pushFriend, so nothing here adds or removes
 * friends. Blacklist changes always report result code 0.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Tencent IM SDK (not served on Maven Central): friend relations and the blacklist
 * of the logged-in user, in memory. A blacklisted user's messages to this user are refused (20007).
 */
public class V2TIMFriendshipManager {
    private static final int RELATION_BOTH_WAY = 3;

    V2TIMFriendshipManager() {
    }

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    private static V2TIMFriendInfo friendInfo(String userID) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = userID;
        info.userProfile = im().profileOf(userID);
        return info;
    }

    private static boolean isFriend(String userID) {
        return im().loginUser != null && V2TIMManager.setOf(im().friends, im().loginUser).contains(userID);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        im().post(() -> {
            List<V2TIMFriendInfoResult> list = new ArrayList<>();
            for (String id : userIDList) {
                V2TIMFriendInfoResult result = new V2TIMFriendInfoResult();
                result.relation = isFriend(id) ? RELATION_BOTH_WAY : 0;
                result.friendInfo = friendInfo(id);
                list.add(result);
            }
            V2TIMManager.ok(callback, list);
        });
    }

    /**
     * checkType is ignored here: each ID gets 3 if the two users are friends, else 0. The real SDK
     * uses the type to choose a one-way or a two-way check.
     */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        im().post(() -> {
            List<V2TIMFriendCheckResult> list = new ArrayList<>();
            for (String id : userIDList) {
                V2TIMFriendCheckResult result = new V2TIMFriendCheckResult();
                result.userID = id;
                result.resultType = isFriend(id) ? RELATION_BOTH_WAY : 0;
                list.add(result);
            }
            V2TIMManager.ok(callback, list);
        });
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        im().post(() -> {
            if (im().loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMFriendInfo> list = new ArrayList<>();
            for (String id : V2TIMManager.setOf(im().blacklists, im().loginUser)) list.add(friendInfo(id));
            V2TIMManager.ok(callback, list);
        });
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change(userIDList, false, callback);
    }

    private void change(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        im().post(() -> {
            if (im().loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> black = V2TIMManager.setOf(im().blacklists, im().loginUser);
            List<V2TIMFriendOperationResult> list = new ArrayList<>();
            for (String id : userIDList) {
                if (add) black.add(id); else black.remove(id);
                V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
                result.userID = id;
                list.add(result);
            }
            V2TIMManager.ok(callback, list);
        });
    }
}
