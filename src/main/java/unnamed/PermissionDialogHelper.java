/*
 * Builds and shows the app's consent dialog and its runtime-permission dialogs, each by filling an
 * OsDialogBean and handing it, with a callback, to DialogHelper. Callers pass one of the
 * REGULAR_PERMISSION_* keys. showPermissionDialog and showPermissionDialogWithFragment map that
 * key to Android permission strings, texts and setting tips. They also wrap the caller's
 * DialogCallback so that results can toggle AppFlags.modifyInstallSetting, record a status through
 * PermissionStatusStore and send statistics. The protocol dialog and the detain dialog open each
 * other, so a refusal loops back until the user agrees or refuses a second time. One shared
 * instance holds the latest permission dialog and protocol dialog, and two stored keys limit how
 * often a permission check is offered.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.component.statistic.base.LyStatistic;
import com.component.statistic.helper.LyStatisticHelper;
import com.jalriria.component.regular.OsRegularConfig;
import com.jalriria.component.regular.bean.OsDialogBean;
import com.jalriria.component.regular.bean.OsRegularBean;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.dallelor.main.constant.LyPermissionStatus;
import com.service.weather.service.WeatherServerDelegate;

import java.util.List;

public class PermissionDialogHelper {

    /**
     * Read and written by shouldShowPermissionCheck; resetCheckTime writes only this time key,
     * never the counter key below.
     */
    public static final String checkTimeKey = "PERMISSION_CHECK_TIME";
    public static final String checkLimitKey = "PERMISSION_CHECK_LIMIT";
    public static final int statusDefault = 0;
    public static final int statusSuccess = 1;
    public static final int statusFailure = 2;
    public static final PermissionDialogHelper instance = new PermissionDialogHelper();

    /**
     * Overwritten by every showPermissionDialog and showPermissionDialogWithFragment call, so it
     * holds only the most recently shown permission dialog.
     */
    public Dialog currentPermissionDialog;
    /**
     * Set by showProtocolDialog, including each time the detain dialog reopens it;
     * dismissProtocolDialog closes whatever it holds.
     */
    public Dialog protocolDialog;
    /**
     * The keys are matched with TextUtils.equals in the dialog builders and in
     * permissionToStatusName; a key matching none of them leaves the permission array null and the
     * texts empty.
     */
    public static final String locationPermissionKey = "REGULAR_PERMISSION_LOCATION";
    public static final String storagePermissionKey = "REGULAR_PERMISSION_STORAGE";
    public static final String suspendPermissionKey = "REGULAR_PERMISSION_SUSPEND";
    public static final String cameraPermissionKey = "REGULAR_PERMISSION_CAMERA";
    public static final String phonePermissionKey = "REGULAR_PERMISSION_PHONE";
    public static final String logoutPermissionKey = "REGULAR_PERMISSION_LOGOUT";
    public static final String confirmLogoutPermissionKey = "REGULAR_PERMISSION_CONFIRM_LOGOUT";

    public static PermissionDialogHelper getInstance() {
        return instance;
    }

    public Dialog getCurrentPermissionDialog() {
        return currentPermissionDialog;
    }

    /**
     * If coarse location is already held, the caller is told through onSettingBack rather than
     * onGranted, and no dialog is shown. Otherwise the dialog comes from the WeatherServerDelegate
     * that ServiceLocator returns. If none is registered, nothing is shown and the callback is
     * never called. Any exception is printed and reported as the "CP21" process statistic instead
     * of being thrown.
     */
    public void checkLocationWithWeather(FragmentActivity activity, final DialogCallback callback, final String source) {
        try {
            if (PermissionChecker.getInstance().hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                LyStatisticHelper.checkProcess("CP3");
                callback.onSettingBack();
            } else {
                WeatherServerDelegate weatherServerDelegate = ServiceLocator.getInstance().get(WeatherServerDelegate.class);
                if (weatherServerDelegate != null) {
                    // Translates DialogListener events into DialogCallback calls. clickCancel has
                    // no view to pass, so it becomes onNegativeClick(null), and the popup shown
                    // and dismissed events are dropped.
                    weatherServerDelegate.createWeatherDialog(activity, null, new DialogListener() {
                        @Override
                        public void onGranted(List<String> list) {
                            if (callback != null)
                                callback.onGranted(list);
                        }

                        @Override
                        public void onSettingBack() {
                            if (callback != null)
                                callback.onSettingBack();
                        }

                        @Override
                        public void clickCancel() {
                            if (callback != null)
                                callback.onNegativeClick(null);
                        }

                        @Override
                        public void onDenied(List<String> list) {
                            if (callback != null)
                                callback.onDenied(list);
                        }

                        @Override
                        public void onPopupShown(String name) {

                        }

                        @Override
                        public void onPopupDismissed(String event) {

                        }
                    }, source);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LyStatisticHelper.checkProcess("CP21");
        }
    }

    /**
     * Fills the consent-config bean with the explanation text, the short permission list, the
     * policy names and the colour resource ids, then passes it to OsRegularConfig bound to the
     * application.
     */
    public void initRegularDialogConfig(Application application) {
        OsRegularBean regularBean = new OsRegularBean();
        regularBean.permissionInfo = "1、存储：用于语音播报与天气预报视频播放。 " +
                "\n2、设备信息：提供个性化的天气资讯推送服务。" + "\n3、位置信息：提高定位准确度和天气预报准确性。";
        regularBean.permissionShort = "摄像头、麦克风、相册（存储）、GPS";
        regularBean.permissionName = "《隐私政策》、《用户协议》";
        regularBean.highLightColor = R.color.color_F88319;
        regularBean.themeColor = R.color.app_theme_blue_color2;
        regularBean.normalColor = R.color.app_theme_blue_color2;
        regularBean.pressColor = R.color.app_theme_blue_color2;
        OsRegularConfig.getInstance().withApplication(application).show(regularBean);
    }

    /**
     * Two steps. The first dialog's positive button (labelled "返回" by showPermissionDialog) does
     * nothing more here. Its negative button, "继续注销", opens the confirm dialog, and only that
     * second dialog receives the caller's callback. Both pass a non-zero icon, so the titles set
     * in the logout branches are kept.
     */
    public void showLogoutDialog(final FragmentActivity activity, final DialogCallback callback) {
        showPermissionDialog(activity, logoutPermissionKey, false, R.drawable.os_ic_regular_title_warn, new DialogCallback() {

            @Override
            public void onPositiveClick(View view) {

            }

            @Override
            public void onNegativeClick(View view) {
                showPermissionDialog(activity, confirmLogoutPermissionKey, false, R.drawable.os_ic_regular_title_warn, callback);
            }
        });
    }


    /**
     * Agreeing resets the check time and calls onAgree. Refusing opens the detain dialog instead
     * of reporting the refusal at once. Permission results from the dialog are forwarded to the
     * listener, and denials are first recorded per permission.
     */
    public void showProtocolDialog(final FragmentActivity activity, final ProtocolListener listener) {
        OsDialogBean bean = new OsDialogBean();
        applyDefaultDialogStyle(bean);
        bean.isBlur = false;
        bean.cancel = "拒绝";
        bean.ok = "同意并使用";
        bean.content = OsRegularConfig.getInstance().getString(R.string.regular_protocal_content);
        bean.title = OsRegularConfig.getInstance().getString(R.string.regular_protocal_title);
        protocolDialog = DialogHelper.showLyDialog(activity, bean, new DialogCallback() {
            @Override
            public void onUserAgreementClick() {
                // The agreement and privacy pages open only while a network is available;
                // otherwise a short no-network toast is shown.
                if (TsNetworkUtils.isNetworkAvailable(activity)) {
                    ProtocolPageLauncher.openUserAgreement(activity);
                } else {
                    ToastUtils3.showShortTextWithGravity(activity.getResources().getString(R.string.xt_share_no_network_hint));
                }
            }

            @Override
            public void onPrivacyClick() {
                if (TsNetworkUtils.isNetworkAvailable(activity)) {
                    ProtocolPageLauncher.openPrivacyPolicy(activity);
                    StatisticsUploader.upload();
                } else {
                    ToastUtils3.showShortTextWithGravity(activity.getResources().getString(R.string.xt_share_no_network_hint));
                }
            }

            @Override
            public void onGranted(List<String> list) {
                if (listener != null) {
                    listener.onGranted(list);
                }
            }

            @Override
            public void onSettingBack() {
                if (listener != null) {
                    listener.onSettingBack();
                }
            }

            @Override
            public void onDenied(List<String> list) {
                // A list of exactly two is taken as both phone and storage being denied. Otherwise
                // a list containing READ_PHONE_STATE marks phone, and any other list marks
                // storage; for example, [WRITE_EXTERNAL_STORAGE] marks storage only.
                if (list.size() == 2) {
                    markPermissionDenied(phonePermissionKey);
                    markPermissionDenied(storagePermissionKey);
                } else {
                    if (list.contains(Manifest.permission.READ_PHONE_STATE)) {
                        markPermissionDenied(phonePermissionKey);
                    } else {
                        markPermissionDenied(storagePermissionKey);
                    }
                }

                if (listener != null) {
                    listener.onDenied(list);
                }
            }

            @Override
            public void onPositiveClick(View view) {
                // Stamping the current time makes shouldShowPermissionCheck return false for the
                // rest of this day.
                resetCheckTime();
                if (listener != null) {
                    listener.onAgree();
                }
            }

            @Override
            public void onNegativeClick(View view) {
                showDetainDialog(activity, false, listener);
            }
        });
    }

    /**
     * Not stored in a field. Its positive button builds a fresh protocol dialog, which replaces
     * protocolDialog, and its negative button ends the flow with onRefuse. The agree flag is not
     * read.
     */
    private void showDetainDialog(final FragmentActivity activity, boolean agree, final ProtocolListener listener) {
        OsDialogBean bean = new OsDialogBean();
        applyDefaultDialogStyle(bean);
        bean.isBlur = false;
        bean.isThemeHighLight = true;
        bean.cancel = activity.getResources().getString(R.string.regular_protocal_naver);
        bean.ok = activity.getResources().getString(R.string.regular_protocal_detain_back);
        bean.content = activity.getResources().getString(R.string.regular_protocal_detain_content);
        bean.title = activity.getResources().getString(R.string.regular_protocal_detain_title);
        DialogHelper.showTextDialog(activity, bean, new DialogCallback() {
            @Override
            public void onPositiveClick(View view) {
                showProtocolDialog(activity, listener);
            }

            @Override
            public void onNegativeClick(View view) {
                if (listener != null) {
                    listener.onRefuse();
                }
            }
        });
    }

    /**
     * Passing icon 0 makes showPermissionDialog drop the title icon and build the title from the
     * short permission name.
     */
    public Dialog showPermissionDialogNoIcon(FragmentActivity activity, String permission, boolean showSetting, DialogCallback callback) {
        return showPermissionDialog(activity, permission, showSetting, 0, callback);
    }

    /**
     * showSetting switches the positive button to the settings text and adds the setting tips and
     * the isSetting flag. Without it, the button asks for the permission directly. The two logout
     * keys set no permissions; they replace the title, the highlight and both button texts
     * instead.
     */
    public Dialog showPermissionDialog(FragmentActivity activity, final String permission, final boolean showSetting, int icon, final DialogCallback callback) {
        final OsDialogBean bean = new OsDialogBean();
        applyDefaultDialogStyle(bean);
        bean.cancel = activity.getResources().getString(R.string.regular_permission_cancel);
        if (showSetting) {
            bean.ok = activity.getResources().getString(R.string.regular_permission_setting);
        } else {
            bean.ok = activity.getResources().getString(R.string.regular_permission_ok);
        }
        String[] permisions = null;
        String content = "";
        String title = "";
        String permissionTips = "";
        if (TextUtils.equals(permission, locationPermissionKey)) {
            title = "定位";
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_location_content);
            permisions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_location_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, storagePermissionKey)) {
            title = "存储";
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_storage_content);
            permisions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_storage_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, cameraPermissionKey)) {
            title = "摄像头";
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_camera_content);
            permisions = new String[]{Manifest.permission.CAMERA};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_camera_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, phonePermissionKey)) {
            title = "电话";
            content = activity.getResources().getString(R.string.xt_dialog_permission_keep_phone_content);
            permisions = new String[]{Manifest.permission.READ_PHONE_STATE};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_phone_setting_tips, activity.getString(R.string.app_name));
        } else if (TextUtils.equals(permission, logoutPermissionKey)) {
            // The bean.title set here survives only when a non-zero icon is passed; with icon 0 it
            // is overwritten below with a title built from this empty short name.
            title = "";
            content = activity.getResources().getString(R.string.xt_dialog_permission_logout_content);
            permissionTips = "";
            bean.title = "注销帐户";
            bean.titleColor = R.color.app_theme_blue_color;
            bean.highLightText = new String[]{"不可恢复的操作"};
            bean.cancel = "继续注销";
            bean.ok = "返回";
        } else if (TextUtils.equals(permission, confirmLogoutPermissionKey)) {
            title = "";
            content = activity.getResources().getString(R.string.xt_dialog_permission_confirm_logout_content);
            permissionTips = "";
            bean.title = "确认注销";
            bean.titleColor = R.color.app_theme_blue_color;
            bean.highLightText = new String[]{"彻底删除你的帐户信息"};
            bean.cancel = "确认注销";
            bean.ok = "取消";
        }

        bean.content = content;
        bean.permissions = permisions;
        if (showSetting) {
            bean.permissionTips = permissionTips;
            bean.isSetting = true;
        }
        // A non-zero icon keeps any bean.title set above. With icon 0, for example with the
        // location key, the title is the keep-title string formatted with "定位", and "定位" is
        // highlighted.
        if (icon != 0) {
            bean.isShowTitleIcon = true;
            bean.icon = icon;
        } else {
            bean.title = activity.getResources().getString(R.string.xt_dialog_permission_keep_title, title);
            bean.highLightText = new String[]{title};
        }

        currentPermissionDialog = DialogHelper.showTextDialog(activity, bean, new DialogCallback() {
            // Counts onShowRationale calls for this one dialog instance; a new dialog starts again
            // from zero.
            private int requestCount = 0;

            @Override
            public void onPositiveClick(View view) {
                // The flag is raised on the positive click, and lowered on grant, settings return
                // or denial, only for non-settings dialogs; settings-mode dialogs never touch it.
                if (!showSetting) {
                    AppFlags.modifyInstallSetting = true;
                }

                if (callback != null)
                    callback.onPositiveClick(view);

                // Records the shown button text and the dialog title, so the logout dialogs report
                // their own labels.
                recordDialogClick(bean.ok, bean.title);
            }

            @Override
            public void onGranted(List<String> list) {
                if (!showSetting) {
                    AppFlags.modifyInstallSetting = false;
                }
                if (callback != null) {
                    callback.onGranted(list);
                }
                // sendLocationStatistic emits only for the location key: "0" after a grant or
                // denial, and "1" after a return from settings.
                sendLocationStatistic(permission, "0");
            }

            @Override
            public void onSettingBack() {
                if (!showSetting) {
                    AppFlags.modifyInstallSetting = false;
                }
                if (callback != null) {
                    callback.onSettingBack();
                }

                sendLocationStatistic(permission, "1");
            }

            @Override
            public void onDenied(List<String> list) {
                if (!showSetting) {
                    AppFlags.modifyInstallSetting = false;
                }
                markPermissionDenied(permission);
                if (callback != null) {
                    callback.onDenied(list);
                }

                sendLocationStatistic(permission, "0");
            }

            @Override
            public void onShowRationale(List<String> list) {
                // the first two calls are skipped
                if (requestCount < 2) {
                    requestCount++;
                } else {
                    // From the third call on, a null or empty list is reported as a grant with a
                    // null list. A non-empty list marks the permission as granted. For example, a
                    // list of coarse and fine location also calls onSettingBack and sends "1",
                    // while a single-entry list gets the mark with no callback.
                    if (list == null || list.isEmpty()) {
                        if (callback != null) {
                            callback.onGranted(null);
                        }
                        sendLocationStatistic(permission, "0");
                        return;
                    }

                    markPermissionSuccess(permission);

                    if (list.size() > 1) {
                        if (callback != null) {
                            callback.onSettingBack();
                        }
                        sendLocationStatistic(permission, "1");
                        return;
                    }
                }
            }

            @Override
            public void onNegativeClick(View view) {
                if (callback != null)
                    callback.onNegativeClick(view);

                recordDialogClick(bean.cancel, bean.title);
            }
        });
        return currentPermissionDialog;
    }

    /**
     * The hasPermission value comes from isPermissionDenied, so it is true when the stored status
     * is ask-never-again, and the dialog then opens in settings mode. The caller's callback gets a
     * grant or denial only through a follow-up keep-permission dialog: without settings after a
     * grant, with settings after a denial. Settings return, positive and negative clicks go to it
     * directly.
     */
    public Dialog showPermissionDialogWithFragment(final FragmentActivity activity, Fragment fragment, final String permission, final String title, int icon, final DialogCallback callback) {
        boolean hasPermission = isPermissionDenied(permission);
        final OsDialogBean bean = new OsDialogBean();
        applyDefaultDialogStyle(bean);
        bean.cancel = activity.getResources().getString(R.string.str_regular_negative_use);
        bean.ok = activity.getResources().getString(R.string.str_regular_positive_use);
        String[] permisions = null;
        String permissionTips = "";
        String content = "";
        if (TextUtils.equals(permission, locationPermissionKey)) {
            permisions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_location_setting_tips, activity.getString(R.string.app_name));
            content = "定位";
        } else if (TextUtils.equals(permission, storagePermissionKey)) {
            permisions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_storage_setting_tips, activity.getString(R.string.app_name));
            content = "存储";
        } else if (TextUtils.equals(permission, phonePermissionKey)) {
            permisions = new String[]{Manifest.permission.READ_PHONE_STATE};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_phone_setting_tips, activity.getString(R.string.app_name));
            content = "电话";
        } else if (TextUtils.equals(permission, cameraPermissionKey)) {
            permisions = new String[]{Manifest.permission.CAMERA};
            permissionTips = activity.getResources().getString(R.string.xt_dialog_permission_camera_setting_tips, activity.getString(R.string.app_name));
            content = "摄像头";
        }
        // The short name fills the location-content format string; for an unmatched key it is
        // empty and no permissions are set.
        bean.content = activity.getResources().getString(R.string.xt_dialog_permission_location_content, content);
        bean.title = title;
        bean.icon = icon;
        bean.highLightText = new String[]{content};
        bean.permissions = permisions;
        if (hasPermission) {
            bean.permissionTips = permissionTips;
            bean.isSetting = true;
            bean.ok = activity.getResources().getString(R.string.regular_permission_setting);
        }
        // fragment is null when the call comes from showPermissionDialogNoFragment; DialogHelper
        // receives both and chooses the host.
        currentPermissionDialog = DialogHelper.showDialogForActivityOrFragment(activity, fragment, bean, new DialogCallback() {
            @Override
            public void onPositiveClick(View view) {
                AppFlags.modifyInstallSetting = true;
                if (callback != null)
                    callback.onPositiveClick(view);

                recordDialogClick(bean.ok, title);
            }

            @Override
            public void onSettingBack() {
                AppFlags.modifyInstallSetting = false;
                if (callback != null)
                    callback.onSettingBack();
                sendLocationStatistic(permission, "1");
            }

            @Override
            public void onGranted(List<String> list) {
                AppFlags.modifyInstallSetting = false;
                showPermissionDialogNoIcon(activity, permission, false, callback);
                sendLocationStatistic(permission, "0");
            }

            @Override
            public void onDenied(List<String> list) {
                AppFlags.modifyInstallSetting = false;
                markPermissionDenied(permission);
                // Recording the denial first means the next showPermissionDialogWithFragment call
                // for this key opens in settings mode.
                showPermissionDialogNoIcon(activity, permission, true, callback);
                sendLocationStatistic(permission, "0");
            }

            @Override
            public void onNegativeClick(View view) {
                if (callback != null)
                    callback.onNegativeClick(view);

                recordDialogClick(bean.cancel, title);
            }
        });
        return currentPermissionDialog;
    }

    public Dialog showPermissionDialogNoFragment(FragmentActivity activity, String permission, String title, int icon, DialogCallback callback) {
        return showPermissionDialogWithFragment(activity, null, permission, title, icon, callback);
    }

    /**
     * The album dialog uses the storage key, so it asks for WRITE_EXTERNAL_STORAGE.
     */
    public void requestAlbumPermission(FragmentActivity activity, DialogCallback callback) {
        showPermissionDialogNoFragment(activity, storagePermissionKey, "访问手机相册", R.mipmap.ts_icon_regular_dialog_album, callback);
    }

    /**
     * If both permissions are missing, the camera dialog comes first. Its grant and denial go
     * straight to the caller, while a settings return chains into the storage dialog, which then
     * owns the caller's callback. If one permission is missing, only its dialog is shown; if both
     * are held, the caller gets onSettingBack with no dialog.
     */
    public void requestCameraPermission(final FragmentActivity activity, final DialogCallback callback) {
        boolean hasCamera = PermissionChecker.getInstance().hasPermission(activity, Manifest.permission.CAMERA);
        boolean hasStorage = PermissionChecker.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasCamera && !hasStorage) {
            showPermissionDialogNoFragment(activity, cameraPermissionKey, "通过拍照反馈内容", R.mipmap.ts_icon_regular_dialog_camera, new DialogCallback() {
                @Override
                public void onPositiveClick(View view) {

                }

                @Override
                public void onGranted(List<String> list) {
                    if (callback != null) {
                        callback.onGranted(list);
                    }

                }

                @Override
                public void onDenied(List<String> list) {
                    if (callback != null) {
                        callback.onDenied(list);
                    }
                }

                @Override
                public void onSettingBack() {
                    showPermissionDialogNoFragment(activity, storagePermissionKey, "通过拍照反馈内容", R.mipmap.ts_icon_regular_dialog_camera, callback);
                }
            });
        } else if (!hasCamera) {
            showPermissionDialogNoFragment(activity, cameraPermissionKey, "通过拍照反馈内容", R.mipmap.ts_icon_regular_dialog_camera, callback);
        } else if (!hasStorage) {
            showPermissionDialogNoFragment(activity, storagePermissionKey, "通过拍照反馈内容", R.mipmap.ts_icon_regular_dialog_camera, callback);
        } else {
            if (callback != null) {
                callback.onSettingBack();
            }
        }
    }

    //忽略权限申请
    public void ignorePermissionRequest(FragmentActivity activity, DialogCallback callback) {
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. When it is held, the caller is told through
     * onSettingBack and no dialog appears.
     */
    public void requestStoragePermission(final FragmentActivity activity, final DialogCallback callback) {
        boolean hasStorageReadPermission = PermissionChecker.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStorageReadPermission) {
            callback.onSettingBack();
            return;
        }
        showPermissionDialogNoFragment(activity, storagePermissionKey, "APP版本升级", R.mipmap.ts_icon_regular_dialog_upgrade, callback);
    }

    /**
     * Collapses grant, settings return, denial and negative click into one onPermissionResult
     * call; the positive click is ignored.
     */
    public static abstract class PermissionResultAdapter implements DialogCallback {

        public abstract void onPermissionResult();

        @Override
        public void onGranted(List<String> list) {
            onPermissionResult();
        }

        @Override
        public void onSettingBack() {
            onPermissionResult();
        }

        @Override
        public void onDenied(List<String> list) {
            onPermissionResult();
        }

        @Override
        public void onNegativeClick(View view) {
            onPermissionResult();
        }

        @Override
        public void onPositiveClick(View view) {
        }
    }


    /**
     * Maps a key to its status-store name. Because the camera test is negated, the camera key
     * falls to the last branch and is returned unchanged. Phone maps to its readphonestate name,
     * and any unmatched key gives an empty name.
     */
    public final String permissionToStatusName(String permission) {
        String permissionStatus = "";
        if (TextUtils.equals(permission, locationPermissionKey)) {
            permissionStatus = "zx_permsssion_location";
        } else if (TextUtils.equals(permission, storagePermissionKey)) {
            permissionStatus = "zx_permsssion_writestorage";
        } else if (!TextUtils.equals(permission, cameraPermissionKey)) {
            if (TextUtils.equals(permission, phonePermissionKey)) {
                permissionStatus = "zx_permsssion_readphonestate";
            }
        } else {
            permissionStatus = permission;
        }

        return permissionStatus;
    }

    public void markPermissionDenied(String permission) {
        String permissionName = permissionToStatusName(permission);
        // Stores the ask-never-again status, which is the value isPermissionDenied tests for.
        PermissionStatusStore.put(permissionName, LyPermissionStatus.PermissionFailureWithAskNeverAgain.getName());
    }

    public void markPermissionSuccess(String permission) {
        String permissionName = permissionToStatusName(permission);
        // Overwrites any earlier denial, so isPermissionDenied turns false for this key
        // afterwards.
        PermissionStatusStore.put(permissionName, LyPermissionStatus.PermissionSuccess.getName());
    }

    /**
     * Returns true at most once per calendar day, and only while the stored counter is below
     * ConfigHelper.getAppn2(). The stored date defaults to today, so the very first call returns
     * false and stores nothing. The counter starts at 1: if getAppn2() returns 3, this is true on
     * two separate days (1 to 2, then 2 to 3) and false after that.
     */
    public boolean shouldShowPermissionCheck() {
        String checkTime = MmkvStore.getDefault().getString(checkTimeKey, String.valueOf(DateHelper.getCurrentDate().getTime()));
        int checkLimit = MmkvStore.getDefault().getInt(checkLimitKey, 1);
        // The date and the counter are written together, and only when true is returned.
        if (!DateHelper.isSameDay(checkTime) && checkLimit < ConfigHelper.getAppn2()) {
            MmkvStore.getDefault().putString(checkTimeKey, String.valueOf(DateHelper.getCurrentDate().getTime()));
            MmkvStore.getDefault().putInt(checkLimitKey, checkLimit + 1);
            return true;
        }
        return false;
    }

    public boolean isPermissionDenied(String permission) {
        // A missing status gives false, because the equals call is made on the constant name
        // rather than on the stored value.
        String status = PermissionStatusStore.get(permissionToStatusName(permission));
        return LyPermissionStatus.PermissionFailureWithAskNeverAgain.getName().equals(status);
    }

    public void resetCheckTime() {
        MmkvStore.getDefault().putString(checkTimeKey, String.valueOf(DateHelper.getCurrentDate().getTime()));
    }

    /**
     * The field is not cleared, so a later call dismisses the same dialog object again.
     */
    public void dismissProtocolDialog() {
        if (protocolDialog != null) {
            protocolDialog.dismiss();
        }
    }

    /**
     * Called before each dialog sets its own fields, so later assignments, such as a logout title
     * colour, replace these defaults.
     */
    public void applyDefaultDialogStyle(OsDialogBean bean) {
        bean.bigBackground = R.color.black_60;
        bean.smallBackground = R.drawable.ts_common_bg_white_corner_10;
        bean.titleColor = R.color.color_first_level;
        bean.contentColor = R.color.color_second_level;
        bean.cancelColor = R.color.color_third_level;
        bean.isBlur = false;
        bean.cancelNormalColor = R.color.color_f0f0f0;
    }

    private void recordDialogClick(String action, String title) {
        LyStatisticHelper.dialogClick(action, title);
    }

    private void sendLocationStatistic(String permission, String check) {
        // Statistics are sent only for the location key; other keys are ignored.
        if (TextUtils.equals(permission, locationPermissionKey)) {
            LyStatistic.grand("location", check);
        }
    }

}
