/*
 * Runs the interstitial-ad step of the dialog queue. `show` checks that the task is still valid,
 * chooses a hot-start or cold-start ad position and reports the step to `LyDialogManagerHelper`.
 * It then tries the popup ad through `FullInteractionAdController`, or goes straight to
 * `showOrSchedule` when that popup cannot load. `showOrSchedule` posts `loadAd` after the delay
 * set in the position's config. When the ad arrives, `loadAd` shows it in a
 * `TsInteractionForAnimDialog` held in a static field. Close, error and most click callbacks end
 * the task, dismiss that dialog and re-init `HomeAdHelper`.
 */
package com.dallelor.weather.helper.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.comm.ads.core.commbean.OsConfigModel;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.widget.dialog.TsInteractionForAnimDialog;
import com.dallelor.main.app.LyMainApp;
import com.rich.adcore.model.RcAdType;

import unnamed.ActivityCallback;
import unnamed.AdCloseReporter;
import unnamed.AdListener;
import unnamed.AdManager2;
import unnamed.BaseDialog;
import unnamed.DialogConfig;
import unnamed.DialogEntity;
import unnamed.FullInteractionAdController;
import unnamed.HomeAdHelper;
import unnamed.Logger;

public class InteractionAdTask extends BaseDialog {

    /**
     * Key used both for the validity check and for reporting this step as shown or replaced.
     */
    public static String dialogKey = "1";
    /**
     * Static, so it is shared by all instances. It is true from the start of `loadAd` until
     * success, error, close, or a click on a non-interstitial ad.
     */
    public static boolean adLoading = false;

    /**
     * Activity used for the ad request and the dialog. `show` sets it to `hostActivity`, or to
     * `dialogEntity.activity` when that is non-null.
     */
    public Activity activity;
    public String adPosition = "";

    /**
     * Static, so a later load or the static `dismissInteractionDialog` can reach the dialog shown
     * by an earlier instance.
     */
    public static TsInteractionForAnimDialog interactionDialog;

    public static TsInteractionForAnimDialog getInteractionDialog() {
        return interactionDialog;
    }

    public InteractionAdTask(FragmentActivity activity) {
        super(activity);
        dialogConfig = DialogConfig.INTERACTION_AD;
    }

    /**
     * Relies on `adPosition` and `activity`, which `show` sets before scheduling this method
     * through `showOrSchedule`.
     */
    private void loadAd() {
        Logger.log("DialogManager", "");
        adLoading = true;
        OsAdRequestParams recordRewardInteractionParams = new OsAdRequestParams()
                .setActivity(activity)
                .setAdPosition(adPosition);
        AdManager2.getInstance().loadAd(recordRewardInteractionParams, new AdListener() {
            @Override
            public void onAdStart(OsAdCommModel adCommModel) {
                AdListener.super.onAdStart(adCommModel);
            }

            @Override
            public void onAdFinish(OsAdCommModel adCommModel) {
                AdListener.super.onAdFinish(adCommModel);
            }

            @Override
            public void onAdCancel(OsAdCommModel adCommModel) {
                AdListener.super.onAdCancel(adCommModel);
            }

            @Override
            public void onAdLoad(OsAdCommModel adCommModel) {
                AdListener.super.onAdLoad(adCommModel);
            }

            @Override
            public void onAdRewarded(OsAdCommModel adCommModel) {
                AdListener.super.onAdRewarded(adCommModel);
            }

            // Unlike the neighbouring pass-through callbacks, exposure does not call the
            // `AdListener` default.
            @Override
            public void onAdExposed(OsAdCommModel adCommModel) {
            }

            @Override
            public void onAdShow(OsAdCommModel adCommModel) {
                AdListener.super.onAdShow(adCommModel);
            }

            @Override
            public void onAdLeave(OsAdCommModel adCommModel) {
                AdListener.super.onAdLeave(adCommModel);
            }

            // A failed load ends the task and dismisses any tracked dialog. Exceptions from
            // `HomeAdHelper.init` are printed so they do not escape the ad callback.
            @Override
            public void onAdError(OsAdCommModel adCommModel, int code, String errorMsg) {
                adLoading = false;
                finishTask();
                dismissInteractionDialog();
                try {
                    HomeAdHelper.getInstance().init(hostActivity, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRouterJump(OsAdCommModel adCommModel, String routerPage, String key, String value) {
                AdListener.super.onRouterJump(adCommModel, routerPage, key, value);
            }

            @Override
            public void onAdDetail(OsAdCommModel adCommModel) {
                AdListener.super.onAdDetail(adCommModel);
            }

            // With a tracked dialog and a non-null model, the position's close code from
            // `AdManager2` goes to `AdCloseReporter` together with the dialog. With a null model,
            // the dialog is only dismissed. With no dialog, only the task ends and `HomeAdHelper`
            // is re-initialised.
            @Override
            public void onAdClose(OsAdCommModel adCommModel) {
                adLoading = false;
                finishTask();
                if (getInteractionDialog() != null) {
                    if (adCommModel != null) {
                        int closeCode = AdManager2.getInstance().getCloseCode(adCommModel.getAdPosition());
                        AdCloseReporter.handleClose(getInteractionDialog(), hostActivity, closeCode);
                    } else {
                        dismissInteractionDialog();
                    }
                }
                try {
                    HomeAdHelper.getInstance().init(hostActivity, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clicks on an interstitial-type ad leave the task running. Any other ad type ends it,
            // the same way as an error.
            @Override
            public void onAdClicked(OsAdCommModel adCommModel) {
                if (!TextUtils.equals(adCommModel.getRichAdType(), RcAdType.INTERACTION.adType)) {
                    adLoading = false;
                    finishTask();
                    dismissInteractionDialog();
                    try {
                        HomeAdHelper.getInstance().init(hostActivity, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The flag is cleared before the checks. The ad is shown only when it has a view and
            // the target activity exists and is not destroyed.
            @Override
            public void onAdSuccess(OsAdCommModel ttFeedAd) {
                View adView = ttFeedAd.getAdView();
                adLoading = false;
                if (adView != null && getActivity(InteractionAdTask.this) != null && !getActivity(InteractionAdTask.this).isDestroyed()) {

                    try {
                        // Dismissing the previous dialog first means only the newest one is
                        // tracked in the static field.
                        if (getInteractionDialog() != null && getInteractionDialog().isShowing()) {
                            getInteractionDialog().dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    interactionDialog = new TsInteractionForAnimDialog(getActivity(InteractionAdTask.this), adView);
                    interactionDialog.show();
                    bindDialog(interactionDialog);
                } else {
                    // When nothing could be shown, an interstitial-type result leaves the task
                    // open, while any other type finishes it.
                    if (!TextUtils.equals(ttFeedAd.getRichAdType(), RcAdType.INTERACTION.adType)) {
                        finishTask();
                    }
                }
            }
        });

    }

    public static Activity getActivity(InteractionAdTask interactionAdTask) {
        return interactionAdTask.activity;
    }

    @Override
    public void show(DialogEntity dialogEntity) {
        if (!LyDialogManagerHelper.Companion.isValidTask(dialogKey)) {//判断是否取消
            finishTask();
            return;
        }

        if (dialogEntity.isHotStart) {//是否是热起来
            adPosition = "ly_weather_biginsert_hot";//热起来
        } else {
            adPosition = "ly_weather_biginsert_cold";
        }
        // The step counts as shown when either the popup position or the chosen hot/cold position
        // is open. Otherwise the helper is asked to replace it.
        boolean isOpen = AdManager2.getInstance().isAdOpen("ly_huodong_popup") || AdManager2.getInstance().isAdOpen(adPosition);
        if (isOpen) {
            LyDialogManagerHelper.Companion.onDialogShowed(dialogKey);
        } else {
            LyDialogManagerHelper.Companion.replaceShowDialog(dialogKey);

        }
        // The outer field is reset to the host on every `show`, then overridden by the entity's
        // activity when one is given.
        activity = hostActivity;
        Activity activity = dialogEntity.activity;
        if (activity != null) {
            this.activity = activity;
        }
        // If the popup position cannot load, the controller is skipped and only the interstitial
        // path runs.
        boolean isOpenEvent = AdManager2.getInstance().canLoadAd("ly_huodong_popup");
        if (!isOpenEvent) {
            showOrSchedule();
            return;
        }

        // The controller's `finish` ends this task. Its `error` falls back to the interstitial
        // path, so one failure still gives that ad a chance.
        FullInteractionAdController fullInteractionAdController = new FullInteractionAdController(hostActivity, new ActivityCallback() {
            @Override
            public void finish() {
               finishTask();
            }

            @Override
            public void error() {
                showOrSchedule();
            }
        });
        fullInteractionAdController.loadAd();
    }


    /**
     * Ends the task and re-inits `HomeAdHelper` when the position cannot load. It also ends the
     * task when the position has no config. Otherwise it schedules `loadAd`.
     */
    public void showOrSchedule() {
        boolean isCanLoad = AdManager2.getInstance().canLoadAd(adPosition);
        if (!isCanLoad) {
            try {
                finishTask();
                try {
                    HomeAdHelper.getInstance().init(hostActivity, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        OsConfigModel adConfig = AdManager2.getInstance().getAdConfig(adPosition);
        if (adConfig != null) {
            // The config value is scaled by 1000 and truncated to a long, for example 1.5 becomes
            // 1500 and 0 posts with no delay. A negative result schedules nothing.
            final long dt = (long) (adConfig.getDst() * 1000);
            if (dt >= 0) {
                LyMainApp.postDelayed(InteractionAdTask.this::loadAd, dt);
            }
        } else {
            finishTask();
        }

    }

    /**
     * Static, so ad callbacks and other code can close the shared dialog. It only dismisses a
     * showing dialog, and any exception from `dismiss` is printed rather than thrown.
     */
    public static void dismissInteractionDialog() {
        try {
            Logger.log("DialogManager", "");
            if (interactionDialog != null && interactionDialog.isShowing()) {
                interactionDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
