/*
 * Shows an explaining dialog while asking Android for runtime permissions, then reports the result
 * to a listener and to statistics helpers. Preset methods fill a DialogBean with texts, an icon,
 * the permission list and a statistic tag, then pass it to requestWithDialog or
 * requestWithDialogSimple. These show the dialog, set AppFlags.enabled to true and hand the
 * request to PermissionChecker with a PermissionCallback. When the system answers, that callback
 * clears the flag, informs the listener, dismisses the dialog and records the result, so the
 * dialog stays up for the whole request.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.component.statistic.helper.LyPermissionStatisticHelper;
import com.component.statistic.helper.LyStatisticHelper;
import com.component.statistic.helper.LyTrackStatisticHelper;
import com.cyberia.sky.R;

import java.util.List;

public class PermissionDialogs {

    /**
     * The shared instance that getInstance returns.
     */
    public static final PermissionDialogs INSTANCE = new PermissionDialogs();

    public static PermissionDialogs getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String permissionType) {
        PermissionDialogManager.getInstance().report(permissionType);
    }

    /**
     * 展示申请权限的弹框（大图样式）
     */
    public Dialog requestWithDialog(Context context, Fragment fragment, DialogBean dialogBean, DialogListener listener) {
        // The codes CP16 to CP20 go to checkProcess and mark which branch a request took: entry,
        // empty permission list, fragment, activity, or no usable host.
        LyStatisticHelper.checkProcess("CP16");
        String[] permissions = dialogBean.permissions;
        // Without permissions nothing is shown and null is returned, so callers must handle a null
        // dialog.
        if (permissions == null || permissions.length == 0) {
            LyStatisticHelper.checkProcess("CP17");
            return null;
        }
        // With a fragment, the dialog is shown on its activity and the context argument is
        // ignored; getActivity is null for a fragment that is not attached.
        Context dialogContext = fragment != null ? fragment.getActivity() : context;
        Dialog dialog = LocationPermissionDialogs.showBigImageLocationDialog(dialogContext, dialogBean);
        // Set to true before the request starts. Each PermissionCallback outcome clears it, and so
        // does the no-host branch below.
        AppFlags.enabled = true;
        LyPermissionStatisticHelper.jurisdictionPopupShow(dialogBean.statisticTag);

        // A fragment is used before an activity context. The callback keeps the dialog so it can
        // dismiss it when the result arrives.
        if (fragment != null) {
            LyStatisticHelper.checkProcess("CP18");
            PermissionChecker.getInstance().requestPermissions(fragment, new PermissionCallback(dialog, dialogBean, listener), dialogBean.permissions);
            return dialog;
        } else if (context instanceof FragmentActivity) {
            LyStatisticHelper.checkProcess("CP19");
            PermissionChecker.getInstance().requestPermissions((FragmentActivity) context, new PermissionCallback(dialog, dialogBean, listener), dialogBean.permissions);
            return dialog;
        }

        // Neither a fragment nor a FragmentActivity can host the request, so the flag is cleared
        // and the dialog already shown is dismissed before null is returned.
        LyStatisticHelper.checkProcess("CP20");
        AppFlags.enabled = false;
        dialog.dismiss();
        return null;
    }

    /**
     * 展示申请权限的弹框（大图样式）
     */
    public Dialog requestWithDialogSimple(Context context, Fragment fragment, DialogBean dialogBean, DialogListener listener) {
        // Runs the same steps as requestWithDialog, but shows showBigImageDialog and reports no
        // checkpoints.
        String[] permissions = dialogBean.permissions;
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        Context dialogContext = fragment != null ? fragment.getActivity() : context;
        Dialog dialog = LocationPermissionDialogs.showBigImageDialog(dialogContext, dialogBean);
        AppFlags.enabled = true;
        LyPermissionStatisticHelper.jurisdictionPopupShow(dialogBean.statisticTag);

        if (fragment != null) {
            PermissionChecker.getInstance().requestPermissions(fragment, new PermissionCallback(dialog, dialogBean, listener), dialogBean.permissions);
        } else if (context instanceof FragmentActivity) {
            PermissionChecker.getInstance().requestPermissions((FragmentActivity) context, new PermissionCallback(dialog, dialogBean, listener), dialogBean.permissions);
        } else {
            return null;
        }

        return dialog;
    }

    /**
     * 大图样式申请位置权限
     */
    public Dialog showLocationDialog(Context context, @Nullable Fragment fragment, DialogListener listener, String statisticTag) {
        // Requests coarse and fine location together. The caller supplies the statistic tag here,
        // while the phone and storage presets fix their own.
        DialogBean dialogBean = new DialogBean();
        dialogBean.title = "将用于获取当前位置信息";
        dialogBean.subtitle = "请点击【允许】或【始终允许】";
        dialogBean.description = "，预报将会更加准确";

        dialogBean.iconRes = R.mipmap.ly_regular_icon_location;
        dialogBean.permissionType = "REGULAR_PERMISSION_LOCATION";
        dialogBean.permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        dialogBean.statisticTag = statisticTag;
        return requestWithDialog(context, fragment, dialogBean, listener);
    }

    /**
     * 大图样式申请电话权限——天气看点个性化推荐
     */
    public Dialog showPhonePersonalizedDialog(FragmentActivity activity, Fragment fragment, DialogListener listener) {
        // The three phone presets differ only in title and statistic tag. All of them request
        // READ_PHONE_STATE, so never-ask-again reports REGULAR_PERMISSION_PHONE for each.
        DialogBean dialogBean = new DialogBean();
        dialogBean.title = "用于天气看点个性化推荐";
        dialogBean.subtitle = "请点击【允许】或【始终允许】";
        dialogBean.description = "，同意权限";

        dialogBean.iconRes = R.mipmap.ly_regular_icon_location;
        dialogBean.permissionType = "REGULAR_PERMISSION_PHONE";
        dialogBean.permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        dialogBean.statisticTag = "电话权限分钟级降水场景";

        return requestWithDialogSimple(activity, fragment, dialogBean, listener);
    }

    /**
     * 大图样式申请电话权限——资讯推荐
     */
    public Dialog showPhoneInfoDialog(FragmentActivity activity, Fragment fragment, DialogListener listener) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.title = "用于个性化资讯推荐";
        dialogBean.subtitle = "请点击【允许】或【始终允许】";
        dialogBean.description = "，同意权限";

        dialogBean.iconRes = R.mipmap.ly_regular_icon_location;
        dialogBean.permissionType = "REGULAR_PERMISSION_PHONE";
        dialogBean.permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        dialogBean.statisticTag = "电话权限资讯场景";

        return requestWithDialogSimple(activity, fragment, dialogBean, listener);
    }

    /**
     * 大图样式申请电话权限——天气看点内容推荐
     */
    public Dialog showPhoneForecastDialog(FragmentActivity activity, Fragment fragment, DialogListener listener) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.title = "用于天气看点内容算法推荐";
        dialogBean.subtitle = "请点击【允许】或【始终允许】";
        dialogBean.description = "，同意权限";

        dialogBean.iconRes = R.mipmap.ly_regular_icon_location;
        dialogBean.permissionType = "REGULAR_PERMISSION_PHONE";
        dialogBean.permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        dialogBean.statisticTag = "电话权限15日天气场景";

        return requestWithDialogSimple(activity, fragment, dialogBean, listener);
    }

    /**
     * 大图样式申请存储权限
     */
    public Dialog showStoragePermissionDialog(FragmentActivity activity, DialogListener listener) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.title = "用于人工智能播报天气";
        dialogBean.subtitle = "请点击【允许】或【始终允许】";
        dialogBean.description = "，同意权限";

        dialogBean.iconRes = R.mipmap.ly_regular_icon_location;
        dialogBean.permissionType = "REGULAR_PERMISSION_STORAGE";
        dialogBean.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        dialogBean.statisticTag = "存储权限语音播报场景";

        // The fragment is null, so the request always goes through the activity branch.
        return requestWithDialogSimple(activity, null, dialogBean, listener);
    }

    /**
     * playVoiceCallback runs only when storage is granted. Cancel, track and event do nothing, and
     * both denial outcomes use the DialogListener defaults.
     */
    public void requestStoragePermission(FragmentActivity activity, PermissionDialogManager.PlayVoiceBaseCallback playVoiceCallback) {
        showStoragePermissionDialog(activity, new DialogListener() {
            @Override
            public void clickCancel() {
            }

            @Override
            public void onTrack(String event) {
            }

            @Override
            public void onGranted() {
                if (playVoiceCallback != null) {
                    playVoiceCallback.onComplete();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                DialogListener.super.onDenied(deniedPermissions);
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskAgainPermissions) {
                DialogListener.super.onNeverAskAgain(neverAskAgainPermissions);
            }

            @Override
            public void onEvent(String permissionType) {
            }
        });
    }

    /**
     * Non-static so the never-ask-again path can call the outer reportEvent. Each outcome clears
     * AppFlags.enabled, notifies the listener if one exists, dismisses the dialog and records the
     * click with an outcome label under the request's statistic tag. dialog must be non-null,
     * since every outcome dismisses it without a check.
     */
    public class PermissionCallback implements unnamed.PermissionCallback {


        public Dialog dialog;

        public DialogListener listener;

        public DialogBean request;

        public PermissionCallback(Dialog dialog, DialogBean request, DialogListener listener) {
            this.dialog = dialog;
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onPermissionSuccess() {
            AppFlags.enabled = false;
            if (listener != null) {
                listener.onGranted();
            }
            dialog.dismiss();
            // Only the granted outcome also fires LyTrackStatisticHelper.onEvent1.
            LyTrackStatisticHelper.onEvent1();
            LyPermissionStatisticHelper.jurisdictionPopupClick(request.statisticTag, "允许");
        }

        @Override
        public void onPermissionFailure(@NonNull List<String> deniedPermissions) {
            AppFlags.enabled = false;
            if (listener != null) {
                listener.onDenied(deniedPermissions);
            }
            dialog.dismiss();
            LyPermissionStatisticHelper.jurisdictionPopupClick(request.statisticTag, "拒绝");
        }

        @Override
        public void onPermissionFailureNeverAskAgain(@NonNull List<String> permissions) {
            AppFlags.enabled = false;
            if (listener != null) {
                listener.onNeverAskAgain(permissions);
            }
            dialog.dismiss();
            // Only the never-ask-again outcome reports permissionType to PermissionDialogManager.
            reportEvent(request.permissionType);
            LyPermissionStatisticHelper.jurisdictionPopupClick(request.statisticTag, "拒绝且不再提醒");
        }
    }
}
