/*
 * Answers calls from other modules through the UserCallbackService contract, registered with
 * ARouter at /callback_user/service so it can be obtained by path. Status queries read flags from
 * ConfigHelper, and page openers pass a context and URL to UserPageHelper. Reset, token saving,
 * page-view reporting and logout first check connectivity with TsNetworkUtils and show the
 * no-network toast instead when offline. These network-checked actions use LyMainApp.getContext()
 * rather than a caller's context.
 */
package com.dallelor.main.delegate;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.http.HostUrls;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.service.user.UserCallbackService;
import com.service.user.event.OsFinishClickEvent;

import org.simple.eventbus.EventBus;

import unnamed.ConfigHelper;
import unnamed.UserPageHelper;
import unnamed.UserSession;
import unnamed.ToastUtils3;
import unnamed.WebUrlConstants;

/**
 * 用户模块对外暴露接口
 */
@Route(path = "/callback_user/service")
public class LyUserCallbackServiceImpl implements UserCallbackService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void openSettings(Context context) {

    }

    @Override
    public boolean isVipActive() {
        // Each status getter returns its ConfigHelper flag directly; this class keeps no state of
        // its own.
        return ConfigHelper.isAoltEnabled();
    }

    @Override
    public boolean isAutoRenew() {
        return ConfigHelper.isAoswEnabled();
    }

    @Override
    public boolean isAgreementAccepted() {
        return ConfigHelper.isAosaEnabled();
    }

    @Override
    public boolean isPhoneBound() {
        return ConfigHelper.isAosmEnabled();
    }

    @Override
    public void resetState() {
        // Connectivity is read at call time. When offline the reset is dropped with a toast rather
        // than queued, and being void, the method gives callers no other sign that nothing
        // happened.
        boolean networkAvailable = TsNetworkUtils.isNetworkAvailable(LyMainApp.getContext());
        if (networkAvailable) {
            UserPageHelper.resetState(LyMainApp.getContext());
            UserSession.reset();
        } else {
            ToastUtils3.showShortTextWithGravity(LyMainApp.getContext().getResources().getString(R.string.xt_toast_string_tips_no_net));
        }

    }

    @Override
    public void refreshUserInfo() {
        // Only posts an OsFinishClickEvent on the default EventBus; whatever subscribers are
        // registered for that event do the refreshing.
        EventBus.getDefault().post(new OsFinishClickEvent());
    }

    @Override
    public void saveToken(String token) {

        boolean networkAvailable = TsNetworkUtils.isNetworkAvailable(LyMainApp.getContext());
        if (networkAvailable) {
            // The token is passed on as given, and when offline it is not stored at all, only the
            // toast is shown.
            UserPageHelper.saveToken(LyMainApp.getContext() ,token);
        } else {
            ToastUtils3.showShortTextWithGravity(LyMainApp.getContext().getResources().getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public void reportPageView() {
        boolean networkAvailable = TsNetworkUtils.isNetworkAvailable(LyMainApp.getContext());
        if (networkAvailable) {
            UserPageHelper.reportPageView(LyMainApp.getContext());
        } else {
            ToastUtils3.showShortTextWithGravity(LyMainApp.getContext().getResources().getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public void openPayDialog(Context context) {
        // Pay and login open fixed URL constants, while startWechatBind asks
        // HostUrls.getAgreementActivitiesUrl() for its URL on each call.
        UserPageHelper.openWebPage(context, WebUrlConstants.PAY_PAGE_URL);
    }

    @Override
    public void openLoginPage(Context context) {
       UserPageHelper.openWebPage(context,WebUrlConstants.LOGIN_PAGE_URL);
    }

    @Override
    public void startWechatBind(Context context) {
        UserPageHelper.openWebPage(context, HostUrls.getAgreementActivitiesUrl());
    }


    @Override
    public void hideLoadingDialog() {
        boolean networkAvailable = TsNetworkUtils.isNetworkAvailable(LyMainApp.getContext());
        if (networkAvailable) {
            UserPageHelper.logout(LyMainApp.getContext());
        } else {
            ToastUtils3.showShortTextWithGravity(LyMainApp.getContext().getResources().getString(R.string.xt_toast_string_tips_no_net));
        }
    }

    @Override
    public void showToast(Context context, String message) {
        ToastUtils3.showShortTextWithGravity(message);
    }

    @Override
    public void onLogoutComplete() {
        boolean networkAvailable = TsNetworkUtils.isNetworkAvailable(LyMainApp.getContext());
        if (networkAvailable) {
            UserPageHelper.logout(LyMainApp.getContext());
        } else {
            ToastUtils3.showShortTextWithGravity(LyMainApp.getContext().getResources().getString(R.string.xt_toast_string_tips_no_net));
        }
    }
}
