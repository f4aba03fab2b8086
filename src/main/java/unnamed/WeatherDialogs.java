/*
 * Builds and shows the app's centered dialogs on TsBaseCenterDialog, and holds the static click
 * handlers that their buttons call. Most show methods follow the same order: inflate a layout,
 * attach to the activity window when the context is an Activity, fill texts, bind buttons to
 * lambdas that call the matching on...Click handler, then show and return the dialog. The handlers
 * dismiss the dialog where needed, forward the click to the caller's listener and log a statistics
 * event. requestLocationPermission first checks the coarse location grant and builds a permission
 * dialog only when that grant is missing.
 */
package unnamed;

import com.comm.common_res.resUtils.MathUtils;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.comm.widget.dialog.TsBaseCenterDialog;
import com.comm.widget.helper.LottieHelper;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.entitys.LyHealthAdviceBean;
import com.dallelor.weather.main.banner.LyLivingEntity;

import java.util.List;

public class WeatherDialogs {

    /** 定位错误弹框 - 知道了按钮点击 */
    public static void onLocationErrorDismiss(TsBaseCenterDialog dialog, LocationDialogListener locationListener, View v) {
        dialog.dismiss();
        if (locationListener != null) {
            locationListener.clickCancel();
        }
        LyStatisticHelper.dialogClick("知道了", "定位失败");
    }

    /** 权限失败弹框 - 立即开启按钮点击 */
    public static void onEnableClick(DialogListener listener, String from, View v) {
        listener.onConfirm("");
        LyStatisticHelper.dialogClick("立即开启", from);
    }

    /** 权限失败弹框 - 以后再说按钮点击 */
    public static void onPostponeClick(DialogListener listener, String from, View v) {
        listener.clickCancel();
        LyStatisticHelper.dialogClick("以后再说", from);
    }

    /** 权限永久拒绝弹框 - 确认按钮点击 */
    public static void onNeverAskYesClick(DialogListener listener, View v) {
        listener.onOpenSettings("");
    }

    /** 权限永久拒绝弹框 - 取消按钮点击 */
    public static void onNeverAskNoClick(DialogListener listener, View v) {
        listener.clickCancel();
    }

    /** 推送权限弹框 - 确认按钮点击 */
    public static void onPushYesClick(DialogListener listener, View v) {
        listener.onConfirm("");
    }

    /** 推送权限弹框 - 取消按钮点击 */
    public static void onPushNoClick(DialogListener listener, View v) {
        listener.clickCancel();
    }

    /** 台风弹框 - 确定按钮点击 */
    public static void onTyphoonOkClick(TyphoonDialogListener listener, TsBaseCenterDialog dialog, View v) {
        listener.onOk();
        dialog.dismiss();
    }

    /** 台风弹框 - 关闭按钮点击 */
    public static void onTyphoonCloseClick(TyphoonDialogListener listener, TsBaseCenterDialog dialog, View v) {
        listener.onClose();
        dialog.dismiss();
    }

    /** 生活指数弹框 - 点击关闭 */
    public static void onLivingOkClick(TsBaseCenterDialog dialog, View v) {
        dialog.dismiss();
    }

    /** 定位错误弹框 - 重试按钮点击 */
    public static void onLocationRetryClick(TsBaseCenterDialog dialog, LocationDialogListener locationListener,
        Context context, View v) {
        dialog.dismiss();
        if (locationListener != null) {
            locationListener.onRetry();
        }
        LyStatisticHelper.dialogClick(context.getResources().getString(R.string.location_retry_tips), "定位失败");
    }

    /** 定位错误弹框 - 去设置按钮点击 */
    public static void onLocationSettingsClick(TsBaseCenterDialog dialog, LocationDialogListener locationListener,
        Context context, View v) {
        dialog.dismiss();
        if (locationListener != null) {
            locationListener.onSettings();
        }
        LyStatisticHelper.dialogClick(context.getResources().getString(R.string.location_opensetting_tips), "定位失败");
    }
    /**
     * A TextView scrolls as a marquee only when it is single-line and selected. Focus is enabled
     * as well so that the selected state can hold.
     */
    public static void marqueeText(TextView tv) {
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setSelected(true);
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
    }

    /**
     * The icon comes from getAirQualityIcon(type), and name, brief and details fill the three text
     * views. The single button only dismisses. healthAdviceBean must not be null, since every
     * field is read without a check.
     */
    public static Dialog showAirQualityDialog(Context context, LyHealthAdviceBean healthAdviceBean) {
        final TsBaseCenterDialog dialog = new TsBaseCenterDialog(context, R.layout.ly_air_quatily_item_dialog);
        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }
        ImageView ivIcon = (ImageView)dialog.getView(R.id.image_icon);
        ivIcon.setImageResource(getAirQualityIcon(healthAdviceBean.getType()));
        dialog.setText(R.id.dialog_name, healthAdviceBean.getName());
        dialog.setText(R.id.dialog_brief, healthAdviceBean.getBrief());
        dialog.setText(R.id.dialog_tips, healthAdviceBean.getDetails());
        dialog.setOnClickListener(R.id.dialog_ok, v -> onAirQualityOkClick(dialog, v));
        dialog.show();
        return dialog;
    }
    /** 当前定位 - 确定按钮点击 */
    public static void onCurrentLocationYesClick(DialogListener listener, View v) {
        listener.onConfirm("");
        LyStatisticHelper.dialogClick("确定", "您当前定位");
    }

    /** 当前定位 - 重新定位按钮点击 */
    public static void onCurrentLocationNoClick(DialogListener listener, View v) {
        listener.clickCancel();
        LyStatisticHelper.dialogClick("重新定位", "您当前定位");
    }
    /**
     * Returns null without showing anything when activity is null. An empty city or area keeps
     * whatever text the layout already has. Both buttons are bound only when a listener is given.
     */
    public static TsBaseCenterDialog showCurrentLocationDialog(Activity activity, String city, String area,
        final DialogListener temListener) {
        if (activity == null) {
            return null;
        }
        TsBaseCenterDialog locationDialog = new TsBaseCenterDialog(activity, R.layout.ly_dialog_current_location);
        if (!TextUtils.isEmpty(city)) {
            locationDialog.setText(R.id.text_location_city, city);
        }
        if (!TextUtils.isEmpty(area)) {
            locationDialog.setText(R.id.text_location_second_area, area);
        }
        if (temListener != null) {
            locationDialog.setOnClickListener(R.id.yes, v -> onCurrentLocationYesClick(temListener, v));
            locationDialog.setOnClickListener(R.id.no, v -> onCurrentLocationNoClick(temListener, v));
        }
        // The dialog is attached to the activity window only while the activity still has its
        // layout_root view and is not finishing. Otherwise it is shown with its default window.
        if (activity.findViewById(R.id.layout_root) == null || activity.isFinishing()) {
        } else {
            locationDialog.setWindow(activity.getWindow());
        }
        locationDialog.show();
        return locationDialog;
    }
    /** 无定位授权提醒 - 同意授权按钮点击 */
    public static void onNoLocationYesClick(TsBaseCenterDialog dialog, DialogListener listener, View v) {
        dialog.dismiss();
        listener.onConfirm("");
        LyEventBean eventBean = new LyEventBean();
        eventBean.eventCode = "dingwei_remind_click";
        eventBean.elementContent = "无定位时提醒";
        eventBean.clickContent = "同意授权";
        LyStatistic.onClick(eventBean);
    }

    /** 无定位授权提醒 - 不同意按钮点击 */
    public static void onNoLocationNoClick(TsBaseCenterDialog dialog, DialogListener listener, View v) {
        dialog.dismiss();
        listener.clickCancel();
        LyEventBean eventBean = new LyEventBean();
        eventBean.eventCode = "dingwei_remind_click";
        eventBean.elementContent = "无定位时提醒";
        eventBean.clickContent = "不同意授权";
        LyStatistic.onClick(eventBean);
    }
    /**
     * Picks one of three backgrounds from a stored index and logs a show event when the dialog
     * appears. Cancel and outside-touch are turned off, so the two buttons are the way out, and
     * they are bound only when a listener is given.
     */
    public static TsBaseCenterDialog showNoLocationReminderDialog(Context context, final DialogListener temListener) {
        TsBaseCenterDialog dialog = new TsBaseCenterDialog(context, R.layout.ly_dialog_current_weather);
        TextView tvTips = (TextView)dialog.getView(R.id.text_tips);
        // The stored tip index defaults to -1 when never saved. It passes through
        // MathUtils.clampIndex and is written back before it is used.
        int count = MmkvStore.getDefault().getInt("location_permission_tip_index", -1);
        count = MathUtils.clampIndex(count);
        MmkvStore.getDefault().putInt("location_permission_tip_index", count);
        if(context instanceof Activity){
            dialog.setWindow(((Activity)context).getWindow());
        }
        LinearLayout layoutRoot = dialog.findViewById(R.id.ll_root);
        // Index 0 and 1 select the first two backgrounds; any other value, including a negative
        // one, falls through to the third.
        if(count == 0){
            layoutRoot.setBackgroundResource(R.mipmap.ly_bg_permission_tips_1);
        }else if(count == 1){
            layoutRoot.setBackgroundResource(R.mipmap.ly_bg_permission_tips_2);
        }else{
            layoutRoot.setBackgroundResource(R.mipmap.ly_bg_permission_tips_3);
        }
        // Logging from the show listener makes the event fire when the dialog actually appears,
        // not when it is built.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                LyEventBean eventBean = new LyEventBean();
                eventBean.eventCode = "dingwei_remind_show";
                eventBean.elementContent = "无定位时提醒";
                LyStatistic.onShow(eventBean);
            }
        });
        if (temListener != null) {
            dialog.setOnClickListener(R.id.tv_yes, v -> onNoLocationYesClick(dialog, temListener, v));
            dialog.setOnClickListener(R.id.tv_no, v -> onNoLocationNoClick(dialog, temListener, v));
        }
        dialog.setCancel(false);
        dialog.setTouchOut(false);
        dialog.show();
        return dialog;
    }
    /**
     * The name gets a full-width colon appended. The weather TextView is made a marquee and given
     * or cleared its location icon before its text is set. The single button only dismisses.
     */
    public static TsBaseCenterDialog showLivingDialog(Context context, LyLivingEntity livingEntity, String weather,String temperatureTips,
                                                      boolean isLocation, String iconUrl) {
        final TsBaseCenterDialog dialog = new TsBaseCenterDialog(context, R.layout.ly_living_item_dialog);
        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }
        dialog.setText(R.id.living_item_dialog_name, livingEntity.getName() + "：");
        dialog.setText(R.id.living_item_dialog_brief, livingEntity.getBrief());
        dialog.setText(R.id.living_item_dialog_tips, livingEntity.getDetails());
        dialog.setText(R.id.text_temperature_tips, temperatureTips);
        ImageLoader3.loadImage(iconUrl, (ImageView)dialog.getView(R.id.icon_living));
        WeatherDialogs.marqueeText((TextView) dialog.getView(R.id.living_item_dialog_weather));
        WeatherDialogs.setLocationIcon((TextView) dialog.getView(R.id.living_item_dialog_weather), isLocation);
        dialog.setText(R.id.living_item_dialog_weather, weather);
        dialog.setStandardWidth(false);
        dialog.setOnClickListener(R.id.living_item_dialog_ok, v -> onLivingOkClick(dialog, v));
        dialog.show();
        return dialog;
    }
    /**
     * Maps the three known type strings to their icons; any other value, including an empty
     * string, gets the default icon. Example: "ac" gives ts_air_quality_kongtiao, and "uv" gives
     * ts_air_quality_guomin.
     */
    public static int getAirQualityIcon(String type) {
        int iconId;
        switch (type) {
            case "ac":  //空调开启建议
                iconId = R.mipmap.ts_air_quality_kongtiao;
                break;
            case "morning_sport": //晨练指数
                iconId = R.mipmap.ts_air_quality_chenlian;
                break;
            case "air_pollution": //空气污染扩散
                iconId = R.mipmap.ts_air_quality_kongqi;
                break;
            default:
                iconId = R.mipmap.ts_air_quality_guomin;
                break;
        }
        return iconId;
    }
    /** 空气质量弹框 - 点击关闭 */
    public static void onAirQualityOkClick(TsBaseCenterDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Shows a looping animation loaded from location.json under the name location. No button is
     * bound and outside-touch and cancel are off, so the holder of the returned dialog has to
     * close it.
     */
    public static TsBaseCenterDialog showLocationLoadingDialog(Context context) {
        TsBaseCenterDialog locationDialog = null;
        if ((Activity) context != null) {
            locationDialog = new TsBaseCenterDialog(context, R.layout.ly_dialog_location_loading);
        }
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) locationDialog.getView(R.id.lottie_view_location);
        // INFINITE makes the animation repeat until it is stopped, for as long as the loading
        // dialog stays up.
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        LottieHelper manager = new LottieHelper(lottieAnimationView);
        manager.setName("location");
        manager.play(context, null,  "location.json");
        locationDialog.setStandardWidth(false);
        locationDialog.setTouchOut(false);
        locationDialog.setCancel(false);
        locationDialog.show();
        return locationDialog;
    }

    /**
     * The positive button depends on connectivity at the moment of showing. With a network it
     * offers retry; without one it offers settings, and each text and handler come from matching
     * string resources. The negative button always goes through onLocationErrorDismiss.
     * locationListener may be null.
     */
    public static TsBaseCenterDialog showLocationErrorDialog(Context context, final LocationDialogListener locationListener) {
        TsBaseCenterDialog locationErrorDialog = new TsBaseCenterDialog(context, R.layout.ly_dialog_location_error);
        if (context instanceof Activity) {
            locationErrorDialog.setWindow(((Activity) context).getWindow());
        }
        if (NetworkUtils2.isNetworkAvailable(context)) {
            locationErrorDialog.setText(R.id.text_tips, context.getResources().getString(R.string.location_error_tips));
            locationErrorDialog.setText(R.id.yes, context.getResources().getString(R.string.location_retry_tips));
            locationErrorDialog
                .setOnClickListener(R.id.yes, v -> onLocationRetryClick(locationErrorDialog, locationListener, context, v));
        } else {
            locationErrorDialog.setText(R.id.text_tips, context.getResources().getString(R.string.location_error_network_tips));
            locationErrorDialog.setText(R.id.yes, context.getResources().getString(R.string.location_opensetting_tips));
            locationErrorDialog
                .setOnClickListener(R.id.yes, v -> onLocationSettingsClick(locationErrorDialog, locationListener, context, v));
        }
        locationErrorDialog.setOnClickListener(R.id.no, v -> onLocationErrorDismiss(locationErrorDialog, locationListener, v));
        locationErrorDialog.show();
        return locationErrorDialog;
    }
    /**
     * Checks coarse location through the fragment when one is given, otherwise through the context
     * when it is a FragmentActivity. If the permission is granted it calls onGranted and returns
     * null. Otherwise from selects the dialog: "refuse" shows the regular permission dialog and
     * "nerver" creates the never-ask dialog. Any other from, or a context of the wrong type,
     * returns null, at most logging a checkpoint.
     */
    public static Dialog requestLocationPermission(Context context, Fragment fragment, String from, final DialogListener temListener) {
        Dialog dialog = null;
        if(fragment != null){
            boolean isGranted = false;
            // A failing check is logged as checkpoint CP7 and treated as not granted, so the flow
            // goes on to the dialog.
            try{
                isGranted = PermissionChecker.getInstance().isGranted(fragment, Manifest.permission.ACCESS_COARSE_LOCATION);
            }catch (Exception e){
                e.printStackTrace();
                LyStatisticHelper.checkProcess("CP7");
            }
            // A grant returns before any callback or dialog is built; with no listener nothing is
            // notified, only the early return happens.
            if (isGranted) {
                if (temListener != null) {
                    temListener.onGranted();
                    LyStatisticHelper.checkProcess("CP8");
                }
                return dialog;
            }
        }else{
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                boolean isGranted = false;
                try{
                    isGranted = PermissionChecker.getInstance().isGranted(fragmentActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
                }catch (Exception e){
                    e.printStackTrace();
                    LyStatisticHelper.checkProcess("CP9");
                }
                if (isGranted) {
                    if (temListener != null) {
                        temListener.onGranted();
                        LyStatisticHelper.checkProcess("CP10");
                    }
                    return dialog;
                }
            }
        }
        // Maps permission outcomes onto the DialogListener, and every method tolerates a null
        // listener.
        PermissionCallback dialogCallback = new PermissionCallback() {
            @Override public void onPermissionStatus(List<String> list) {
                if (temListener != null) {
                    // A null or empty status list counts as a cancel; any non-empty list counts as
                    // granted, whatever names it holds.
                    if (list == null || list.isEmpty()) {
                        temListener.clickCancel();
                    } else {
                        temListener.onGranted();
                    }
                }
            }

            @Override public void onPermissionSuccess() {
                if (temListener != null) {
                    temListener.onGranted();
                }
            }

            @Override public void onPermissionFailure(List<String> list) {
                if (temListener != null) {
                    temListener.onDenied(list);
                }
            }

            @Override public void onOkClick(View view) {
                String eventInfo = "";
                if (temListener != null) {
                    // For "refuse", only a label is logged. Other sources also forward
                    // onOpenSettings(from). With no listener, an empty label is logged.
                    if ("refuse".equals(from)) {
                        eventInfo = context.getResources().getString(R.string.location_open);
                    } else {
                        temListener.onOpenSettings(from);
                        eventInfo = "去设置";
                    }
                }
                LyStatisticHelper.dialogClick(eventInfo, "开启定位服务");
            }

            @Override public void onCancelClick(View view) {
                if (temListener != null) {
                    temListener.clickCancel();
                }
                LyStatisticHelper.dialogClick("暂时放弃", "开启定位服务");
            }

            @Override public void onPermissionFailureWithAskNeverAgain(List<String> list) {
                // The never-ask mark for the location key is recorded before the listener runs, so
                // it is set even when there is no listener.
                RegularPermissionDialog.getInstance().markNeverAskAgain("REGULAR_PERMISSION_LOCATION");
                if (temListener != null) {
                    temListener.onNeverAskAgain(list);
                }
            }
        };
        // "refuse" prefers the fragment variant when a fragment is given. That branch still casts
        // context to FragmentActivity, so context must be one there too.
        if ("refuse".equals(from)) {
            if (fragment != null) {
                LyStatisticHelper.checkProcess("CP11");
                dialog = RegularPermissionDialog.getInstance().showFragmentPermissionDialog((FragmentActivity) context,fragment, "REGULAR_PERMISSION_LOCATION",
                    context.getResources().getString(R.string.dialog_permission_location_title),
                    R.mipmap.ts_icon_regular_dialog_location, dialogCallback);
            } else if (context instanceof FragmentActivity) {
                LyStatisticHelper.checkProcess("CP12");
                dialog = RegularPermissionDialog.getInstance().showPermissionDialog((FragmentActivity) context, "REGULAR_PERMISSION_LOCATION",
                    context.getResources().getString(R.string.dialog_permission_location_title),
                    R.mipmap.ts_icon_regular_dialog_location, dialogCallback);
            }else{
                LyStatisticHelper.checkProcess("CP13");
            }
        } else if ("nerver".equals(from)) {
            if (context instanceof FragmentActivity) {
                LyStatisticHelper.checkProcess("CP14");
                dialog = RegularPermissionDialog.getInstance().createPermissionDialog((FragmentActivity) context, "REGULAR_PERMISSION_LOCATION", true, dialogCallback);
            }else{
                LyStatisticHelper.checkProcess("CP15");
            }
        }
        return dialog;
    }

    /**
     * commonTitleText is both the title and the statistics source passed to onEnableClick and
     * onPostponeClick. The content goes through setHtmlText, so it may carry markup.
     * negativeBtnText replaces the no-button label only when it is not empty. Buttons are bound
     * only with a listener.
     */
    public static TsBaseCenterDialog showPermissionFailedDialog(Context context, String commonTitleText, String commonDetailsText, String negativeBtnText,
        boolean isCancel, final DialogListener temListener) {
        TsBaseCenterDialog permission_dialog = new TsBaseCenterDialog(context, R.layout.ly_dialog_permission_failed, isCancel);
        if (context instanceof Activity) {
            permission_dialog.setWindow(((Activity) context).getWindow());
        }
        permission_dialog.setTouchOut(false);
        permission_dialog.setCancel(false);
        permission_dialog.setText(R.id.dialog_title, commonTitleText);
        permission_dialog.setHtmlText(R.id.dialog_content, commonDetailsText);
        if (!TextUtils.isEmpty(negativeBtnText)) {
            permission_dialog.setText(R.id.no, negativeBtnText);
        }
        if (temListener != null) {
            permission_dialog.setOnClickListener(R.id.yes, v -> onEnableClick(temListener, commonTitleText, v));
            permission_dialog.setOnClickListener(R.id.no, v -> onPostponeClick(temListener, commonTitleText, v));
        }
        permission_dialog.show();
        return permission_dialog;
    }

    /**
     * Title and tips both go through setHtmlText. Unlike the permission-failed dialog, neither
     * button logs a statistics event.
     */
    public static TsBaseCenterDialog showPermissionNeverDialog(Context context, String title, String tips, final DialogListener listener) {
        TsBaseCenterDialog permission_dialog = new TsBaseCenterDialog(context, R.layout.ly_dialog_permission_never, false);
        if (context instanceof Activity) {
            permission_dialog.setWindow(((Activity) context).getWindow());
        }
        permission_dialog.setTouchOut(false);
        permission_dialog.setCancel(false);
        permission_dialog.setHtmlText(R.id.dialog_title, title);
        permission_dialog.setHtmlText(R.id.dialog_content, tips);
        if (listener != null) {
            permission_dialog.setOnClickListener(R.id.yes, v -> onNeverAskYesClick(listener, v));
            permission_dialog.setOnClickListener(R.id.no, v -> onNeverAskNoClick(listener, v));
        }
        permission_dialog.show();
        return permission_dialog;
    }

    /**
     * Outside-touch and cancel are off, and both buttons are bound only when a listener is given.
     */
    public static TsBaseCenterDialog showPushPermissionDialog(Context context, final DialogListener listener) {
        TsBaseCenterDialog dialog = new TsBaseCenterDialog(context, R.layout.ly_dialog_push_permission);
        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }
        if (listener != null) {
            dialog.setOnClickListener(R.id.yes, v -> onPushYesClick(listener, v));
            dialog.setOnClickListener(R.id.no, v -> onPushNoClick(listener, v));
        }
        dialog.setCancel(false);
        dialog.setTouchOut(false);
        dialog.show();
        return dialog;
    }
    /**
     * name and jl fill two text views. Outside-touch and cancel are off, so the close and ok
     * buttons are the way out.
     */
    public static Dialog showTyphoonDialog(Context context,String name,String jl, final TyphoonDialogListener temListener) {
        final TsBaseCenterDialog dialog = new TsBaseCenterDialog(context, R.layout.ly_typhoon_item_dialog);
        if (context instanceof Activity) {
            dialog.setWindow(((Activity) context).getWindow());
        }
        dialog.setText(R.id.dialog_name, name);
        dialog.setText(R.id.dialog_jl, jl);
        dialog.setOnClickListener(R.id.dialog_ok, v -> onTyphoonOkClick(temListener, dialog, v));
        dialog.setOnClickListener(R.id.dialog_close, v -> onTyphoonCloseClick(temListener, dialog, v));
        dialog.setTouchOut(false);
        dialog.setCancel(false);
        dialog.show();
        return dialog;
    }
    /**
     * setCompoundDrawables draws a drawable only when it has bounds, so bounds are set first; both
     * the width and height use the minimum width. With isLocation false, passing null clears the
     * left drawable. Resources come from the application context, not from the TextView.
     */
    public static void setLocationIcon(TextView textView, boolean isLocation) {
        if (isLocation) {
            Drawable drawables = LyMainApp.getContext().getResources().getDrawable(R.mipmap.ly_title_location_normal);
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumWidth());
            textView.setCompoundDrawables(drawables, null, null, null);
        } else {
            Drawable drawables = null;
            textView.setCompoundDrawables(drawables, null, null, null);
        }
    }
}
