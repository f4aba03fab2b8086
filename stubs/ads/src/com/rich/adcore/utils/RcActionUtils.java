// Stand-in for the aggregated ad SDK's helpers: run on the main thread; whether an ad keeps its own container.
package com.rich.adcore.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.rich.adcore.model.RcAdInfoModel;

public final class RcActionUtils {
    public interface SwitchMain {
        void to();
    }

    private RcActionUtils() {
    }

    public static void switchMain(SwitchMain action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.to();
        } else {
            new Handler(Looper.getMainLooper()).post(action::to);
        }
    }

    /** An ad whose view sits in a container is closed by taking it out of that container. */
    public static boolean isExistStyle(RcAdInfoModel adInfoModel) {
        return adInfoModel != null && adInfoModel.view != null && adInfoModel.view.getParent() instanceof ViewGroup;
    }
}
