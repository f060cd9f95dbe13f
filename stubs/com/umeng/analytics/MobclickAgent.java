/** Stand-in for the UMeng SDK (com.umeng, not served on Maven Central): error reports go to the log; nothing is sent. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void reportError(Context context, String error) {
        Log.w("MobclickAgent", error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.w("MobclickAgent", error);
    }
}
