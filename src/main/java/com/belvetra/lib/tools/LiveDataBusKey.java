/*
 * Holds a fixed set of string keys as constants on a singleton. Some constants are public, the
 * private ones are reached only through the getters on INSTANCE, and IM_LIST_CLICK and
 * POP_WINDWO_SHOWING are reachable both ways.
 */
package com.belvetra.lib.tools;

import org.jetbrains.annotations.NotNull;

public final class LiveDataBusKey {
    

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private LiveDataBusKey() {
    }

    /**
     * Getters are instance methods, so callers go through this shared instance to read the private
     * keys.
     */
    @NotNull
    public static final LiveDataBusKey INSTANCE = new LiveDataBusKey();
    /**
     * Public with no getter; read it as LiveDataBusKey.CLICK_TO_OPEN_SOUND.
     */
    @NotNull
    public static final String CLICK_TO_OPEN_SOUND = "click_to_open_sound";
    /**
     * Values often differ from the constant names, e.g. MAIN_ACTIVITY_UPDATE_POS holds
     * "main_tab_update", so search by value when tracing a key's use.
     */
    @NotNull
    private static final String UPDATE_SCRIPT_COMMENT = "updateScriptComment";
    @NotNull
    private final static String UPDATE_SCRIPT_COMMENT_1 = "updateScriptComment1";
    @NotNull
    private final static String UPDATE_SCRIPT_COMMENT_INFO = "updateScriptCommentInfo";
    // 新手写剧本完成通知
    @NotNull
    private final static String BEGINNER_SCRIPT_FINISH = "beginner_script_finish";
    @NotNull
    private final static String UPDATE_MUSIC_BGM = "update_music_bgm";
    @NotNull
    private final static String ONLINE_CLICK_POS = "click_online_pos";
    @NotNull
    public final static String IM_LIST_CLICK = "im_list_click";
    /**
     * Every value in this class is distinct; two keys with the same string could not be told apart
     * by anything that keys on the string.
     */
    @NotNull
    private final static String MAIN_ACTIVITY_UPDATE_POS = "main_tab_update";
    @NotNull
    private final static String ROOM_CLOSED = "room_closed";
    @NotNull
    private final static String CHAT_ROOM_CLCIK_INTENT = "chat_room_click_intent";
    @NotNull
    public static final String DYNAMIC_PROGRESS_UPLOAD = "dynamic_progress";
    @NotNull
    private final static String DYNAMIC_VIDEO_DELTE = "dynamic_delete";
    @NotNull
    private final static String RECORD_FINISH_POSITION = "record_click_position";
    @NotNull
    private final static String UPDATE_MESSAGE_FRAGMENT = "message_update";
    @NotNull
    public static final String DYNAMIC_OPERATE = "dynamic_operate";
    @NotNull
    private final static String UPDATE_VIDOE_PROGRESS = "video_progress_update";

    @NotNull
    private final static String UPDATE_VOICE_MODE = "voice_mode";
    @NotNull
    private final static String OPEN_RANK_DIALOG = "open_rank";
    @NotNull
    private final static String CLICK_ROOM_INVITE = "click_room_invite";
    @NotNull
    private final static String ITEM_UPDATE = "item_update";
    @NotNull
    public static final String CLICK_CHAT_REPORT = "click_chat_report";
    @NotNull
    public static final String CLOSE_WEB_VIEW = "close_web_view";
    /**
     * Unlike the other values, this one is upper case and equals its constant's name.
     */
    @NotNull
    public final static String POP_WINDWO_SHOWING = "POP_WINDWO_SHOWING";

    /**
     * These getters return the static constants unchanged; their names copy the constant names,
     * including the spellings.
     */
    @NotNull
    public final String getPOP_WINDWO_SHOWING() {
        return POP_WINDWO_SHOWING;
    }

    @NotNull
    public final String getUPDATE_SCRIPT_COMMENT() {
        return UPDATE_SCRIPT_COMMENT;
    }

    @NotNull
    public final String getBEGINNER_SCRIPT_FINISH() {
        return BEGINNER_SCRIPT_FINISH;
    }

    @NotNull
    public final String getONLINE_CLICK_POS() {
        return ONLINE_CLICK_POS;
    }

    @NotNull
    public final String getUPDATE_SCRIPT_COMMENT_1() {
        return UPDATE_SCRIPT_COMMENT_1;
    }

    @NotNull
    public final String getIM_LIST_CLICK() {
        return IM_LIST_CLICK;
    }

    @NotNull
    public final String getMAIN_ACTIVITY_UPDATE_POS() {
        return MAIN_ACTIVITY_UPDATE_POS;
    }

    @NotNull
    public final String getUPDATE_SCRIPT_COMMENT_INFO() {
        return UPDATE_SCRIPT_COMMENT_INFO;
    }

    @NotNull
    public final String getROOM_CLOSED() {
        return ROOM_CLOSED;
    }

    @NotNull
    public final String getUPDATE_MUSIC_BGM() {
        return UPDATE_MUSIC_BGM;
    }

    @NotNull
    public final String getCHAT_ROOM_CLCIK_INTENT() {
        return CHAT_ROOM_CLCIK_INTENT;
    }

    @NotNull
    public final String getDYNAMIC_VIDEO_DELTE() {
        return DYNAMIC_VIDEO_DELTE;
    }

    @NotNull
    public final String getRECORD_FINISH_POSITION() {
        return RECORD_FINISH_POSITION;
    }

    @NotNull
    public final String getUPDATE_MESSAGE_FRAGMENT() {
        return UPDATE_MESSAGE_FRAGMENT;
    }

    @NotNull
    public final String getUPDATE_VIDOE_PROGRESS() {
        return UPDATE_VIDOE_PROGRESS;
    }

    @NotNull
    public final String getUPDATE_VOICE_MODE() {
        return UPDATE_VOICE_MODE;
    }

    @NotNull
    public final String getOPEN_RANK_DIALOG() {
        return OPEN_RANK_DIALOG;
    }

    @NotNull
    public final String getCLICK_ROOM_INVITE() {
        return CLICK_ROOM_INVITE;
    }

    @NotNull
    public final String getITEM_UPDATE() {
        return ITEM_UPDATE;
    }
}
