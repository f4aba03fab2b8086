/*
 * Shows interstitial ads over a 3D map screen, either as a full-screen dialog or as a regular
 * dialog, through one shared instance. showMapInsert and showMapBackInsert pick the full-screen ad
 * position when it is enabled, otherwise the regular one, and load the ad through AdService. Each
 * listener shows a new dialog on success and dismisses it on click, close or error. The two dialog
 * fields hold the dialogs currently shown and are replaced on each successful load. The
 * back-insert variants also tell the caller, through ExitCallback, whether the user leaves the
 * screen or stays.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.widget.dialog.TsFullInteractionDialog;
import com.comm.widget.dialog.TsInteractionDialog;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.module.panorama.widget.LyAdTipExitView;

public class MapAdDialogManager {

    /**
     * Eagerly created shared instance returned by getInstance; the listeners below dismiss dialogs
     * through MapAdDialogManager.this, which is this object when they are started from it.
     */
    public static MapAdDialogManager instance = new MapAdDialogManager();

    /**
     * 全屏插屏广告
     */
    public TsFullInteractionDialog fullScreenDialog;
    /**
     * 插屏广告
     */
    public TsInteractionDialog interactionDialog;

    /**
     * Static wrapper the anonymous listeners use so that they dismiss the dialog held by the given
     * manager.
     */
    public static void dismissFullAd(MapAdDialogManager manager) {
        manager.dismissFullDialog();
    }

    public static void dismissInteractionAd(MapAdDialogManager manager) {
        manager.dismissInteractionDialog();
    }

    public static MapAdDialogManager getInstance() {
        return instance;
    }

    /**
     * Dismisses only when a dialog exists and is still showing; any exception is printed and
     * swallowed so that callers such as the ad listeners carry on.
     */
    public final void dismissFullDialog() {
        try {
            if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
                fullScreenDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    /**
     * 插屏广告
     */
    public void showMapInsert(Activity activity) {
        //本地加载优先级  fullscreen 》insert
        if (AdService.getInstance().isAdEnabled("ly_3Dmap_fullscreen_insert")) {
            // The full-screen position wins when both positions are enabled; if neither is,
            // nothing is loaded and nothing is shown.
            loadFullscreenInsert(activity);
        } else if (AdService.getInstance().isAdEnabled("ly_3Dmap_insert")) {
            loadInsert(activity);
        }
    }

    //插屏广告
    public final void loadFullscreenInsert(Activity activity) {
        // The request carries the activity and the same position key that showMapInsert checked.
        OsAdRequestParams param = new OsAdRequestParams();
        param.setActivity(activity).setAdPosition("ly_3Dmap_fullscreen_insert");

        AdService.getInstance().loadAd(param, new AdListener() {

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osBaseModel) {
                dismissFullAd(MapAdDialogManager.this);
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> osBaseModel) {
                dismissFullAd(MapAdDialogManager.this);
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> osBaseModel, int code, @Nullable String msg) {
                // A failed load still dismisses any full-screen dialog left showing from an
                // earlier ad.
                dismissFullAd(MapAdDialogManager.this);
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osBaseModel) {

            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> osBaseModel) {
                // The dialog is built only when the activity is alive and the ad supplied a view;
                // otherwise a successful load shows nothing.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && osBaseModel != null && osBaseModel.getAdView() != null) {
                    View adView = osBaseModel.getAdView();
                    try {
                        // An earlier full-screen dialog that is still showing is closed before the
                        // field is overwritten, so it is not left open without a reference.
                        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
                            fullScreenDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Replacing the field makes later dismiss calls act on this new dialog.
                    fullScreenDialog = new TsFullInteractionDialog(activity, adView);
                    fullScreenDialog.show();
                }
            }
        });
    }

    //插屏广告
    public final void loadInsert(Activity activity) {
        OsAdRequestParams param = new OsAdRequestParams();
        param.setActivity(activity).setAdPosition("ly_3Dmap_insert");

        AdService.getInstance().loadAd(param, new AdListener() {

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osBaseModel) {
                dismissInteractionAd(MapAdDialogManager.this);
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> osBaseModel) {
                dismissInteractionAd(MapAdDialogManager.this);
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> osBaseModel, int code, @Nullable String msg) {
                dismissInteractionAd(MapAdDialogManager.this);
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osBaseModel) {

            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> osBaseModel) {
                // Same guard as the full-screen path: a destroyed or finishing activity, or an ad
                // without a view, means no dialog.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && osBaseModel != null && osBaseModel.getAdView() != null) {
                    View adView = osBaseModel.getAdView();
                    try {
                        if (interactionDialog != null && interactionDialog.isShowing()) {
                            interactionDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The regular dialog gets only the ad view; loadBackInsert is the path that
                    // adds the exit tip view.
                    interactionDialog = new TsInteractionDialog(activity, adView);
                    interactionDialog.show();
                }
            }
        });
    }

    /**
     * 返回插屏广告
     */
    public void showMapBackInsert(Activity activity, ExitCallback callback) {
        //本地加载优先级  fullscreen 》insert
        if (AdService.getInstance().isAdEnabled("ly_3Dmap_fullscreen_backinsert")) {
            loadFullscreenBackInsert(activity, callback);
        } else if (AdService.getInstance().isAdEnabled("ly_3Dmap_backinsert")) {
            loadBackInsert(activity, callback);
        } else if (callback != null) {
            // With neither back position enabled and a callback given, the exit goes ahead at once
            // without an ad.
            callback.onExit();
        }
    }

    //请求返回插屏广告
    public final void loadFullscreenBackInsert(Activity activity, ExitCallback callback) {
        OsAdRequestParams param = new OsAdRequestParams();
        param.setActivity(activity).setAdPosition("ly_3Dmap_fullscreen_backinsert");

        AdService.getInstance().loadAd(param, new AdListener() {

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osBaseModel) {
                // Whatever ends the full-screen back ad, whether a click, a close or a load error,
                // dismisses it and then lets the caller exit.
                dismissFullAd(MapAdDialogManager.this);
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> osBaseModel) {
                dismissFullAd(MapAdDialogManager.this);
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> osBaseModel, int code, @Nullable String msg) {
                dismissFullAd(MapAdDialogManager.this);
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osBaseModel) {

            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> osBaseModel) {

                // If the activity is gone or the ad has no view, no dialog appears and the
                // callback is not invoked from this path.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && osBaseModel != null && osBaseModel.getAdView() != null) {
                    View adView = osBaseModel.getAdView();
                    try {
                        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
                            fullScreenDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fullScreenDialog = new TsFullInteractionDialog(activity, adView);
                    fullScreenDialog.show();
                }
            }
        });
    }

    //请求返回插屏广告
    public final void loadBackInsert(Activity activity, ExitCallback callback) {
        OsAdRequestParams param = new OsAdRequestParams();
        param.setActivity(activity).setAdPosition("ly_3Dmap_backinsert");

        AdService.getInstance().loadAd(param, new AdListener() {


            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osBaseModel) {
                // Clicking or closing the regular back ad keeps the user on the screen, unlike the
                // full-screen variant, which exits on both.
                dismissInteractionAd(MapAdDialogManager.this);
                if (callback != null) {
                    callback.onKeepOn();
                }
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> osBaseModel) {
                dismissInteractionAd(MapAdDialogManager.this);
                if (callback != null) {
                    callback.onKeepOn();
                }
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> osBaseModel, int code, @Nullable String msg) {
                // Only a load error exits here, so a back press still leaves when no ad could be
                // loaded.
                dismissInteractionAd(MapAdDialogManager.this);
                if (callback != null) {
                    callback.onExit();
                }
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osBaseModel) {

            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> osBaseModel) {

                // As in the full-screen variant, a failed guard here shows nothing and calls no
                // callback.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && osBaseModel != null && osBaseModel.getAdView() != null) {
                    View adView = osBaseModel.getAdView();
                    try {
                        if (interactionDialog != null && interactionDialog.isShowing()) {
                            interactionDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The tip view inside the dialog offers exit or stay. Either choice closes the
                    // dialog, forwards to the caller's callback and records the choice for the
                    // current page id, but the last two happen only when a callback was given.
                    LyAdTipExitView tipsView = new LyAdTipExitView(activity, new LyAdTipExitView.ExitCallback() {
                        @Override
                        public void onExit() {
                            dismissInteractionAd(MapAdDialogManager.this);
                            if (callback != null) {
                                callback.onExit();
                                //关闭弹框，确认退出
                                LyStatisticHelper.statisticExit(LyPageId.Companion.getInstance().getPageId(), "确认退出");
                            }
                        }

                        @Override
                        public void onKeepOn() {
                            dismissInteractionAd(MapAdDialogManager.this);
                            if (callback != null) {
                                callback.onKeepOn();
                                //关闭弹框，继续浏览
                                LyStatisticHelper.statisticExit(LyPageId.Companion.getInstance().getPageId(), "继续浏览");
                            }
                        }
                    });
                    // Unlike loadInsert, this dialog is built with the tip view as well as the ad
                    // view.
                    interactionDialog = new TsInteractionDialog(activity, adView, tipsView);
                    interactionDialog.show();
                }
            }


        });
    }
}
