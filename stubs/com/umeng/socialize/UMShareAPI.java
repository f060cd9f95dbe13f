/** Stand-in for the UMeng SDK (com.umeng, not served on Maven Central): the sign-in stand-in. getPlatformInfo signs in one fixed local test account of the
 * platform (no platform app or service is asked) and answers on the main thread. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            Map<String, String> data = new HashMap<>();
            data.put("openid", "standin-" + platform.name().toLowerCase());
            data.put("uid", "standin-" + platform.name().toLowerCase());
            data.put("name", "test user");
            data.put("gender", "1");
            data.put("profile_image_url", "");
            listener.onComplete(platform, 2, data);
        });
    }
}
