/*
 * Declares an ARouter IProvider contract of user-flow hooks: hiding loading, resetting state,
 * refreshing user info, agreement, phone, VIP and auto-renew checks, token saving, and opening
 * login, bind, pay and settings screens.
 */
package com.service.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UserCallbackService extends IProvider {

  void hideLoadingDialog();

  void resetState();

  void refreshUserInfo();

  boolean isAgreementAccepted();

  boolean isPhoneBound();

  void openLoginPage(Context context);

  void onLogoutComplete();

  boolean isVipActive();

  void reportPageView();

  void saveToken(String token);

  void startWechatBind(Context context);

  void showToast(Context context, String message);

  void openPayDialog(Context context);

  void openSettings(Context context);

  boolean isAutoRenew();
}
