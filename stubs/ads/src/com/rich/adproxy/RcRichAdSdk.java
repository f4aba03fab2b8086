// Stand-in for the aggregated ad SDK: loads a plain placeholder ad (a labelled solid box) and gives the callbacks the app waits for.
package com.rich.adproxy;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rich.adcore.abs.RcAbsAdBusinessCallback;
import com.rich.adcore.impl.RcIUnitaryListener;
import com.rich.adcore.model.RcAdInfoModel;
import com.rich.adcore.model.RcAdType;
import com.rich.adcore.model.RcExTraceEvent;
import com.rich.advert.youlianghui.appinstall.RcIAppOpenOrInstallListener;

import java.util.UUID;

public final class RcRichAdSdk {
    /** How long a splash placeholder stays before it closes itself, in ms (unless it is clicked). */
    public static final long SPLASH_SHOW_MS = 3000;
    private static boolean debug;
    private static RcIUnitaryListener unitaryListener;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RcRichAdSdk() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void registerUnitaryListener(RcIUnitaryListener listener) {
        unitaryListener = listener;
    }

    /** No app has been downloaded through an ad here, so there is nothing to open or install. */
    public static void loadOpenOrInstallAppDialog(RcIAppOpenOrInstallListener listener) {
        if (listener != null) listener.NoAppInstall(0);
    }

    /**
     * Loads the placeholder ad of a position. Splash, feed and interaction ads hand over their view
     * (exposure is reported once it is on screen; a splash closes itself after SPLASH_SHOW_MS, or, once
     * clicked, when its activity resumes, the user being back from what the click opened); a
     * reward video "plays" at once: exposure, completion (the reward), close.
     */
    public static void loadAd(Activity activity, String positionId, RcAdType type, RcAbsAdBusinessCallback callback) {
        MAIN.post(() -> {
            if (callback == null) return;
            callback.onTraceEvent(RcExTraceEvent.APP_REQUEST, positionId, UUID.randomUUID().toString(), true, null);
            if (activity == null) {
                callback.onAdLoadError("-1", "no activity");
                return;
            }
            RcAdInfoModel model = new RcAdInfoModel();
            model.adType = type.adType;
            model.placementId = positionId;
            model.title = "AD " + positionId;
            model.description = "placeholder ad";
            TextView box = new TextView(activity);
            box.setText("AD · " + positionId);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.WHITE);
            box.setBackgroundColor(Color.rgb(0x44, 0x77, 0xAA));
            box.setMinHeight((int) (120 * activity.getResources().getDisplayMetrics().density));
            Runnable close = () -> callback.onAdClose(model);
            box.setOnClickListener(v -> {
                if (type == RcAdType.SPLASH && MAIN.hasCallbacks(close)) {
                    MAIN.removeCallbacks(close);
                    closeOnReturn(activity, close);
                }
                callback.onAdClick(model);
            });
            model.view = box;
            if (type == RcAdType.REWARD_VIDEO) {
                callback.onAdLoaded(model);
                callback.onAdExposure(model);
                callback.onAdVideoComplete(model);
                callback.onAdClose(model);
                return;
            }
            box.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean shown;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) return;
                    shown = true;
                    callback.onBeforeAdShow(model);
                    callback.onAdExposure(model);
                    if (type == RcAdType.SPLASH) {
                        MAIN.postDelayed(close, SPLASH_SHOW_MS);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            callback.onAdLoaded(model);
        });
    }

    /** Posts close when the activity next resumes (it is resumed now: the next resume follows a pause). */
    private static void closeOnReturn(Activity activity, Runnable close) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed != activity) return;
                resumed.getApplication().unregisterActivityLifecycleCallbacks(this);
                MAIN.post(close);
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        });
    }
}
