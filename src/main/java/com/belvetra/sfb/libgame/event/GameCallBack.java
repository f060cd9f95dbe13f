/*
 * Listener contract with eight no-argument game lifecycle and notification hooks.
 */
package com.belvetra.sfb.libgame.event;

public interface GameCallBack {

    void gameStart();

    void gameOver();

    void readyGame();

    void battleGameStart();

    void battleGameEnd();

    void joinGame();

    void systemTips();

    void gamePause();
}
