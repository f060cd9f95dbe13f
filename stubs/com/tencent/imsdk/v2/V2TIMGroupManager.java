/*
 * Keeps groups and member sets in process memory, shared through the manager singleton, instead of
 * calling the IM server, and posts each result to the main looper. Member lists keep insertion
 * order. A new group that has no ID gets one from a per-manager counter.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Tencent IM SDK (not served on Maven Central): groups and their members, in memory.
 */
public class V2TIMGroupManager {
    private int nextGroup;

    V2TIMGroupManager() {
    }

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    private static V2TIMGroupMemberFullInfo member(String userID) {
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.userID = userID;
        info.nickName = im().nameOf(userID);
        info.faceUrl = im().profileOf(userID).faceUrl;
        return info;
    }

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList,
                            V2TIMValueCallback<String> callback) {
        im().post(() -> {
            if (im().loginUser == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String id = V2TIMManager.empty(info.groupID) ? "@TGS#" + (++nextGroup) : info.groupID;
            info.groupID = id;
            info.owner = im().loginUser;
            im().groups.put(id, info);
            Set<String> set = V2TIMManager.setOf(im().members, id);
            set.add(im().loginUser);
            if (memberList != null) {
                for (V2TIMCreateGroupMemberInfo m : memberList) set.add(m.userID);
            }
            V2TIMManager.ok(callback, id);
        });
    }

    /** Results for the groups that exist. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        im().post(() -> {
            List<V2TIMGroupInfoResult> list = new ArrayList<>();
            for (String id : groupIDList) {
                V2TIMGroupInfo info = im().groups.get(id);
                if (info != null) {
                    V2TIMGroupInfoResult result = new V2TIMGroupInfoResult();
                    result.groupInfo = info;
                    list.add(result);
                }
            }
            V2TIMManager.ok(callback, list);
        });
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        im().post(() -> {
            V2TIMGroupInfo group = im().groups.get(info.groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            group.groupName = info.groupName;
            group.faceUrl = info.faceUrl;
            V2TIMManager.ok(callback);
        });
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        im().post(() -> {
            List<V2TIMGroupInfo> list = new ArrayList<>();
            for (V2TIMGroupInfo info : im().groups.values()) {
                if (V2TIMManager.setOf(im().members, info.groupID).contains(im().loginUser)) list.add(info);
            }
            V2TIMManager.ok(callback, list);
        });
    }

    /** All members, one page of up to 100 from nextSeq; nextSeq 0 in the result means the end. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        im().post(() -> {
            // filter is ignored in this stub; every member is returned, 100 per page.
            if (!im().groups.containsKey(groupID)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            List<String> all = new ArrayList<>(V2TIMManager.setOf(im().members, groupID));
            int from = (int) Math.min(nextSeq, all.size());
            int to = Math.min(all.size(), from + 100);
            V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
            for (String id : all.subList(from, to)) result.memberInfoList.add(member(id));
            result.nextSeq = to >= all.size() ? 0 : to;
            V2TIMManager.ok(callback, result);
        });
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        im().post(() -> {
            Set<String> set = V2TIMManager.setOf(im().members, groupID);
            List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
            for (String id : memberList) {
                if (set.contains(id)) list.add(member(id));
            }
            V2TIMManager.ok(callback, list);
        });
    }

    public void inviteUserToGroup(String groupID, List<String> userList,
                                  V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        changeMembers(groupID, userList, true, callback);
    }

    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        // reason is ignored, and neither kick nor invite checks the caller's role here, although
        // the real server requires admin or owner rights to kick.
        changeMembers(groupID, memberList, false, callback);
    }

    private void changeMembers(String groupID, List<String> users, boolean add,
                               V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        im().post(() -> {
            if (!im().groups.containsKey(groupID)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            Set<String> set = V2TIMManager.setOf(im().members, groupID);
            List<V2TIMGroupMemberOperationResult> list = new ArrayList<>();
            for (String id : users) {
                V2TIMGroupMemberOperationResult result = new V2TIMGroupMemberOperationResult();
                result.memberID = id;
                result.result = (add ? set.add(id) : set.remove(id))
                        ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                        : V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL;
                list.add(result);
            }
            V2TIMManager.ok(callback, list);
        });
    }

    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        // Only that the group exists and the new owner is a member are checked here. Unlike on the
        // real server, the caller need not be the current owner.
        im().post(() -> {
            V2TIMGroupInfo group = im().groups.get(groupID);
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!V2TIMManager.setOf(im().members, groupID).contains(userID)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NO_PERMISSION, "not a group member");
                return;
            }
            group.owner = userID;
            V2TIMManager.ok(callback);
        });
    }
}
