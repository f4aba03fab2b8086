// Stand-in for Umeng Share's PlatformConfig: keeps the platforms' keys.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<String, String> CONFIG = new HashMap<>();

    /**
     * Each setter here keeps only its first argument; Umeng also keeps the secrets and redirect
     * URL.
     */
    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        CONFIG.put("sina", appKey);
    }

    public static void setWeixin(String appId, String appSecret) {
        CONFIG.put("weixin", appId);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("weixin_provider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        CONFIG.put("qzone", appId);
    }

    public static void setQQFileProvider(String authority) {
        CONFIG.put("qq_provider", authority);
    }
}
