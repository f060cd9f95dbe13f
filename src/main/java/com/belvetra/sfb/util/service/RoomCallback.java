/*
 * Listener for room events: raw messages, user joins and leaves, readiness, reservations, role
 * binding and switching, settlement and configuration changes, voice volume reports and group
 * messages. Implementers get one call per event. Most payloads are nullable and must be checked,
 * while the four final methods take non-null arguments.
 */
package com.belvetra.sfb.util.service;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.im.util.bean.commenroom.RoomChangeModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomBindRoleModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugRoleModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomHugSwitchRoleModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgBackRoom;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReserveBean;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgGameStartModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRequestSwitchModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReserveModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgRestSwitchModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomSwitchRoleModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUnBindRoleModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUpdateHostCoin;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel;

import io.agora.rtc.IRtcEngineEventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomCallback {
    //接收原始消息
    void receive(@Nullable Object  data);
    //用户进入房间
    void onUserJoinRoom(@Nullable ScriptRoomUserJoinModel model);
    //用户离开房间
    void onUserLeaveRoom(@Nullable ScriptRoomUserLeaveModel model);
    //用户准备
    void onUserReady(@Nullable ScriptRoomMsgReadyModel model);
    //取消准备
    void onUserCancelReady(@Nullable ScriptRoomMsgCancelReadyBean model);
    //用户预定
    void onUserReserve(@Nullable ScriptRoomMsgReserveModel model);
    //用户取消预定
    void onUserCancelReserve(@Nullable ScriptRoomMsgCancelReserveBean model);
    //用户申请换角色
    void onRequestSwitchRole(@Nullable ScriptRoomMsgRequestSwitchModel model);
    //换角色
    void onSwitchRole(@Nullable ScriptRoomSwitchRoleModel  model);
    //被踢出房间
    void onKickOutUser(@Nullable ScriptRoomMsgKickOutModel  model);

    //房间解散
    void onRoomDisSand(@Nullable BaseScriptRoomMsgModel baseRoomMsgModel);
    /**
     * Shares the generic BaseScriptRoomMsgModel payload with the disband, config, normal-change,
     * script-select, owner-quit and script-upgrade callbacks, so the payload type alone cannot
     * tell these events apart.
     */
    void onRoomSettle(@Nullable BaseScriptRoomMsgModel baseRoomMsgModel);
    void onRoomConfigChange(@Nullable BaseScriptRoomMsgModel baseRoomMsgModel);
    void onRoomChangeNorMal(@Nullable BaseScriptRoomMsgModel baseRoomMsgModel);
    void onUserBindRole(@Nullable ScriptRoomBindRoleModel scriptRoomBindRoleModel);
    void onHugSwitchRole(@Nullable ScriptRoomHugSwitchRoleModel scriptRoomHugSwitchRoleModel);
    void onHugRole(@Nullable ScriptRoomHugRoleModel scriptRoomHugRoleModel);
    void onUserUnBindRole(@Nullable ScriptRoomUnBindRoleModel scriptRoomUnBindRoleModel);
    void onSelectScript(@Nullable BaseScriptRoomMsgModel baseScriptRoomMsgModel);
    /**
     * Takes the same ScriptRoomMsgBackRoom type as onRoomReserveLeaveRoom; which method is called,
     * not the payload type, tells the events apart.
     */
    void onRoomReserveBackRoom(@Nullable ScriptRoomMsgBackRoom scriptRoomMsgBackRoom);
    void onStartGame(@Nullable ScriptRoomMsgGameStartModel scriptRoomMsgGameStartModel);
    void onOwnerQuit(@Nullable BaseScriptRoomMsgModel baseScriptRoomMnsgModel);
    void onRestSwitchRole(@Nullable ScriptRoomMsgRestSwitchModel scriptRoomMsgRestSwitchModel);
    /**
     * Receives the same ScriptRoomMsgCancelReserveBean type as onUserCancelReserve and
     * onResetRoom.
     */
    void onBackToRoom(@Nullable ScriptRoomMsgCancelReserveBean scriptRoomMsgCancelReserveBean);
    /**
     * 剧本更新
     */
    void onScriptUpgrade(@Nullable BaseScriptRoomMsgModel baseScriptRoomMnsgModel);
    /**
     * Like onMeLeaveGroup, this carries no payload.
     */
    void onMeLeave();
    void onRoomReserveLeaveRoom(@Nullable ScriptRoomMsgBackRoom scriptRoomMsgBackRoom);
    void onMeLeaveGroup();
    /**
     * 房主金币更新
     */
    void onRoomUpdateHostCoin(@Nullable ScriptRoomUpdateHostCoin scriptRoomUpdateHostCoin);

    /**
     * speakers uses Agora RTC's AudioVolumeInfo type and is non-null; number is a separate int
     * passed alongside it, so do not assume it equals speakers.length.
     */
    void onUsersTalk(@NotNull IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int number);

    /**
     * Non-null here, unlike the same payload type in onUserCancelReserve and onBackToRoom.
     */
    void onResetRoom(@NotNull ScriptRoomMsgCancelReserveBean model);

    /**
     * Takes a Tencent IM V2TIMMessage directly rather than a parsed room model, so the implementer
     * does any parsing.
     */
    void onGroupMsg(@NotNull V2TIMMessage message);

    /**
     * The only callback taking RoomChangeModel, and it is non-null.
     */
    void roomChange(@NotNull RoomChangeModel changeModel);
}
