/*
 * Answers calls from a web page's JavaScript bridge by passing them to app services found through
 * ServiceLocator. Results go back in one of two ways: directly, as JSON strings or Gson objects,
 * or later through jsCallback on the untitled web activity or on LuckDrawService. Most methods
 * look up their service on each call and do nothing when it is missing. Reads return config
 * snapshots, cached location, popup state or a dimension; actions post EventBus events or navigate
 * by route path. Payment is asynchronous: payOrder registers a pay-event subscriber and then opens
 * the pay page, and reportEvent hands UserService a callback that onLoginCallback relays to the
 * page.
 */
package com.dallelor.weather.ad.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.entity.event.TsReloadEvent;
import com.comm.common_sdk.config.bean.TsGlobalEntity;
import com.comm.common_sdk.config.bean.TsSwitchEntity;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.common.webviewservice.OsAppJsActionService;
import com.common.webviewservice.OsWebPageService;
import com.component.statistic.api.LyStatisticApi;
import com.jalriria.webview.web.activity.OsWebPageWithoutTitleActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.business.rank.LyRankingShareActivity;
import com.jess.arms.integration.AppManager;
import com.service.luckdraw.LuckDrawService;
import com.service.user.UserService;
import com.service.user.event.OsLoginEvent;
import com.service.user.event.OsPayEvent;
import com.service.user.event.OsShoppingVipPaySuccessEvent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ConfigHelper;
import unnamed.ConfigHolder;
import unnamed.DayDetailNavigator;
import unnamed.GsonHelper;
import unnamed.JsonUtils;
import unnamed.LbsCache;
import unnamed.Logger;
import unnamed.PopupManager;
import unnamed.ServiceLocator;
import unnamed.StringCodec2;
import unnamed.StringPair;
import unnamed.TokenHelper;

/**
 * Registered with ARouter under this path, so the web module can obtain it by route rather than by
 * class.
 */
@Route(path = "/AppMou/webPage/AppJsActionService")
public class FxAppJsActionServiceImpl implements OsAppJsActionService {

    /**
     * Null until init runs.
     */
    public OsWebPageService webPageService;
    // The pay event's subscriber of the latest payOrder; a new order replaces it, so one pay event answers once.
    private Object paySubscriber;

    /**
     * Relays a login result to the page as a loginCallback JSON holding status 1 or 0 and the
     * fromSource text. Mode 3 answers the activity directly, and only when it is the untitled web
     * page activity. Any other mode goes through LuckDrawService and is skipped when that service
     * is absent. Example: i=3, flag true, from "x" sends {"status":1,"fromSource":"x"} to the
     * activity.
     */
    public static void onLoginCallback(final int i, final ComponentActivity activity, final String from, OsLoginEvent iUserBean) {
        if (3 == i) {
            if (activity instanceof OsWebPageWithoutTitleActivity) {
                JsonObject result = new JsonObject();
                result.addProperty("status", iUserBean.flag ? 1 : 0);
                result.addProperty("fromSource", from);
                ((OsWebPageWithoutTitleActivity) activity).jsCallback("loginCallback", result.toString());
            }
        } else {
            LuckDrawService luckDrawService = ServiceLocator.getInstance().getService(LuckDrawService.class);
            if (luckDrawService != null) {
                JsonObject result = new JsonObject();
                result.addProperty("status", iUserBean.flag ? 1 : 0);
                result.addProperty("fromSource", from);
                luckDrawService.jsCallback(activity, "loginCallback", result.toString());
            }

        }

    }

    @Override
    public void init(Context context) {
        // Resolved by route path and cast; the cast throws if the route yields an object of
        // another type.
        webPageService = (OsWebPageService) ServiceLocator.getInstance().route("/webPage/webpagenew/WebPageService").navigation();
    }

    @Override
    public void shareContent(@Nullable ComponentActivity activity, @Nullable String imageData) {

    }

    @Override
    public void openOrderDetail(@Nullable ComponentActivity activity, @Nullable String productId, @Nullable String skinStatusTxt) {
        // Forwarded only when UserService is registered; otherwise the call is dropped without
        // notice.
        UserService service = ServiceLocator.getInstance().getService(UserService.class);
        if (service != null){
            service.openOrderDetail(activity,productId,skinStatusTxt);
        }
    }


    @Override
    public String getDeviceId() {
        // Returns the cached location as JSON with longitude, latitude and cityName taken from
        // LbsCache.
        JsonObject result = new JsonObject();
        result.addProperty("longitude", LbsCache.getLon());
        result.addProperty("latitude", LbsCache.getLat());
        result.addProperty("cityName", LbsCache.getCity());
        return result.toString();
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public void openSettings(@Nullable ComponentActivity activity) {
        // Posts a reload event with flag true on the default EventBus; the activity argument is
        // not used.
        EventBus.getDefault().post(new TsReloadEvent(true));
    }


    @Override
    public void openUrl(String url) {
        // No activity is passed in, so the page opens from whichever activity AppManager reports
        // on top.
        DayDetailNavigator.openPage(AppManager.getInstance().getTopActivity(),url);
    }

    @Override
    public String getToken() {
        return TokenHelper.fetchToken();
    }

    @Override
    public void putStorageValue(@NonNull String key, @Nullable ComponentActivity activity) {

    }

    @NonNull
    @Override
    public String getStorageValue(@NonNull String key) {
        // Serializes the switch config to JSON and reads one field by name. A missing key makes
        // getString throw JSONException, which yields an empty string. Gson leaves null fields out
        // by default, so those also give an empty string.
        TsSwitchEntity tsSwitchEntity = ConfigHolder.getInstance().getSwitchEntity();
        try {
            String switchString = GsonHelper.getInstance().toJson(tsSwitchEntity);
            JSONObject jsonObject = new JSONObject(switchString);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public void showLoading(@Nullable ComponentActivity action) {
        // Posts a shopping VIP pay-success event on the default EventBus; the argument is not
        // used.
        EventBus.getDefault().post(new OsShoppingVipPaySuccessEvent());
    }

    @NonNull
    @Override
    public String getLocalValue(@NonNull String key) {
        // Same lookup as getStorageValue, but over the global config entity.
        TsGlobalEntity tsGlobalEntity = ConfigHolder.getInstance().getGlobalEntity();
        try {
            String globalString = GsonHelper.getInstance().toJson(tsGlobalEntity);
            JSONObject jsonObject = new JSONObject(globalString);
            return jsonObject.getString(key);
        } catch (JSONException e) {

            return "";
        }
    }

    @Override
    public void openModule(@Nullable ComponentActivity activity, @NonNull String moduleName) {
        // The module name is only logged; every call opens the main activity.
        Logger.info("gff", "gotoLikeModule moduleName=" + moduleName);

        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        ServiceLocator.getInstance().route("/main/MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(LyMainApp.getContext());

    }


    @Override
    public void sendMessage(String message) {
        // Malformed JSON, or JSON that is not an object, throws out of this method, since Gson's
        // parse and getAsJsonObject errors are not caught.
        JsonObject jsonObject = new JsonParser().parse(message).getAsJsonObject();
        String eventType = jsonObject.has("eventType") ? jsonObject.get("eventType").getAsString() : "";
        String eventCode = jsonObject.has("eventCode") ? jsonObject.get("eventCode").getAsString() : "";

        // Messages without an eventType are dropped before any statistics call.
        if (TextUtils.isEmpty(eventType))
            return;

        // Only show and click are reported, each under eventCode, with the whole message string
        // converted to the parameter map. Any other type is ignored.
        switch (eventType) {
            case "show":
                LyStatisticApi.onShow(eventCode, (HashMap<String, String>) JsonUtils.fromJsonType(message, HashMap.class));
                break;
            case "click":
                LyStatisticApi.onClick(eventCode, (HashMap<String, String>) JsonUtils.fromJsonType(message, HashMap.class));
                break;
            default:

                break;
        }
    }

    @Override
    public void checkLogin(@Nullable ComponentActivity componentActivity) {

    }

    @Override
    @NonNull
    public JsonObject getOrderDetail(@NonNull String orderDetail) {
        JsonObject result = new JsonObject();
        // Reports whether PopupManager has shown the bubble for this key, as the string "1" or "0"
        // rather than a number.
        result.addProperty("bubbleStatus", "" + (PopupManager.getInstance().isBubbleShown(orderDetail) ? 1 : 0));
        return result;
    }

    @Override
    public void payOrder(@Nullable ComponentActivity activity, @Nullable String payParam, @Nullable String pay_type_txt, @Nullable String skinIdText) {
        // A null or non-numeric skin id leaves skinId at 0, because parseInt throws for both cases
        // and the exception is swallowed.
        int skinId = 0;
        try {
            skinId = Integer.parseInt(skinIdText);
        } catch (Exception e) {

        }

        UserService userService = ServiceLocator.getInstance().getService(UserService.class);
        // Without UserService or an activity, no subscriber is registered and no pay page opens.
        if (userService == null || activity == null) {
            return;
        }
        final int finalSkinId = skinId;
        if (paySubscriber != null) {
            EventBus.getDefault().unregister(paySubscriber);
        }
        paySubscriber = new Object() {
            @Subscriber(mode = ThreadMode.MAIN)
            public void onPayEvent(OsPayEvent iPayEvent) {
                // Only request code 1 belongs to this flow; it matches the code passed to
                // showPayPage below.
                if (iPayEvent.payRequestCode == 1) {
                    // The status goes to LuckDrawService when present. If the activity is the
                    // untitled web page, it also goes to that page, with __code__ and __message__
                    // fixed whatever the outcome.
                    LuckDrawService luckDrawService = ServiceLocator.getInstance().getService(LuckDrawService.class);
                    if (luckDrawService != null){
                        JsonObject result = new JsonObject();
                        result.addProperty("status", iPayEvent.flag ? 1 : 0);
                        luckDrawService.jsCallback(activity, "paymentCallback", result.toString());
                    }
                    if (activity instanceof OsWebPageWithoutTitleActivity) {
                        JsonObject result = new JsonObject();
                        result.addProperty("status", iPayEvent.flag ? 1 : 0);
                        result.addProperty("__code__", "0");
                        result.addProperty("__message__", "SUCCESS");
                        ((OsWebPageWithoutTitleActivity) activity).jsCallback("paymentCallback", result.toString());
                    }
                    // Only a successful payment opens the skin page, using the skin id parsed
                    // above.
                    if (iPayEvent.flag) {
                        Log.e("AppJsActionServiceImpl", "onPayEvent: 支付成功");
                        UserService userService2 = ServiceLocator.getInstance().getService(UserService.class);
                        if (userService2 != null) {
                            userService2.openSkinPage(activity, finalSkinId);
                        }
                    }
                }
            }
        };
        // Registered before the pay page opens, so an event that page raises is not missed.
        LifecycleEventBusKt.registerSubscriber(activity, paySubscriber);
        userService.showPayPage(activity, payParam, pay_type_txt,1);

    }

    @Override
    public void logout(@Nullable ComponentActivity activity) {
        // Opens the VIP page when UserService is registered.
        UserService userService = ServiceLocator.getInstance().getService(UserService.class);
        if (userService != null) {
            userService.showVipPage(activity);
        }
    }

    @Override
    @Nullable
    public String getSystemInfo() {
        JsonObject result = new JsonObject();
        // Banner state is sent as the string "1" or "0".
        result.addProperty("bannerStatus", "" + (PopupManager.getInstance().isBannerShown() ? 1 : 0));
        return result.toString();
    }

    @Override
    public void navigateTo(String params) {

    }

    @Override
    @Nullable
    public String decrypt(@Nullable String key) {
        // Null or empty keys give null.
        if (TextUtils.isEmpty(key)){
            return null;
        }
        return StringCodec2.decode(StringCodec2.encode(key));
    }

    @Override
    public void setCallback(String key) {

    }

    @Override
    public String getUserInfo() {
        return "";
    }

    @Override
    public void checkPermission(@Nullable ComponentActivity activity) {

    }

    @Override
    public void reportPagePosition(@Nullable ComponentActivity activity, @Nullable String pageid) {
        PopupManager.getInstance().reportPosition(activity, pageid);

    }

    @Override
    public void openCustomerService(@Nullable ComponentActivity activity, String url) {
        // When the url is null or empty, the fixed address below is used instead. The activity is
        // passed as both the first and the third argument.
        UserService service = ServiceLocator.getInstance().getService(UserService.class);
        if (service != null) {
            if (!TextUtils.isEmpty(url)) {
                service.observeLoginState(activity, url, activity);
            } else {
                String ACTION_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                service.observeLoginState(activity, ACTION_URL, activity);
            }
        }
    }

    @NonNull
    @Override
    public JsonObject getTabHeight(@Nullable ComponentActivity activity) {
        // Needs a non-null activity; a null one throws NullPointerException here. getDimension
        // returns pixels as a float, so the value is sent as text such as "150.0".
        float dimension = activity.getResources().getDimension(R.dimen.bg_main_tab_height);
        JsonObject result = new JsonObject();
        result.addProperty("tabHeight", "" + dimension);
        return result;
    }

    @NonNull
    @Override
    public JsonObject getDeviceParams(@Nullable ComponentActivity action) {
        JsonObject result = new JsonObject();
        // The value is sent as a string.
        result.addProperty("count", ConfigHelper.getAcdb2()+"");
        return result;
    }

    @Override
    public void reportEvent(@Nullable ComponentActivity activity, @Nullable String orderDetail, @Nullable String reportEventStatus) {
        // A null or non-numeric status becomes 0. The resulting int serves both as the coupon
        // request value and as the mode for onLoginCallback: 3 answers the web activity, and
        // anything else goes to LuckDrawService. orderDetail becomes fromSource.
        int reportEventStatusInt = 0;
        try {
            reportEventStatusInt = Integer.parseInt(reportEventStatus);
        } catch (Exception e) {

        }
        final int finalSkinId = reportEventStatusInt;
        UserService userService = ServiceLocator.getInstance().getService(UserService.class);
        if (userService == null || activity == null) {
            return;
        }
        userService.payByCoupon(activity, iUserBean -> onLoginCallback(finalSkinId, activity, orderDetail, iUserBean), orderDetail, finalSkinId);

    }

    @NonNull
    @Override
    public JsonObject getAppInfo(@Nullable ComponentActivity activity) {
        JsonObject result = new JsonObject();
        UserService service = ServiceLocator.getInstance().getService(UserService.class);
            if (service != null){
                // payType carries UserService.getDeviceId for this activity as text; the object
                // stays empty when UserService is missing.
                result.addProperty("payType", service.getDeviceId(activity)+"");
            }
        return result;
    }


    @Override
    public void saveBitmap(String url) {
        LyRankingShareActivity.start(url);
    }


    @Override
    public void openWebPage(@Nullable String url, @Nullable String title) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void startActivity(@Nullable ComponentActivity activity, @Nullable String url, @Nullable String title, @Nullable String params) {

        // The ranking-task path is handled through UserService, with a callback that finishes the
        // calling activity whatever the event holds.
        if (TextUtils.equals("/ranking/task", url)) {
            UserService userService = ServiceLocator.getInstance().getService(UserService.class);
            if (userService != null && activity != null) {
                userService.launchWechatPay(activity,iUserBean-> onLoginFinish(activity,iUserBean),"I am web.");
            }
        } else {
            Bundle extras = new Bundle();
            // The extra named url receives the title argument, while the url argument itself is
            // the route path.
            extras.putString("url", title);

            // params must be a JSON list of pairs, and each pair becomes a string extra. A later
            // pair with the same first value overwrites an earlier one, including the url extra.
            if (!TextUtils.isEmpty(params)) {
                GsonHelper jsonConverter = GsonHelper.getInstance();
                List<StringPair> pairList = jsonConverter.fromJsonList(params, StringPair.class);
                if (pairList != null && pairList.size() > 0) {
                    for (StringPair stringPair : pairList) {
                        extras.putString(stringPair.getFirst(), stringPair.getSecond());
                    }
                }
            }
            // Any other url is navigated to as a route path, carrying the extras.
            ServiceLocator.getInstance().route(url).with(extras).navigation();
        }
    }

    public static void onLoginFinish(ComponentActivity activity,OsLoginEvent event){
        activity.finish();
    }
}
