// Stand-in for Umeng's common SDK set-up: records the settings, talks to no server.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean initialized;
    private static boolean logEnabled;
    private static boolean encryptEnabled = true;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Only sets the flag isInit reads, and preInit is empty, where Umeng's calls start its SDK
     * services.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }
}
