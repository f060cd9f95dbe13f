/*
 * Single shared player. startPlay ends any current sound first and then plays the file;
 * completion, a playback error and a thrown exception all end in stop, which releases the player
 * and calls the stored callback once.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

/**
 * Plays one sound file at a time.
 */
public class AudioPlayer {

    public interface Callback {
        void onCompletion(Boolean success);
    }

    private static final AudioPlayer sInstance = new AudioPlayer();
    private MediaPlayer mPlayer;
    private Callback mCallback;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void startPlay(String filePath, Callback callback) {
        // The previous callback, if any, gets onCompletion(false) before the new one is stored.
        stopPlay();
        mCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(mp -> stop(true));
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stop(false);
                // Returning true marks the error handled, so the completion listener is not called
                // as well.
                return true;
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            stop(false);
        }
    }

    public void stopPlay() {
        stop(false);
    }

    private void stop(boolean success) {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // The callback is cleared before the call, so a callback that starts or stops playback is
        // not reported twice.
        Callback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }
}
