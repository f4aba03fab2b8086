/*
 * Forwards user-account actions to a lazily located UserService through one holder-initialized
 * instance. Unlike the city delegates, no method here checks for a missing service. The three
 * methods wrapped in try blocks catch any Exception from the call and only print its stack trace,
 * while the others let failures reach the caller.
 */
package com.component.modifycity.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.service.user.UserService;

import unnamed.RightsCallback;
import unnamed.ServiceLocator;
import unnamed.CheckTokenCallback;

public class LyUserDelegateService {
    private UserService sUserService;
    /**
     * The holder class is initialized on first use, which happens through getInstance, so class
     * initialization creates INSTANCE once without explicit locking.
     */
    public static class UserDelegateHolder {
        public static LyUserDelegateService INSTANCE = new LyUserDelegateService();

        private UserDelegateHolder() {}
    }

    public static LyUserDelegateService getInstance() {
        return UserDelegateHolder.INSTANCE;
    }

    /**
     * Caches the service once found; a null result is looked up again on the next call.
     */
    private UserService getUserService() {
        if (sUserService == null) {
            sUserService = ServiceLocator.getInstance().getService(UserService.class);
        }
        return sUserService;
    }

    public void checkRight(RightsCallback loginCallback){
        getUserService().removeLoginCallback(loginCallback);
    }

    public void checkToken(CheckTokenCallback listener) {
        getUserService().setRefreshListener(listener);
    }

    public void checkVisitorAfterPay(Context context) {
        getUserService().openHelpCenter(context);
    }

    /**
     * Any Exception from observeLoginState is caught and printed here, so the caller gets no
     * signal that the call failed.
     */
    public void openCustomerService(Context context, String url, LifecycleOwner owner){
        try {
            getUserService().observeLoginState(context, url, owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAccountActivity(Context context) {
        getUserService().openProfile(context);
    }

    public void startBindWechatActivity(Context context, boolean isVisitorLogin, String phoneNumber) {
        getUserService().setVipState(context, isVisitorLogin, phoneNumber);
    }

    public void startCouponActivity(Context context) {
        getUserService().openRedeemPage(context);
    }

    public void startLoginActivity(Context context, String url) {
        try {
            getUserService().openUrlInBrowser(context, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startOrderListActivity(Context context) {
        getUserService().openMyOrders(context);
    }

    public void startPayActivity(Context context, String url) {
        try {
            getUserService().showMessage(context, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload of checkVisitorAfterPay passes the int as-is to openSkinPage, while the
     * one-argument version calls openHelpCenter instead.
     */
    public void checkVisitorAfterPay(Context mContext, int password) {
        getUserService().openSkinPage(mContext, password);
    }
}
