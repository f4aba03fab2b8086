/*
 * Shows the app-upgrade prompt for an upgrade-info entity and turns the user's choice into calls
 * on the upgrade implementation. showByType maps the entity's dialog type to button labels and a
 * close-button flag, then hands off to WeatherForecastPlugin. It passes along a fallback lambda
 * that calls the static showUpgradeDialog. That method binds the current foreground activity to
 * the shared singleton and builds the local dialog in showVersionDialog. The singleton holds the
 * activity, callback, last upgrade info and both dialogs, so setCallback should run before
 * showByType, since the plugin receives the callback at that moment; without an activity nothing
 * is shown and the callback completes at once.
 */
package com.dallelor.main.updateVersion;

import android.app.Activity;
import android.app.Dialog;
import android.os.Process;

import com.comm.common_res.entity.event.TsExitEvent;
import com.comm.widget.dialog.TsBaseCenterDialog;
import com.dallelor.main.plugs.WeatherForecastPlugin;
import com.jess.arms.integration.AppManager;
import com.service.upgrade.bean.OsUpgradeShowInfoEntity;

import org.simple.eventbus.EventBus;

import unnamed.Logger;
import unnamed.UpgradeCallback;

/**
 * 升级弹窗
 */
public class WeatherUpgradeDialogHelper {

    /**
     * Lazily created shared instance; volatile so that the double-checked locking in getInstance
     * publishes a fully constructed object to other threads.
     */
    public static volatile WeatherUpgradeDialogHelper INSTANCE;
    /**
     * Current or last upgrade prompt; showVersionDialog replaces it on each call after dismissing
     * one that is still showing.
     */
    public LyVersionUpdateDialog versionDialog;
    /**
     * Progress dialog, created by updateDownloadProgress whenever none is showing.
     */
    public LyUpgradeDownloadingDialog downloadingDialog;
    /**
     * Host for both dialogs; when null, showVersionDialog completes the callback without showing
     * anything and updateDownloadProgress does nothing.
     */
    public Activity activity;
    /**
     * Told via onComplete when the prompt flow ends; every use checks it for null first.
     */
    public UpgradeCallback callback;
    /**
     * Last info passed to showByType, kept so that updateDialogType can show it again under a new
     * type.
     */
    public OsUpgradeShowInfoEntity upgradeInfo;

    public static final String TAG = "WeatherUpgradeDialogHelper";
    /**
     * Button labels chosen per dialog type in showByType; each type pairs one yes label with one
     * no label.
     */
    public static final String TEXT_FREE_TRAFFIC_UPGRADE = "免流量升级";
    public static final String TEXT_UPGRADE_NEW_FEATURE = "升级新功能";
    public static final String TEXT_NEXT_TIME = "下次再说";
    public static final String TEXT_THINK_AGAIN = "我再想想";
    public static final String TEXT_THINK_AGAIN_ALT = "我再想想";
    public static final String TEXT_CRUEL_REFUSE = "残忍拒绝";

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static WeatherUpgradeDialogHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (WeatherUpgradeDialogHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WeatherUpgradeDialogHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Static entry used as the plugin's fallback: it rebinds the singleton to whatever activity
     * AppManager reports as current, so the dialog attaches to the foreground screen rather than
     * an older one, then builds the local dialog. Returns null when the singleton ends up without
     * an activity.
     */
    public static Dialog showUpgradeDialog(String yesText, String noText, OsUpgradeShowInfoEntity upgradeInfo, boolean isCancleKey) {
        Activity activity = AppManager.getInstance().getCurrentActivity();
        WeatherUpgradeDialogHelper.getInstance().setActivity(activity);
        return WeatherUpgradeDialogHelper.getInstance().showVersionDialog(yesText, noText, upgradeInfo, isCancleKey);
    }

    /**
     * Finishes the bound activity and posts a TsExitEvent so that subscribers can handle the exit;
     * if either step throws, the process is killed outright instead.
     */
    public final void exitApp() {
        try {
            if (activity != null) {
                activity.finish();
            }
            EventBus.getDefault().post(new TsExitEvent());
        } catch (Exception e) {
            e.getMessage();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    public LyUpgradeDownloadingDialog getDownloadingDialog() {
        return downloadingDialog;
    }

    /**
     * False when no prompt has been created yet.
     */
    public boolean isVersionDialogShowing() {
        return versionDialog != null && versionDialog.isShowing();
    }

    /**
     * Re-runs showByType with the stored info under a new type; e.g. updateDialogType(5) turns a
     * stored type-1 prompt into the one with the refusal button. Ignored when nothing was shown
     * before or the type is zero or negative.
     */
    public void updateDialogType(int dialogType) {
        if (upgradeInfo != null && dialogType > 0) {
            upgradeInfo.setDialogType(dialogType);
            showByType(upgradeInfo);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(UpgradeCallback callback) {
        this.callback = callback;
    }

    public void showByType(OsUpgradeShowInfoEntity upgradeInfo) {
        // The info is stored before the null check, so a null argument also clears what
        // updateDialogType would show again.
        this.upgradeInfo = upgradeInfo;
        if (null == upgradeInfo) {
            return;
        }

        Logger.log("lpb----->", "DialogType:1");
        // Odd types 1, 3, 5 and 11 use the free-traffic label, and even types 2, 4, 6 and 12 use
        // the new-feature label. Types 1, 2, 11 and 12 show the close button, while 3 to 6 hide
        // it. Types 5 and 6 offer the refusal label. Any other type shows nothing.
        switch (upgradeInfo.getDialogType()) {
            case 1:
                this.showPluginDialog(TEXT_FREE_TRAFFIC_UPGRADE, TEXT_THINK_AGAIN, upgradeInfo, true);
                return;
            case 2:
                this.showPluginDialog(TEXT_UPGRADE_NEW_FEATURE, TEXT_THINK_AGAIN_ALT, upgradeInfo, true);
                return;
            case 3:
                this.showPluginDialog(TEXT_FREE_TRAFFIC_UPGRADE, TEXT_THINK_AGAIN, upgradeInfo, false);
                return;
            case 4:
                this.showPluginDialog(TEXT_UPGRADE_NEW_FEATURE, TEXT_THINK_AGAIN_ALT, upgradeInfo, false);
                return;
            case 5:
                this.showPluginDialog(TEXT_FREE_TRAFFIC_UPGRADE, TEXT_CRUEL_REFUSE, upgradeInfo, false);
                return;
            case 6:
                this.showPluginDialog(TEXT_UPGRADE_NEW_FEATURE, TEXT_CRUEL_REFUSE, upgradeInfo, false);
                return;
            case 11:
                this.showPluginDialog(TEXT_FREE_TRAFFIC_UPGRADE, TEXT_THINK_AGAIN, upgradeInfo, true);
                return;
            case 12:
                this.showPluginDialog(TEXT_UPGRADE_NEW_FEATURE, TEXT_THINK_AGAIN, upgradeInfo, true);
                return;
            default:
        }
    }

    /**
     * Creates and shows a progress dialog only when none is showing, so the first call after a
     * dismiss opens a fresh one and later calls just update it. The long progress is cast to int,
     * so only its low 32 bits reach the dialog.
     */
    public void updateDownloadProgress(long currentProgress) {
        if (downloadingDialog == null || !downloadingDialog.isShowing()) {
            if (activity == null) {
                return;
            }
            downloadingDialog = new LyUpgradeDownloadingDialog(activity);
            downloadingDialog.setWindow(activity.getWindow());
            downloadingDialog.show();
        }
        downloadingDialog.setProgress((int) currentProgress);
    }



    /**
     * 交给插件展示升级弹窗，插件回调时再展示本地弹窗
     *
     * @param yesText 按钮文字
     * @param noText  按钮文字
     * @param upgradeInfo  升级信息
     * @param enable  是否显示关闭按钮
     */
    public void showPluginDialog(String yesText, String noText, OsUpgradeShowInfoEntity upgradeInfo, boolean enable) {
        // The plugin receives the callback and a lambda; the lambda calls the static
        // showUpgradeDialog, which reads the foreground activity again before building the local
        // dialog.
        WeatherForecastPlugin.INSTANCE.showUpgradeDialog(yesText, noText, upgradeInfo, enable, callback,
                () -> showUpgradeDialog(yesText, noText, upgradeInfo, enable));
    }

    /**
     * 展示版本升级弹窗
     *
     * @param yesText 按钮文字
     * @param noText  按钮文字
     * @param upgradeInfo  升级信息
     * @param enable  是否显示关闭按钮
     */
    public TsBaseCenterDialog showVersionDialog(String yesText, String noText, OsUpgradeShowInfoEntity upgradeInfo, boolean enable) {
        Logger.d(TAG, "WeatherUpgradeDialogHelper->showMyDialog()");
        // With no host activity nothing can be shown; completing the callback lets the caller's
        // flow go on instead of waiting for a choice that never comes.
        if (activity == null) {
            if (callback != null) {
                callback.onComplete();
            }
            return null;
        }

        // Dismissing an earlier prompt first keeps a single upgrade dialog on screen, since the
        // field is overwritten just below.
        if (versionDialog != null && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }

        versionDialog = new LyVersionUpdateDialog(activity);
        versionDialog.setWindow(activity.getWindow());

        versionDialog.setContent(upgradeInfo.getChangeDesc());
        versionDialog.setCloseShow(enable);
        String foundNewVersion = "发现新版本";
        // Types 5 and 6 are the refusal prompts, so they get a persuasive title instead of the
        // new-version title.
        if ((5 == upgradeInfo.getDialogType()) || (6 == upgradeInfo.getDialogType())) {
            foundNewVersion = "客官再考虑下？";
        }
        versionDialog.setFoundNewVersion(foundNewVersion);
        versionDialog.setNewVersionName(upgradeInfo.getNewVersionName());

        //确定点击
        versionDialog.setYesOnclickListener(yesText, new LyVersionUpdateDialog.YesClickListener() {


            @Override
            public void onYesClick() {
                Logger.d(TAG, "WeatherUpgradeDialogHelper->showMyDialog()->DialogType:" + upgradeInfo.getDialogType());
                // Yes action per type: 1, 5 and 11 pause the upgrade, and 2, 6 and 12 switch to
                // silent download; all six then dismiss and complete the callback. Types 3 and 4
                // have no close button and never complete the callback here: 3 pauses and leaves
                // the dialog open, while 4 switches to front download and dismisses. Unknown types
                // do nothing.
                switch (upgradeInfo.getDialogType()) {
                    case 1:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().pauseUpgrade();
                        versionDialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 2:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().setFrontDownload("SILENT_DOWNLOAD");
                        versionDialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 3:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().pauseUpgrade();
                        break;
                    case 4:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().setFrontDownload("FRONT_DOWNLOAD");
                        versionDialog.dismiss();
                        break;
                    case 5:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().pauseUpgrade();
                        versionDialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 6:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().setFrontDownload("SILENT_DOWNLOAD");
                        versionDialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 11:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().pauseUpgrade();
                        versionDialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 12:
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().setFrontDownload("SILENT_DOWNLOAD");
                        versionDialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;

                }
            }
        });

        //取消点击
        versionDialog.setNoOnclickListener(noText, new LyVersionUpdateDialog.NoClickListener() {


            @Override
            public void onNoClick() {
                // No action per type: 1 and 2 dismiss, then complete the callback only when
                // hasNewVersion reports false for the activity. Types 3 and 4, whose close button
                // is hidden, exit the app. Types 5 and 6 cancel the upgrade and 11 and 12 stop it,
                // and both pairs then complete the callback.
                switch (upgradeInfo.getDialogType()) {
                    case 1:
                        versionDialog.dismiss();
                        if (!LyWeatherUpgradeImp.Companion.getInstanceLazy().hasNewVersion(activity)) {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                        break;
                    case 2:
                        versionDialog.dismiss();
                        if (!LyWeatherUpgradeImp.Companion.getInstanceLazy().hasNewVersion(activity)) {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                        break;
                    case 3:
                        versionDialog.dismiss();
                        exitApp();
                        break;
                    case 4:
                        versionDialog.dismiss();
                        exitApp();
                        break;
                    case 5:
                        versionDialog.dismiss();
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().cancelUpgrade();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 6:
                        versionDialog.dismiss();
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().cancelUpgrade();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 11:
                        versionDialog.dismiss();
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().stopUpgrade();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                    case 12:
                        versionDialog.dismiss();
                        LyWeatherUpgradeImp.Companion.getInstanceLazy().stopUpgrade();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        break;
                }
            }
        });

        //点击关闭按钮
        versionDialog.setClickCloseListener(new LyVersionUpdateDialog.ClickCloseListener() {


            @Override
            public void onClick() {
                // Closing resumes the upgrade and completes the callback, whatever the dialog
                // type.
                LyWeatherUpgradeImp.Companion.getInstanceLazy().resumeUpgrade();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });

        versionDialog.show();

        // Returned so that callers of the static entry can hold or dismiss the dialog.
        return versionDialog;
    }
}
