/*
 * Runs an ad flow from start(): either straight to an ad, or first through a confirm dialog whose
 * button counts down once per second and opens the ad when it reaches zero. showAd prefers the
 * interstitial position and falls back to the rewarded video one. The interstitial view is
 * displayed in a TsInteractionDialog. Viewed ads store the current time in MmkvStore, and
 * needShowAd compares that time against ConfigHelper's free-day window. All state lives in one
 * shared static instance, so each start call overwrites the activity, listener, dialog and
 * countdown.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.widget.dialog.TsBaseCenterDialog;
import com.comm.widget.dialog.TsInteractionDialog;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;

public class Hour24AdHelper {
    public static Hour24AdHelper instance = new Hour24AdHelper();
    public Activity activity;
    public AdListener adListener;
    public TsInteractionDialog interactionDialog;
    public boolean rewarded;

    /**
     * Message code that TimerThread sends and the handler checks to recognise a countdown tick.
     */
    public int timerMessage = 999;
    /**
     * Seconds left on the confirm button; a manual click sets it to -1 so any tick still pending
     * drops to -2 and matches neither branch.
     */
    public int countdown = 3;
    public TextView confirmView;
    public TsBaseCenterDialog dialog;

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which here is the
     * thread that first loads this class, since the static instance is built then.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == timerMessage) {
                // Drops any other queued tick, so each handled tick starts at most one new timer.
                removeMessages(timerMessage);
                countdown = countdown - 1;
                // With a start of 3: the first tick gives 2 and a new timer, the next gives 1, and
                // the third reaches 0, closes the dialog and shows the ad.
                if (countdown > 0) {
                    confirmView.setText("好的 (倒计时" + countdown + "s)");
                    ThreadNameHelper.setThreadName(new TimerThread(), "\u200bcom.dallelor.weather.utils.Ly24hAdHelper$1").start();
                } else if (countdown == 0) {
                    dialog.dismiss();
                    LyStatisticHelper.dialogClick("倒计时结束，好的", "小时天气广告过渡弹窗");
                    showAd();
                }
            }
        }
    };

    /**
     * Storage key shared by storeShowTime and getLastShowTime.
     */
    public static final String timeVideoKey = "time_video_hour_24";

    public static Hour24AdHelper getInstance() {
        return instance;
    }

    public static long getLastShowTime() {
        // Returns 0 when no show has ever been stored.
        return MmkvStore.getDefault().getLong(timeVideoKey, 0L);
    }

    public static boolean needShowAd() {
        // The result is false only when TimeUtils.isWithinDays places the last show inside the
        // free days and at least one of the two ad positions is available.
        boolean timeValid = TimeUtils.isWithinDays(System.currentTimeMillis(), getLastShowTime(), ConfigHelper.getFreeDays());
        boolean adAvailable = AdManager2.getInstance().isAdAvailable("ly_weather_24h_video")
                || AdManager2.getInstance().isAdAvailable("ly_weather_24H_insert");
        return !timeValid || !adAvailable;
    }

    private void onConfirmClick(View view) {
        Tracker.onClick(view);
        // The click is logged before the fast-click check, so rapid repeat taps are still counted
        // but act only once.
        LyStatisticHelper.dialogClick("好的", "小时天气广告过渡弹窗");
        if (ClickGuard.isFastClick()) return;

        // The -1 makes any tick already scheduled harmless, so the ad is not shown a second time
        // by the timer.
        countdown = -1;
        dialog.dismiss();
        showAd();
    }

    private void onCancelClick(View view) {
        Tracker.onClick(view);
        LyStatisticHelper.dialogClick("取消", "小时天气广告过渡弹窗");
        if (ClickGuard.isFastClick()) return;

        countdown = -1;
        dialog.dismiss();
    }

    public static void storeShowTime(long time) {
        MmkvStore.getDefault().putLong(timeVideoKey, time);
    }

    public final void showAd() {
        // When both positions are available, the interstitial wins.
        if (AdManager2.getInstance().isAdAvailable("ly_weather_24H_insert")) {
            showInsertAd();
        } else if (AdManager2.getInstance().isAdAvailable("ly_weather_24h_video")) {
            showVideoAd();
        }
    }

    public final void showInsertAd() {
        OsAdRequestParams reqParam = new OsAdRequestParams();
        reqParam.setActivity(activity).setAdPosition("ly_weather_24H_insert");
        AdManager2.getInstance().loadAd(reqParam, new AdListener() {
            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> model) {
                dismissInteractionDialog();
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> model) {
                dismissInteractionDialog();
                if (adListener != null) {
                    adListener.onAdClose(model);
                }
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> mediaInfo, int errorCode, @Nullable String errorMsg) {
                dismissInteractionDialog();
                if (adListener != null) {
                    adListener.onAdError(mediaInfo, errorCode, errorMsg);
                }
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> model) {
                // For the interstitial, being shown counts as a view and records the time; the
                // video path records it only after a reward.
                saveTime();
            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> model) {
                View adView = model.getAdView();
                // Without an ad view or a live activity, nothing is displayed and the listener is
                // not told.
                if (adView == null || activity == null || activity.isDestroyed()) {
                    return;
                }

                try {
                    // Replaces any interstitial dialog still open before showing the new one.
                    if (interactionDialog != null && interactionDialog.isShowing()) {
                        interactionDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                interactionDialog = new TsInteractionDialog(activity, adView);
                interactionDialog.show();

            }
        });
    }

    public final void showVideoAd() {
        // Reset so a reward from an earlier play is not counted for this one.
        rewarded = false;
        OsAdRequestParams reqParam = new OsAdRequestParams();
        reqParam.setActivity(activity).setAdPosition("ly_weather_24h_video");
        AdManager2.getInstance().loadAd(reqParam, new AdListener() {

            @Override
            public void onAdRewarded(@Nullable OsAdCommModel<?> model) {
                rewarded = true;
            }


            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> model) {
                // Closing without a reward neither stores the time nor notifies the listener.
                if (rewarded) {
                    saveTime();

                    if (adListener != null) {
                        adListener.onAdClose(model);
                    }
                }
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> mediaInfo, int errorCode, @Nullable String errorMsg) {
                if (adListener != null) {
                    adListener.onAdError(mediaInfo, errorCode, errorMsg);
                }
            }

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> model) {
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> model) {
            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> model) {
            }

        });
    }

    public final void dismissInteractionDialog() {
        try {
            if (interactionDialog != null && interactionDialog.isShowing()) {
                interactionDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showBeforeAdDialog() {
        // Each call builds a new dialog and overwrites the field that the timer and click handlers
        // dismiss.
        dialog = new TsBaseCenterDialog(activity, R.layout.ly_dialog_before_ad);
        View dialogRoot = dialog.getDialogView();
        TextView contentView = (TextView) dialogRoot.findViewById(R.id.content);
        contentView.setText("广告后免费使用" + ConfigHelper.getFreeDays() + "天");
        confirmView = (TextView) dialogRoot.findViewById(R.id.confirm);
        confirmView.setOnClickListener(this::onConfirmClick);
        TextView cancelView = (TextView) dialogRoot.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this::onCancelClick);

        countdown = ConfigHelper.getCountdownSeconds();
        // Zero or a negative count shows the plain label and starts no timer, leaving only the
        // buttons.
        if (countdown <= 0) {
            confirmView.setText("好的");
        } else {
            confirmView.setText("好的 (倒计时" + countdown + "s)");
            ThreadNameHelper.setThreadName(new TimerThread(), "\u200bcom.dallelor.weather.utils.Ly24hAdHelper").start();
        }

        dialog.setTouchOut(false);
        dialog.show();
    }

    /**
     * One-shot timer: sleeps one second and posts a single tick; the handler chains new threads to
     * form the countdown. An interrupt skips the tick and stops the countdown.
     */
    public class TimerThread extends Thread {

        public TimerThread() {
            super("\u200bcom.dallelor.weather.utils.Ly24hAdHelper$TimerThread");
        }

        @Override
        public void run() {
            try {
                sleep(1000L);
                timerHandler.sendEmptyMessage(timerMessage);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before the other entry points, because the ad requests and dialogs read the
     * activity and listener stored here.
     */
    public void start(Activity activity, AdListener adListener) {
        this.activity = activity;
        this.adListener = adListener;

        if (ConfigHelper.isBeforeAdDialogEnabled()) {
            showBeforeAdDialog();
        } else {
            showAd();
        }
    }

    /**
     * Stores the wall-clock time in milliseconds for needShowAd to compare later.
     */
    public final void saveTime() {
        storeShowTime(System.currentTimeMillis());
    }
}
