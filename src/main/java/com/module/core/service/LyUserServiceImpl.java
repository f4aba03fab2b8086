/*
 * Implements the user service that other modules look up by its route path, mostly by forwarding
 * each call to an activity, a WeChat helper, a request helper or a dialog. Pages that need an
 * account first check the stored token and, when it is null or empty, open the login page instead,
 * tagged with a source key. Payment runs as a chain: showPriceDialog wraps its arguments in a
 * PayLoginCallback, payByCoupon confirms login or opens the login page, the callback submits the
 * order, and PayResultCallback passes the order data to showPayPage. The payViews map is the only
 * state an instance keeps.
 */
package com.module.core.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.config.OsAdConfigService;
import com.comm.common_res.event.TsNoAdEvent;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.helper.LyCouponsHelper;
import com.module.core.helper.LyHuafeiHelper;
import com.module.core.helper.LyUserRequestHelper;
import com.module.core.pay.activity.LyPaidCardPayFailActivity;
import com.module.core.pay.activity.Ly29PaySuccessActivity;
import com.module.core.pay.activity.LyCouponActivity;
import com.module.core.pay.activity.LyFeedbackActivity;
import com.module.core.pay.activity.LyOrderListActivity;
import com.module.core.pay.activity.LyPay19Activity;
import com.module.core.pay.activity.LyPay9Activity;
import com.module.core.pay.activity.LyPayActivity;
import com.module.core.pay.activity.LyPayCenterActivity;
import com.module.core.pay.activity.LyPayPaidCardActivity;
import com.module.core.pay.widget.LyRankingPayView;
import com.module.core.pay.widget.dialog.LySafetyVerificationFirstDialog;
import com.module.core.user.activity.LyAccountsActivity;
import com.module.core.user.activity.LyBindWechatActivity;
import com.module.core.user.activity.LyLoginActivity;
import com.module.core.util.LyLoginEventObserver;
import com.module.core.util.LyUserRequest;
import com.service.user.UserService;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.OsUserCenter;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.Os29PayEndEvent;
import com.service.user.event.OsLoginEvent;
import com.service.user.event.OsPayEvent;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import unnamed.AppInitializer;
import unnamed.Logger;
import unnamed.FinishCallback;
import unnamed.RightsCallback;
import unnamed.LocalCache;
import unnamed.ServiceLocator;
import unnamed.PayLauncher;
import unnamed.LoginCallback;
import unnamed.PayViewPresenter;
import unnamed.BooleanCallback;
import unnamed.LoginCallback2;
import unnamed.CenterDialogHelper;
import unnamed.MmkvStore;
import unnamed.PayCallback2;
import unnamed.PayViewCallback;
import unnamed.SafetyVerificationCallback;
import unnamed.IPayView;
import unnamed.ConfigListener;
import unnamed.ConfigHelper;
import unnamed.ToastUtils3;
import unnamed.CouponsCallback;
import unnamed.CheckTokenCallback;

/**
 * The route annotation registers the class with ARouter under this path, so callers get it by path
 * rather than by constructing it.
 */
@Route(path = "/user/service")
public class LyUserServiceImpl implements UserService {

    // Pay views cached by the caller's key
    public Map<String, PayViewPresenter> payViews = new HashMap<>();

    /**
     * Runs the rights check whether or not a user is logged in.
     */
    @Override
    public void addLoginCallback(RightsCallback fq) {
        LyUserRequest.checkRights(fq);
    }

    /**
     * When no user is logged in nothing is requested, so the callback is never called.
     */
    @Override
    public void removeLoginCallback(RightsCallback fq) {
        if (OsUserCenter.getInstance().isLogin()) {
            LyUserRequest.checkRights(fq);
        }
    }

    @Override
    public void setStatusBarColor(int color) {
    }

    @Override
    public void init(Context context) {
        AppInitializer.init(context);
    }

    /**
     * A payType of "1" starts WeChat Pay and "2" starts Alipay; null or any other value does
     * nothing and reports nothing back. Calling equals on the literal keeps a null payType from
     * throwing.
     */
    @Override
    public void showPayPage(ComponentActivity activity, @Nullable String payType, @Nullable String payInfo, int requestCode) {
        if ("1".equals(payType)) {
            PayLauncher.startWechatPay(activity, payInfo, null, requestCode);
        } else if ("2".equals(payType)) {
            PayLauncher.startAlipay(activity, payInfo, null, requestCode);
        }
    }

    @Override
    public void openHelpCenter(Context context) {
        openSkinPage(context, 0);
    }

    /**
     * Offline, the callback gets false at once and no request is made. Online, the result comes
     * from the token check. payByCoupon relies on this, so offline it falls through to the login
     * page.
     */
    @Override
    public void setRefreshListener(CheckTokenCallback zq) {
        if (TsNetworkUtils.isNetworkAvailable(AppInitializer.appContext)) {
            LyUserRequest.checkToken(zq);
        } else {
            if (zq != null) {
                zq.onCheckToken(false);
            }
        }
    }

    @Override
    public void openMyOrders(Context context) {
        // A null or empty token means no account, so the login page opens with the source key and
        // the return keeps the order list from opening.
        if (TextUtils.isEmpty(OsUserCenter.getInstance().getToken())) {
            openUrlInBrowser(context, "state_login_order");
            return;
        }
        context.startActivity(new Intent(context, LyOrderListActivity.class));
    }

    @Override
    public void openRedeemPage(Context context) {
        // Uses the same source key as openMyOrders, so the login page can't tell these two entry
        // points apart.
        if (TextUtils.isEmpty(OsUserCenter.getInstance().getToken())) {
            openUrlInBrowser(context, "state_login_order");
            return;
        }
        context.startActivity(new Intent(context, LyCouponActivity.class));
    }

    @Override
    public void openOrderDetail(Context context, String miniProgramPath, String miniProgramId) {
        WeChatFactory.launchMiniProgram(context, miniProgramPath, miniProgramId);
    }

    @Override
    public void requestPayment(ComponentActivity activity, String uniqueId, FinishCallback kc) {
        new LyHuafeiHelper(activity).requestHuafeiPay(uniqueId, kc);
    }

    /**
     * Every pay style opens LyPay19Activity (the old page of style 0 is another version, not built).
     */
    @Override
    public void openWebPage(Context context, String fromPage) {
        int paystyle = ConfigHelper.getPayStyle();
        // The caller's page travels to the pay page as the source_from extra.
        Bundle bundle = new Bundle();
        bundle.putString("source_from", fromPage);
        Intent intent;
        if (paystyle == 0) {
            intent = new Intent(context, LyPay19Activity.class);
        } else if (paystyle == 1) {
            intent = new Intent(context, LyPay19Activity.class);
        } else {
            intent = new Intent(context, LyPay19Activity.class);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void openSkinPage(Context context, int showType) {
        // Only visitors get the bind page; for any other user the call does nothing.
        if (OsUserCenter.getInstance().isVisitor()) {
            String fromPage = LyPageId.getInstance().getPageId();
            LyBindWechatActivity.startBindWeChatActivity(context, true, fromPage, showType);
        }
    }

    /**
     * The source and show type become extras of the login activity; the page-show statistic is
     * recorded after the activity is started, with the current page id rather than fromPage.
     */
    @Override
    public void openPlayerPage(Context context, String fromPage, int showType) {
        Intent intent = new Intent(context, LyLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("login_form_source", fromPage);
        bundle.putInt("show_type", showType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        LyStatisticHelper.signInPageShow(LyPageId.getInstance().getPageId());
    }

    /**
     * Opens the pay center on the given tab.
     */
    @Override
    public void openTabPage(Context context, int tabPage) {
        Intent intent = new Intent(context, LyPayCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_pay_page", tabPage);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the pay center with the commodity attached as a parcelable extra.
     */
    @Override
    public void openCommodityDetail(Context context, CommodityBean commodityBean) {
        Intent intent = new Intent(context, LyPayCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_pay_commodity", commodityBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void openCouponList(Context context) {
        CenterDialogHelper.showLogoffDialog(context);
    }

    /**
     * The result is whether the WeChat app is installed; getDeviceId uses it to decide whether
     * WeChat Pay can be offered.
     */
    @Override
    public boolean isVipUser(Context context) {
        return WeChatFactory.isWxAppInstalled(context);
    }

    /**
     * Receives the online token check from payByCoupon: true posts the login event straight away,
     * false sends the user to the login page.
     */
    private void dispatchLogin(LoginCallback o, String payType, ComponentActivity context, int requestCode, boolean isLogin) {
        if (isLogin) {
            postLoginEvent(o, payType);
        } else {
            payByGooglePlay(context, o, payType, requestCode);
        }
    }

    /**
     * Calls the callback synchronously with no network request; the open id comes from the default
     * MMKV store and is an empty string when "customer-id" was never saved.
     */
    public final void postLoginEvent(@NonNull LoginCallback o, String payType) {
        String openId = MmkvStore.getDefault().getString("customer-id", "");
        OsLoginEvent loginBean = new OsLoginEvent(openId, "", payType, true, false);
        o.onLogin(loginBean);
    }

    @Override
    public void payByGooglePlay(@NonNull ComponentActivity context, @NonNull LoginCallback o, String payType, int requestCode) {
        // The observer is created before the login page opens and is not kept in a field here.
        new LyLoginEventObserver(context, o, payType);
        // payType is passed as the login source and requestCode as the show type, so payByAlipay's
        // call reaches openPlayerPage with show type 0.
        openPlayerPage(context, payType, requestCode);
    }

    @Override
    public void payByWechat(@NonNull ComponentActivity context, @NonNull LoginCallback o, String payType, int requestCode) {
        // Unlike payByCoupon, a logged-in user gets the login event without an online token check.
        if (OsUserCenter.getInstance().isLogin()) {
            postLoginEvent(o, payType);
        } else {
            payByGooglePlay(context, o, payType, requestCode);
        }
    }

    @Override
    public void launchWechatPay(@NonNull ComponentActivity context, @NonNull LoginCallback o, String payType) {
        payByWechat(context, o, payType, 0);
    }

    @Override
    public void payByHuawei(@NonNull ComponentActivity context, @NonNull LoginCallback o, String payType) {
        // Always uses request code 0; showPriceDialog reaches payByCoupon through here.
        payByCoupon(context, o, payType, 0);
    }

    @Override
    public void payByAlipay(@NonNull ComponentActivity context, @NonNull LoginCallback o, String payType) {
        // Opens the login page even when a user is already logged in.
        payByGooglePlay(context, o, payType, 0);
    }

    @Override
    public void payByCoupon(@NonNull ComponentActivity context, @NonNull LoginCallback o, String payType, int requestCode) {
        // Logged in: the token is checked online and the result goes to dispatchLogin. For
        // example, a logged-in user with no network gets false from setRefreshListener and lands
        // on the login page; with a valid token online the callback fires at once.
        if (OsUserCenter.getInstance().isLogin()) {
            setRefreshListener(result -> dispatchLogin(o, payType, context, requestCode, result));
        } else {
            payByGooglePlay(context, o, payType, requestCode);
        }
    }

    @Override
    public void openBuyRecord(Context context) {
        // Initialises the app first so the WeChat API lookup that follows has a context to work
        // with.
        AppInitializer.init(context);
        WeChatFactory.getApi(context);
    }

    @Override
    public void observeLoginState(Context context, String errorMsg, LifecycleOwner mLifecycleOwner) {
        WeChatFactory.openCustomerServiceChatWithUrl(context, errorMsg, mLifecycleOwner);
    }

    @Override
    public void observeUserInfo(Context context, LifecycleOwner mLifecycleOwner) {
        WeChatFactory.openCustomerServiceChat(context, mLifecycleOwner);
    }

    @Override
    public void setAutoRenewEnabled(Context context, boolean isInstalled) {
        Intent intent = new Intent(context, LyPayPaidCardActivity.class);
        Bundle bundle = new Bundle();
        // The boolean is sent to the paid-card page as its from_redpacket extra.
        bundle.putBoolean("from_redpacket", isInstalled);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void observeOrderStatus(Context context, String paySource, String commodityType, String orderType, int appWxActivity, LifecycleOwner mLifecycleOwner) {
        WeChatFactory.launchMiniProgramWithVersion(context, paySource, commodityType, orderType, appWxActivity, mLifecycleOwner);
    }

    @Override
    public void openAccountManage(Context context) {
        context.startActivity(new Intent(context, LyFeedbackActivity.class));
    }

    @Override
    public void openVipCenter(Context context) {
        context.startActivity(new Intent(context, LyPay9Activity.class));
    }

    @Override
    public void openProfile(Context context) {
        if (TextUtils.isEmpty(OsUserCenter.getInstance().getToken())) {
            // Same login gate as openMyOrders, with the state_login_safe source key.
            openUrlInBrowser(context, "state_login_safe");
            return;
        }
        context.startActivity(new Intent(context, LyAccountsActivity.class));
    }

    @Override
    public void setPayListener(LoginCallback2 pr) {
        LyUserRequestHelper.Companion.visitorLogin(pr);
    }

    @Override
    public void setUserListener(BooleanCallback po) {
        LyUserRequest.logoff(po);
    }

    @Override
    public void setPayCallback(CouponsCallback yq) {
        // A null callback ends the call, so nothing is requested.
        if (yq == null) return;
        // Without a token the callback gets null and no coupon request is made.
        if (TextUtils.isEmpty(OsUserCenter.getInstance().getToken())) {
            yq.onResult(null);
        } else {
            LyUserRequest.getCouponList(yq);
        }
    }

    @Override
    public void showMessage(Context context, String payType) {
        // Same login gate, with the state_login_open source key; when logged in, payType reaches
        // the pay page as its commodityType extra.
        if (TextUtils.isEmpty(OsUserCenter.getInstance().getToken())) {
            openUrlInBrowser(context, "state_login_open");
            return;
        }
        Intent intent = new Intent(context, LyPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("commodityType", payType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void openUrlInBrowser(Context context, String fromPage) {
        // Opens the login page with show type 0, passing the key as its source; every token gate
        // in this class goes through here.
        openPlayerPage(context, fromPage, 0);
    }

    @Override
    public void showLoginPage(ComponentActivity activity) {
        // Offline, a toast is shown and the customer service chat is not opened.
        if (!TsNetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils3.showShortTextWithGravity(activity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }

        WeChatFactory.openDefaultCustomerServiceChat(activity, activity);
    }

    @Override
    public void showVipPage(ComponentActivity activity) {
        // If no ad config service is registered, nothing happens.
        final OsAdConfigService service = ServiceLocator.getInstance().getService(OsAdConfigService.class);
        if (service != null) {
            service.requestNewConfig(activity, "", new ConfigListener() {
                @Override
                public void onSuccess() {
                    // Only a successful config refresh posts the no-ad event; a failure is
                    // ignored.
                    EventBus.getDefault().post(new TsNoAdEvent());
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    @Override
    public void showPrivacyPolicy(FragmentActivity activity) {
        // Shows the coupons view with no callback, so no result comes back to the caller.
        LyCouponsHelper.showWithCallback(activity, null);
    }

    /**
     * Returns the pay type to use: "1" or "2".
     */
    @Override
    public String getDeviceId(Context context) {
        // A missing CARD_APP_SHOW value counts as "1".
        String keyChain = MmkvStore.getDefault().getString(LocalCache.CARD_APP_SHOW, "1");
        // When the stored value is not "1", the config preference alone decides: Alipay preferred
        // gives "2", otherwise "1".
        if (!TextUtils.equals(keyChain, "1")) {
            if (ConfigHelper.isAlipayPreferred()) {
                return "2";
            } else {
                return "1";
            }
        } else {
            // When the stored value is "1", "1" is returned only if WeChat Pay is enabled and
            // WeChat is installed; for example, WeChat Pay enabled but the app missing gives "2".
            if (ConfigHelper.isWechatPayEnabled() && isVipUser(context)) {
                return "1";
            } else {
                return "2";
            }
        }
    }

    @Override
    public void setVipState(Context context, boolean isInstalled, String str) {
        LyBindWechatActivity.startBindWeChatActivity(context, isInstalled, str);
    }

    @Override
    public View createPayButtonView(ComponentActivity activity, String bizScene, PayViewCallback nh, int requestCode) {
        // Each call builds a new view; no cached presenter is involved.
        return new LyRankingPayView(activity, bizScene, nh, requestCode);
    }

    @Override
    public void showLoginDialog(ComponentActivity activity, SafetyVerificationCallback ve) {
        LySafetyVerificationFirstDialog safetyVerificationFirstDialog = new LySafetyVerificationFirstDialog(activity, ve);
        safetyVerificationFirstDialog.show();
    }

    @Override
    public IPayView createPayTask(String bizScene, ComponentActivity activity, String payType, PayViewCallback nh) {
        // The log tag reads hashCode, but the value logged is the bizScene key.
        Logger.log("getPayView", "hashCode=" + bizScene);
        PayViewPresenter presenter = payViews.get(bizScene);
        // A cached presenter is reset and returned, so it keeps the activity, pay type and
        // callback from when it was first created and this call's arguments are not used.
        if (presenter != null) {
            presenter.reset();
        } else {
            presenter = new PayViewPresenter(activity, payType, nh);
            // The first call for a key creates the presenter and caches it in payViews.
            payViews.put(bizScene, presenter);
        }
        return presenter;
    }

    @Override
    public void showPriceDialog(ComponentActivity activity, @Nullable String payType, @NonNull PriceBean priceBean, @Nullable PayExtraBean extraBean, int requestCode, PayCallback2 up) {
        // A null priceBean returns without calling the pay callback.
        if (priceBean == null) return;
        // The real payType rides inside the callback; the bizScene string below is what
        // payByCoupon sees as the pay type, and it becomes the login source when the login page
        // opens.
        LoginCallback call = new PayLoginCallback(this, payType, priceBean, extraBean, up, requestCode, activity);
        String bizScene = "I am startPay";
        // Goes through payByHuawei to payByCoupon with request code 0, which calls back at once or
        // after login or the token check.
        payByHuawei(activity, call, bizScene);
    }

    @Override
    public void handlePayEvent(ComponentActivity activity, OsPayEvent osPayBean, PriceBean priceBean, PayExtraBean payExtraBean) {
        // The end event is posted before the result is checked, so it fires on success and on
        // failure alike.
        EventBus.getDefault().post(new Os29PayEndEvent());
        if (osPayBean.flag) {
            Intent intent = new Intent(activity, Ly29PaySuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("priceBean", priceBean);
            bundle.putParcelable("payExtraBean", payExtraBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // After a success the ad config is refreshed and the located UserService is asked to
            // open its help center; with this class that opens the bind page only for visitors.
            showVipPage(activity);
            UserService service = ServiceLocator.getInstance().getService(UserService.class);
            if (service != null) {
                service.openHelpCenter(activity);
            }
        } else {
            // Failure opens the fail page with the same two extras as the success page.
            Intent intent = new Intent(activity, LyPaidCardPayFailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("priceBean", priceBean);
            bundle.putParcelable("payExtraBean", payExtraBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
