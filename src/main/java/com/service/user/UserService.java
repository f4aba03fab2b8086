/*
 * Declares the ARouter IProvider contract for account and payment work: showing login, VIP, price
 * and pay screens, starting payments through several channels, registering login, pay, user and
 * refresh listeners, observing user, login and order state with a LifecycleOwner, and opening
 * pages such as orders, coupons, help and web links. PriceBean, PayExtraBean, CommodityBean and
 * OsPayEvent carry the data, and callbacks carry results back to the caller.
 */
package com.service.user;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsPayEvent;

import unnamed.BooleanCallback;
import unnamed.CouponsCallback;
import unnamed.FinishCallback;
import unnamed.LoginCallback;
import unnamed.LoginCallback2;
import unnamed.PayCallback2;
import unnamed.IPayView;
import unnamed.PayViewCallback;
import unnamed.RightsCallback;
import unnamed.SafetyVerificationCallback;
import unnamed.CheckTokenCallback;

public interface UserService extends IProvider {

  /**
   * ARouter calls IProvider.init once, when it first builds the provider, so one-time setup
   * belongs here.
   */
  @Override
  void init(Context context);

  void showLoginPage(ComponentActivity activity);

  boolean isVipUser(Context context);

  void showVipPage(ComponentActivity activity);

  /**
   * priceBean is marked non-null while source and payExtraBean may be null, so an implementation
   * must handle a missing source or missing extra data.
   */
  void showPriceDialog(
      ComponentActivity activity,
      @Nullable String source,
      @NonNull PriceBean priceBean,
      @Nullable PayExtraBean payExtraBean,
      int payPage,
      PayCallback2 callback);

  void openVipCenter(Context context);

  void openMyOrders(Context context);

  void openOrderDetail(Context context, String first, String second);

  void openRedeemPage(Context context);

  void openTabPage(Context context, int tab);

  void openWebPage(Context context, String url);

  void setPayCallback(CouponsCallback callback);

  /**
   * Pairs with removeLoginCallback; a caller that adds a callback should remove the same instance
   * when it goes away, since nothing else declared here detaches it.
   */
  void addLoginCallback(RightsCallback callback);

  void removeLoginCallback(RightsCallback callback);

  void setRefreshListener(CheckTokenCallback listener);

  /**
   * Unlike showPriceDialog, none of these parameters carries a nullness annotation, so handling
   * null is left to the implementation.
   */
  void handlePayEvent(ComponentActivity activity, OsPayEvent event, PriceBean priceBean, PayExtraBean payExtraBean);

  String getDeviceId(Context context);

  void openCommodityDetail(Context context, CommodityBean commodityBean);

  /**
   * These payment starters share one shape: a non-null activity and LoginCallback plus a source
   * string, with the wechat, Google Play and coupon variants adding an int type.
   */
  void launchWechatPay(
      @NonNull ComponentActivity activity, @NonNull LoginCallback callback, String source);

  void payByWechat(
      @NonNull ComponentActivity activity,
      @NonNull LoginCallback callback,
      String source,
      int type);

  void payByAlipay(
      @NonNull ComponentActivity activity, @NonNull LoginCallback callback, String source);

  void payByGooglePlay(
      @NonNull ComponentActivity activity,
      @NonNull LoginCallback callback,
      String source,
      int type);

  void payByHuawei(
      @NonNull ComponentActivity activity, @NonNull LoginCallback callback, String source);

  void payByCoupon(
      @NonNull ComponentActivity activity,
      @NonNull LoginCallback callback,
      String source,
      int type);

  void showLoginDialog(ComponentActivity activity, SafetyVerificationCallback callback);

  void openHelpCenter(Context context);

  void openPlayerPage(Context context, String url, int type);

  void openProfile(Context context);

  void openAccountManage(Context context);

  void setAutoRenewEnabled(Context context, boolean enabled);

  void setUserListener(BooleanCallback callback);

  void setPayListener(LoginCallback2 callback);

  /**
   * Each observe method takes a LifecycleOwner, the androidx hook for scoping work to a lifecycle;
   * no matching remove method is declared.
   */
  void observeUserInfo(Context context, LifecycleOwner owner);

  void observeLoginState(Context context, String source, LifecycleOwner owner);

  /**
   * createPayButtonView returns a View for the caller to place, while createPayTask returns an
   * IPayView built for the given commodityType.
   */
  View createPayButtonView(ComponentActivity activity, String source, PayViewCallback callback, int type);

  IPayView createPayTask(String commodityType, ComponentActivity activity, String source, PayViewCallback callback);

  void requestPayment(ComponentActivity activity, String source, FinishCallback callback);

  void showPayPage(
      ComponentActivity activity, @Nullable String first, @Nullable String second, int payPage);

  void observeOrderStatus(Context context, String first, String second, String third, int type, LifecycleOwner owner);

  void setStatusBarColor(int color);

  void showPrivacyPolicy(FragmentActivity activity);

  void openBuyRecord(Context context);

  void showMessage(Context context, String message);

  void openCouponList(Context context);

  void setVipState(Context context, boolean vip, String source);

  void openSkinPage(Context context, int type);

  void openUrlInBrowser(Context context, String url);
}
