/*
 * Maps each room command string to the class of its payload. getCmd gives the string to compare
 * with an incoming cmd, and getClazz gives the class its param maps to. Every cmd equals its
 * constant's name, so valueOf(cmd) finds the same constant. Several commands share one class, so
 * the cmd string, not the class, has to be kept to tell such messages apart.
 */
package com.tencent.qcloud.tim.uikit.im.util;

import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DisBandModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmRoomMutchChangeModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysLoanModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysStatusChgModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserPopModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserWaitModel;

import org.jetbrains.annotations.NotNull;

/**
 * Room notifications pushed to the room's IM group as {"cmd","param"}: each command pairs its cmd
 * string (equal to its constant name) with the class its param maps to.
 */
public enum RoomMsgCmd {

    SCRIPT_ROOM_USER_JOIN("SCRIPT_ROOM_USER_JOIN", ScriptRoomUserJoinModel.class),
    SCRIPT_ROOM_USER_LEAVE("SCRIPT_ROOM_USER_LEAVE", ScriptRoomUserLeaveModel.class),
    SCRIPT_ROOM_READY("SCRIPT_ROOM_READY", ScriptRoomMsgReadyModel.class),
    SCRIPT_ROOM_CANCEL_READY("SCRIPT_ROOM_CANCEL_READY", ScriptRoomMsgCancelReadyBean.class),
    /**
     * SCRIPT_ROOM_OWNER_QUIT and SCRIPT_ROOM_CONFIG_CHANGE both map to BaseScriptRoomMsgModel
     * itself, so only the cmd string tells them apart.
     */
    SCRIPT_ROOM_OWNER_QUIT("SCRIPT_ROOM_OWNER_QUIT", BaseScriptRoomMsgModel.class),
    SCRIPT_ROOM_KICK_OUT_USER("SCRIPT_ROOM_KICK_OUT_USER", ScriptRoomMsgKickOutModel.class),
    SCRIPT_ROOM_CONFIG_CHANGE("SCRIPT_ROOM_CONFIG_CHANGE", BaseScriptRoomMsgModel.class),
    /**
     * From this command up to ROOM_USER_DOWNPOS, each command has a payload class that no other
     * command uses, so for these the class alone identifies the command.
     */
    GM_SOTHEBYS_START("GM_SOTHEBYS_START", GameStartModel.class),
    GM_SOTHEBYS_PLAY_CARDS("GM_SOTHEBYS_PLAY_CARDS", GameRoomPlayCardModel.class),
    GM_SOTHEBYS_PLAY_CARD_SET("GM_SOTHEBYS_PLAY_CARD_SET", GmSothebysPlayCardsRetModel.class),
    GM_SOTHEBYS_OFFER_PRICE("GM_SOTHEBYS_OFFER_PRICE", GmSothebysOfferPriceModel.class),
    GM_SOTHEBYS_OFFER_PRICE_RET("GM_SOTHEBYS_OFFER_PRICE_RET", GmSothebysOfferPriceRetModel.class),
    GM_SOTHEBYS_GOT_BRAND("GM_SOTHEBYS_GOT_BRAND", CmdGmSothebysGotBrandModel.class),
    GM_SOTHEBYS_PASS("GM_SOTHEBYS_PASS", CmdGmSothebysPassModel.class),
    GM_SOTHEBYS_OUTS_BRAND("GM_SOTHEBYS_OUTS_BRAND", CmdGmSothebysOutsBrandModel.class),
    GM_SOTHEBYS_SETTLE("GM_SOTHEBYS_SETTLE", GmSothebysSettleModel.class),
    GM_SOTHEBYS_LOAN("GM_SOTHEBYS_LOAN", GmSothebysLoanModel.class),
    GM_SOTHEBYS_END("GM_SOTHEBYS_END", GmSothebysEndModel.class),
    GM_SOTHEBYS_STATUS_CHG("GM_SOTHEBYS_STATUS_CHG", GmSothebysStatusChgModel.class),
    /**
     * For "ROOM_USER_UPPOS", getClazz gives UserPopModel.class, the same class as for
     * ROOM_USER_DOWNPOS.
     */
    ROOM_USER_DOWNPOS("ROOM_USER_DOWNPOS", UserPopModel.class),
    ROOM_USER_UPPOS("ROOM_USER_UPPOS", UserPopModel.class),
    USER_JOIN_WAIT("USER_JOIN_WAIT", UserWaitModel.class),
    /**
     * These three commands share DisBandModel, so a DisBandModel payload alone does not say which
     * of them it came from.
     */
    GAME_BEFOR_OVER("GAME_BEFOR_OVER", DisBandModel.class),
    GAME_DISBAND_RET("GAME_DISBAND_RET", DisBandModel.class),
    GAME_DISBAND_VOTE("GAME_DISBAND_VOTE", DisBandModel.class),
    GM_MUTCH_SUCCESS("GM_MUTCH_SUCCESS", GmRoomMutchChangeModel.class);

    /**
     * Each constant passes a string literal and a class literal, so both fields are set for every
     * command, as the NotNull marks state for Kotlin callers.
     */
    @NotNull
    private final String cmd;
    @NotNull
    private final Class<?> clazz;

    RoomMsgCmd(String cmd, Class<?> clazz) {
        this.cmd = cmd;
        this.clazz = clazz;
    }

    /**
     * Returns the string an incoming cmd is compared with; for GM_MUTCH_SUCCESS it is
     * "GM_MUTCH_SUCCESS", the same as name().
     */
    @NotNull
    public final String getCmd() {
        return cmd;
    }

    /**
     * The class a command's param maps to; for GAME_DISBAND_VOTE this is DisBandModel.class.
     */
    @NotNull
    public final Class<?> getClazz() {
        return clazz;
    }
}
