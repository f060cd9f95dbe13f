/*
 * Enumerates game command messages, pairing each wire command string with a readable description
 * and the model class its payload maps to; all six entries use GameUserModel.
 */
package com.belvetra.sfb.libgame.event;

import com.tencent.qcloud.tim.uikit.im.util.bean.gameroom.model.GameUserModel;

import org.jetbrains.annotations.NotNull;

public enum GameCmd {

    /**
     * Each cmd string equals its constant name, so matching by command text and by name() gives
     * the same constant.
     */
    GAME_START("GAME_START", "游戏开始", GameUserModel.class),

    GAME_END("GAME_END", "游戏结束", GameUserModel.class),

    BATTLE_GAME_START("BATTLE_GAME_START", "一轮游戏开始", GameUserModel.class),

    BATTLE_GAME_END("BATTLE_GAME_END", "一轮游戏结束", GameUserModel.class),

    GAME_PAUSE("GAME_PAUSE", "游戏暂停", GameUserModel.class),

    SYSTEM_TIPS("SYSTEM_TIPS", "游戏系统通知", GameUserModel.class);

    @NotNull
    private final String cmd;
    @NotNull
    private final String desc;
    @NotNull
    private final Class<?> clazz;

    GameCmd(String cmd, String desc, Class<?> clazz) {
        this.cmd = cmd;
        this.desc = desc;
        this.clazz = clazz;
    }

    @NotNull
    public final Class<?> getClazz() {
        return clazz;
    }

    @NotNull
    public final String getCmd() {
        return cmd;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }
}
