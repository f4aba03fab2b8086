// Stand-in for the aggregated ad SDK's on-screen trace log: writes to the log.
package com.rich.adcore.widget.logviewer;

import android.util.Log;

import com.rich.adcore.model.RcAdInfoModel;

public final class RcTraceAdLogger {
    private RcTraceAdLogger() {
    }

    public static void log(String content, RcAdInfoModel adInfoModel) {
        Log.d("RcTraceAdLogger", content + (adInfoModel == null ? "" : " " + adInfoModel.placementId));
    }
}
