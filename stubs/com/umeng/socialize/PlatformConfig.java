/** Stand-in for the UMeng SDK (com.umeng, not served on Maven Central): platform keys are kept. */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String> configs = new HashMap<>();

    public static void setQQZone(String id, String key) {
        configs.put("qq", id);
    }

    public static void setQQFileProvider(String provider) {
        configs.put("qq.provider", provider);
    }

    public static void setWeixin(String id, String secret) {
        configs.put("weixin", id);
    }

    public static void setWXFileProvider(String provider) {
        configs.put("weixin.provider", provider);
    }
}
