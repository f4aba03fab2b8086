/*
 * Builds the privacy settings screen: it shows whether storage, phone-state and coarse-location
 * permissions are granted and whether GPS is on, and opens four privacy pages when the device has
 * a network connection. It also has two switches whose values are stored in MMKV under fixed keys.
 * initData styles the title, gives every row its title and sets each switch from its stored value,
 * defaulting to true. onResume re-reads the permission and GPS state into four boolean fields.
 * onViewClicked reads those fields to choose between asking for a permission and opening the app
 * settings page. The @BindView fields must be bound before initData runs, because initData
 * dereferences them.
 */
package com.dallelor.main.modules.settings.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.base.activity.TsBaseSettingActivity;
import com.comm.widget.customer.SettingCommonItemView;
import com.comm.widget.title.CommonTitleLayout;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.jess.arms.di.component.AppComponent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import unnamed.PageNavigator;
import unnamed.GpsUtils;
import unnamed.StatusBarHelper;
import unnamed.NetworkUtils;
import unnamed.ViewCallback;
import unnamed.MmkvStore;
import unnamed.PermissionRequester;
import unnamed.PrivacyPolicyHelper;
import unnamed.ToastUtils3;
import unnamed.WebUrlConstants;
import unnamed.PermissionStateHelper;

/**
 * description :隐私和设置
 */
@Route(path = "/main/PrivacySetting")
public class LyPrivacySettingActivity extends TsBaseSettingActivity {

    @BindView(R.id.commonTitleLayout)
    public CommonTitleLayout commonTitleLayout;
    public ViewCallback mRxPermissions;
    @BindView(R.id.item_privacy_story)
    public SettingCommonItemView itemPrivacyStory;
    @BindView(R.id.item_privacy_phone)
    public SettingCommonItemView itemPrivacyPhone;
    @BindView(R.id.item_privacy_location)
    public SettingCommonItemView itemPrivacyLocation;
    @BindView(R.id.item_privacy_gps)
    public SettingCommonItemView itemPrivacyGps;
    @BindView(R.id.item_privacy_extra01)
    public SettingCommonItemView itemPrivacyExtra01;
    @BindView(R.id.item_privacy_extra02)
    public SettingCommonItemView itemPrivacyExtra02;
    @BindView(R.id.item_privacy01)
    public SettingCommonItemView itemPrivacy01;
    @BindView(R.id.item_privacy02)
    public SettingCommonItemView itemPrivacy02;
    @BindView(R.id.item_privacy03)
    public SettingCommonItemView itemPrivacy03;
    @BindView(R.id.item_privacy04)
    public SettingCommonItemView itemPrivacy04;
    /**
     * These four flags are cached by setPermissionState on every resume, so a click acts on the
     * state as of the last resume rather than checking it again.
     */
    public boolean privacyStory = false;
    public boolean privacyPhone = false;
    public boolean privacyLocation = false;
    public boolean privacyGps = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ly_activity_privacy_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar and the title bar use the same theme background colour, so the title area
        // blends into the status bar.
        StatusBarHelper.setColor(this, getResources().getColor(R.color.app_theme_bg_color), 0);
        StatusBarHelper.setStatusBarStyle(this, false, false);
        commonTitleLayout.setIconColor(R.color.white).setBackgroundColorRes(R.color.app_theme_bg_color).setTitleColor(R.color.app_theme_text_first_level)
                .setTitle("隐私政策及设置").apply();
        initCurrent();
        initListener();
        itemPrivacyStory.setTitle("开启存储权限").setLineVisible(false);
        itemPrivacyPhone.setTitle("允许访问设备信息").setLineVisible(false);
        itemPrivacyLocation.setTitle("允许获取网络定位信息").setLineVisible(false);
        itemPrivacyGps.setTitle("允许获取GPS定位信息").setLineVisible(false);
        itemPrivacy01.setTitle("隐私保护政策").setLineVisible(false);
        itemPrivacy02.setTitle("隐私保护价值观").setLineVisible(false);
        itemPrivacy03.setTitle("产品隐私保护指南").setLineVisible(false);
        itemPrivacy04.setTitle("隐私保护技术措施").setLineVisible(false);
        // Both keys fall back to true when never written, so a fresh install shows both switches
        // on. They must match the keys written in initListener, or toggles would not survive a
        // restart.
        boolean personalized = MmkvStore.getDefault().getBoolean("switchkey_personalized", true);
        boolean recommend = MmkvStore.getDefault().getBoolean("setting_recommend", true);
        itemPrivacyExtra01.setTitle("允许推荐个性化广告").showSwitch().setChecked(personalized).setLineVisible(false);
        itemPrivacyExtra02.setTitle("允许推荐商品和内容").showSwitch().setChecked(recommend).setLineVisible(false);
    }

    private void initCurrent() {
        // Only assigned here; the activity passes itself as the argument.
        mRxPermissions = new ViewCallback(this);
        RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
            }
        }).build();
    }

    private void initListener() {
        // Each toggle is written to storage immediately under the same key initData reads.
        // Tracker.onCheckedChanged forwards the event to the analytics tracker before the value is
        // stored.
        itemPrivacyExtra01.getSwitchButton()
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Tracker.onCheckedChanged(buttonView, isChecked);
                    MmkvStore.getDefault().putBoolean("switchkey_personalized", isChecked);
                });
        itemPrivacyExtra02.getSwitchButton()
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Tracker.onCheckedChanged(buttonView, isChecked);
                    MmkvStore.getDefault().putBoolean("setting_recommend", isChecked);
                });
    }

    @Override
    public void onResume() {
        // The state is re-checked on every resume, not just once after creation. That way,
        // returning from a permission dialog or a system settings page refreshes the rows.
        super.onResume();
        setPermissionState();
    }

    private void setPermissionState() {
        // Storage is judged by WRITE_EXTERNAL_STORAGE only and location by ACCESS_COARSE_LOCATION
        // only. GPS is a system location toggle rather than a permission, so it is checked through
        // the app context instead.
        privacyStory = PermissionStateHelper.getInstance().isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        privacyPhone = PermissionStateHelper.getInstance().isGranted(this, Manifest.permission.READ_PHONE_STATE);
        privacyLocation = PermissionStateHelper.getInstance().isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        privacyGps = GpsUtils.isGpsEnabled(LyMainApp.getContext());
        // For example, a granted storage permission shows "已开启" in the grey color_999999. A
        // missing one shows "去设置" in the theme blue.
        itemPrivacyStory.setRemind(getRemindMsg(privacyStory), getRemindColor(privacyStory));
        itemPrivacyPhone.setRemind(getRemindMsg(privacyPhone), getRemindColor(privacyPhone));
        itemPrivacyLocation.setRemind(getRemindMsg(privacyLocation), getRemindColor(privacyLocation));
        itemPrivacyGps.setRemind(getRemindMsg(privacyGps), getRemindColor(privacyGps));
    }

    @OnClick({R.id.item_privacy_story, R.id.item_privacy_phone, R.id.item_privacy_location, R.id.item_privacy_gps, R.id.item_privacy01, R.id.item_privacy02, R.id.item_privacy03, R.id.item_privacy04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_privacy_story:
                // If the permission is not granted, it is requested through PermissionRequester.
                // If it is already granted, the app settings page opens, where the user can change
                // it.
                if (!privacyStory) {
                    PermissionRequester.getInstance().requestStorage(this);
                } else {
                    PageNavigator.openAppSettings(this);
                }
                break;
            case R.id.item_privacy_phone:
                if (!privacyPhone) {
                    PermissionRequester.getInstance().requestPhoneState(this);
                } else {
                    PageNavigator.openAppSettings(this);
                }
                break;
            case R.id.item_privacy_location:
                if (!privacyLocation) {
                    PermissionRequester.getInstance().requestLocation(this);
                } else {
                    PageNavigator.openAppSettings(this);
                }
                break;
            case R.id.item_privacy_gps:
                // The GPS row always opens the location settings, whatever privacyGps holds.
                PageNavigator.openLocationSettings(this);
                break;
            case R.id.item_privacy01:
                // The click is logged with the row's name and code before the network check, so it
                // is counted even when the page then fails to open offline.
                LyStatisticHelper.setClick("隐私保护政策", "10");
                if (checkHasNetWork()) {
                    // Only the policy row calls beforeOpenPolicy, and it does so just before
                    // opening the page.
                    PrivacyPolicyHelper.beforeOpenPolicy();
                    PageNavigator.openWebPage(this, WebUrlConstants.PRIVACY_POLICY_URL);
                }
                break;
            case R.id.item_privacy02:
                LyStatisticHelper.setClick("隐私保护价值观", "7");
                if (checkHasNetWork()) {
                    PageNavigator.openWebPage(this, WebUrlConstants.PRIVACY_VALUES_URL);
                }

                break;
            case R.id.item_privacy03:
                LyStatisticHelper.setClick("产品隐私保护指南", "8");
                if (checkHasNetWork()) {
                    PageNavigator.openWebPage(this, WebUrlConstants.PRIVACY_GUIDE_URL);
                }
                break;
            case R.id.item_privacy04:
                LyStatisticHelper.setClick("隐私保护技术措施", "9");
                if (checkHasNetWork()) {
                    PageNavigator.openWebPage(this, WebUrlConstants.PRIVACY_TECH_MEASURES_URL);
                }
                break;
            default:
                break;
        }
    }

    private int getRemindColor(boolean isOpen) {
        // An open permission gets the muted grey; a closed one gets the blue accent that invites a
        // tap.
        return isOpen ? R.color.color_999999 : R.color.app_theme_blue_color;
    }

    private String getRemindMsg(boolean isOpen) {
        return isOpen ? "已开启" : "去设置";
    }

    /**
     * When offline, this shows the no-network toast and returns false, so each calling branch
     * skips opening its web page.
     */
    private boolean checkHasNetWork() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            return true;
        } else {
            ToastUtils3.show(getResources().getString(R.string.toast_string_tips_no_net));
            return false;
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
