// Stand-in for the aggregated ad SDK's log.
package com.rich.adcore.utils;

import android.util.Log;

public final class RcAdLog {
    private RcAdLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
