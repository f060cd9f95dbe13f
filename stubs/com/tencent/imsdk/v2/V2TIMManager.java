package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK (not served on Maven Central): logins, groups, members, messages,
 * conversations, friends and blacklist are held in memory in this process. Every result and event
 * reaches its callback or listener on the main looper, and all state is touched only there.
 *
 * What the server stand-in may call, from any thread:
 * <ul>
 * <li>{@link #pushGroupCustomData(String, byte[])}: a room command {"cmd","param"} pushed to a group;
 * every registered {@link V2TIMGroupListener} gets onReceiveRESTCustomData(groupID, data).</li>
 * <li>a chat message from another user, through the normal message path:
 * {@code m = getMessageManager().createTextMessage(text)} (or {@code createCustomMessage(bytes)}),
 * {@code m.setSender(fromUserID)}, then
 * {@code getMessageManager().sendMessage(m, toUserID, null, 0, false, null, null)} for one user or
 * {@code sendMessage(m, null, groupID, 0, false, null, null)} for a group. A message whose sender is
 * not the logged-in user is stored in the conversations and delivered as received.</li>
 * <li>{@link #pushUserProfile(String, String, String)}: a user's nickname and avatar, as the back end
 * keeps them.</li>
 * <li>{@link #pushFriend(String, String, boolean)}: two users become (or stop being) friends.</li>
 * </ul>
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_IN_BLACKLIST = 20007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    String loginUser;
    int loginStatus = V2TIM_STATUS_LOGOUT;
    private V2TIMSDKListener sdkListener;
    private V2TIMGroupListener groupListener;
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> members = new HashMap<>();
    final Map<String, Set<String>> friends = new HashMap<>();
    final Map<String, Set<String>> blacklists = new HashMap<>();
    /** Conversations of each user, by conversation ID. */
    final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    void post(Runnable r) {
        main.post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) cb.onSuccess();
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) cb.onError(code, desc);
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) cb.onSuccess(value);
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) cb.onError(code, desc);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static Set<String> setOf(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return set;
    }

    Map<String, V2TIMConversation> conversationsOf(String userID) {
        Map<String, V2TIMConversation> map = conversations.get(userID);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userID, map);
        }
        return map;
    }

    V2TIMUserFullInfo profileOf(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
        return info;
    }

    String nameOf(String userID) {
        String name = profileOf(userID).nickName;
        return empty(name) ? userID : name;
    }

    /** Starts the SDK: the connection comes up at once (onConnecting, then onConnectSuccess). */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        post(() -> {
            sdkListener = listener;
            if (listener != null) {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        post(() -> {
            if (empty(userID) || empty(userSig)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            profileOf(userID);
            ok(callback);
        });
    }

    public void logout(V2TIMCallback callback) {
        post(() -> {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            ok(callback);
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** Joins a group; a room group the client has not seen yet is made on first join. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        post(() -> {
            if (loginUser == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (empty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            if (!groups.containsKey(groupID)) {
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.groupID = groupID;
                info.groupName = groupID;
                info.groupType = "AVChatRoom";
                groups.put(groupID, info);
            }
            if (!setOf(members, groupID).add(loginUser)) {
                fail(callback, ERR_ALREADY_MEMBER, "already group member");
                return;
            }
            ok(callback);
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        post(() -> {
            Set<String> set = members.get(groupID);
            if (set == null || !set.remove(loginUser)) {
                fail(callback, ERR_NO_PERMISSION, "not a group member");
                return;
            }
            ok(callback);
        });
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        post(() -> {
            if (groups.remove(groupID) == null) {
                fail(callback, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            members.remove(groupID);
            ok(callback);
        });
    }

    /** Sets the one listener of the old API; it is called along with the added ones. */
    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
        if (groupListener == listener) groupListener = null;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        post(() -> {
            List<V2TIMUserFullInfo> list = new ArrayList<>();
            if (userIDList != null) {
                for (String id : userIDList) list.add(profileOf(id));
            }
            ok(callback, list);
        });
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        post(() -> {
            if (loginUser == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo self = profileOf(loginUser);
            if (info.nickName != null) self.nickName = info.nickName;
            if (info.faceUrl != null) self.faceUrl = info.faceUrl;
            self.gender = info.gender;
            self.customInfo.putAll(info.customInfo);
            ok(callback);
        });
    }

    public void sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = MESSAGE_MANAGER.createCustomMessage(customData);
        MESSAGE_MANAGER.sendMessage(message, null, groupID, priority, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage m) {
                        ok(callback, m);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        fail(callback, code, desc);
                    }
                });
    }

    /** Stand-in only, for the server stand-in: a REST custom push to a group. */
    public void pushGroupCustomData(String groupID, byte[] data) {
        post(() -> {
            List<V2TIMGroupListener> all = new ArrayList<>(groupListeners);
            if (groupListener != null && !all.contains(groupListener)) all.add(groupListener);
            for (V2TIMGroupListener l : all) l.onReceiveRESTCustomData(groupID, data);
        });
    }

    /** Stand-in only, for the server stand-in: a user's nickname and avatar. */
    public void pushUserProfile(String userID, String nickName, String faceUrl) {
        post(() -> {
            V2TIMUserFullInfo info = profileOf(userID);
            info.nickName = nickName;
            info.faceUrl = faceUrl;
        });
    }

    /** Stand-in only, for the server stand-in: two users become friends, or stop being friends. */
    public void pushFriend(String userID, String friendID, boolean add) {
        post(() -> {
            if (add) {
                setOf(friends, userID).add(friendID);
                setOf(friends, friendID).add(userID);
            } else {
                setOf(friends, userID).remove(friendID);
                setOf(friends, friendID).remove(userID);
            }
        });
    }
}
