/*
 * Keeps the kit's static state. init stores the configs and registers one SDK listener that
 * forwards each connection event to every added IMEventListener; the kicked-offline and
 * connect-failed events arrive as onForceOffline and onDisconnected. login and logout turn SDK
 * results into IUIKitCallBack calls and report TAG as the failing module. unInit empties the
 * listener list but leaves the SDK listener in place.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the IM SDK and passes its connection events to the IMEventListeners.
 */
public class TUIKitImpl {
    private static final String TAG = "TUIKit";

    private static TUIKitConfigs sConfigs;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        // The configs are stored before the SDK starts, so getConfigs returns them; configs must
        // not be null, since getSdkConfig is called on it.
        sConfigs = configs;
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig(), new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                // Iterating over a copy lets a listener add listeners, or call unInit, from inside
                // its callback without a ConcurrentModificationException.
                for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                    l.onConnectionIng();
                }
            }

            @Override
            public void onConnectSuccess() {
                for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                    l.onConnected();
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                    l.onDisconnected(code, error);
                }
            }

            @Override
            public void onKickedOffline() {
                for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                    l.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
                    l.onUserSigExpired();
                }
            }
        });
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The callback may be null, and success carries no data.
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(TAG, code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(TAG, code, desc);
            }
        });
    }

    public static TUIKitConfigs getConfigs() {
        // Before init, the shared default TUIKitConfigs is used; a later init replaces it.
        if (sConfigs == null) {
            sConfigs = TUIKitConfigs.getConfigs();
        }
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        // Null is ignored, and a listener already in the list (by equals) is not added twice, so
        // each one gets one call per event.
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    /** Drops the event listeners; initTIM adds them again on the next start. */
    public static void unInit() {
        // The listener given to the SDK in init stays registered; until listeners are added again,
        // its events reach no one.
        sIMEventListeners.clear();
    }

    /** The live module is not part of this app: nothing to release. */
    public static void unInitTUIKitLive() {
    }
}
