// Stand-in for the Baidu ad SDK's landing-page activity settings.
package com.baidu.mobads.sdk.api;

public final class AppActivity {
    private static boolean showWhenLocked;

    private AppActivity() {
    }

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
