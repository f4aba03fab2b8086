// Stand-in for the app-log analytics SDK: accepts events and user ids and hands them on to nothing.
package com.bytedance.applog;

import android.content.Context;
import org.json.JSONObject;

public final class AppLog {
    private static boolean started;
    private static String userUniqueId;

    private AppLog() {
    }

    public static void init(Context context, String appId, String channel) {
        started = true;
    }

    public static boolean hasStarted() {
        return started;
    }

    public static void onEventV3(String event, JSONObject params) {
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    /** No device registration happens here, so there is no device id or session id. */
    public static String getDid() {
        return "";
    }

    public static String getSsid() {
        return "";
    }

    public static void flush() {
    }
}
