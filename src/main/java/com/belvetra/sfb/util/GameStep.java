package com.belvetra.sfb.util;

/**
 * Constants are declared in stage order, from waiting to start through settlement.
 */
public enum GameStep {
    /// 游戏准备开始
    GAME_WAIT_START,
    /// 第一阶段，等待用户发牌
    GAME_WAIT_PUT_CARD,
    /// 第二阶段，等待用户出价
    GAME_WAIT_PUT_PRICE,
    /// 第三阶段，等待用户出牌
    GAME_WAIT_PUT_JOIN,
    /// 第四阶段，等待用户借钱
    GAME_WAIT_LOAN,
    /// 结算中或结算状态
    GAME_SETTLE;

}
