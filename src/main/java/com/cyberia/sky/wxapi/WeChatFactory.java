/*
 * Wraps the WeChat open SDK calls this app makes: checking installation, opening customer-service
 * chat, launching mini programs, returning a registered API and starting login. Each method builds
 * a fresh IWXAPI and returns early when WeChat is missing, usually with a toast. The chat methods
 * and the versioned mini-program launch set AppFlags.enabled to true before handing control to
 * WeChat. They also attach the shared lifecycleObserver, which clears the flag when the owner is
 * destroyed or one second after it resumes from a pause. WXPayEntryActivity clears the same flag
 * when a payment result arrives.
 */
package com.cyberia.sky.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppFlags;
import unnamed.DialogCallback;
import androidx.annotation.Nullable;
import unnamed.ToastUtils3;
import unnamed.WeChatInstallDialog;

public class WeChatFactory {
    /**
     * One static observer is shared by every owner it is added to, so the paused field and the
     * pending runnable are shared across those owners too.
     */
    public static LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        // Bound to the main looper, so the delayed reset runs on the same thread that delivers
        // lifecycle callbacks.
        public final Handler handler = new Handler(Looper.getMainLooper());
        public Runnable resetRunnable = () -> {
            AppFlags.enabled = false;
        };
        // Set only by ON_PAUSE. A resume without a preceding pause, such as the catch-up ON_RESUME
        // an already resumed owner delivers when the observer is added, therefore leaves the flag
        // alone.
        private boolean paused;


        // 销毁时立即清除标记，回到前台时延迟 1 秒清除
        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            handler.removeCallbacks(resetRunnable);
            AppFlags.enabled = false;
            paused = false;
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // Cancels any pending reset, so the flag stays true while the user is away in WeChat.
            handler.removeCallbacks(resetRunnable);
            paused = true;
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!paused) {
                return;
            }
            paused = false;
            // Clears the flag 1000 ms after returning; a pause within that second cancels the
            // reset again.
            handler.postDelayed(resetRunnable, 1000);
        }
    };

    public static boolean isWxAppInstalled(Context context) {
        // A throwaway instance used only for the installation query; nothing is registered on it.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        return wxapi.isWXAppInstalled();
    }

    /**
     * lifecycleOwner is dereferenced here without a null check, so it must not be null; the chat
     * URL is fixed.
     */
    public static boolean openCustomerServiceChat(Context context, LifecycleOwner lifecycleOwner) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtils3.showShortText("请先安装微信");
            return false;
        }
        // If the installed WeChat reports a support level below
        // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT, this returns false with no toast and leaves the flag
        // untouched.
        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            // The flag is raised before sendReq, and the observer added next is what lowers it
            // again.
            AppFlags.enabled = true;
            //注册观察者保持wx_app_enabled标记
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WX_CORP_ID";// 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID_1";// 客服URL
            api.sendReq(req);
            return true;
        }
        return false;
    }


    /**
     * 打开微信客服聊天窗口
     *
     * @param context        调用者
     * @param contactId      客服URL
     * @param lifecycleOwner 可为 null；非空时注册观察者清除标记
     * @return true 客户端有安装微信且支持open API,false 客户端未安装微信或版本不支持
     */
    public static boolean openCustomerServiceChatWithUrl(Context context, String contactId, LifecycleOwner lifecycleOwner) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtils3.showShortText("请先安装微信");
            return false;
        }
        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            AppFlags.enabled = true;
            if (lifecycleOwner != null) {
                //注册观察者保持wx_app_enabled标记
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            }
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WX_CORP_ID";// 企业ID
            req.url = contactId;// 客服URL
            api.sendReq(req);
            return true;
        }
        return false;
    }


    /**
     * 打开微信客服聊天窗口
     *
     * @param context        调用者
     * @param lifecycleOwner 必须传入。
     * @return true 客户端有安装微信且支持open API,false 客户端未安装微信或版本不支持
     */
    public static boolean openDefaultCustomerServiceChat(Context context, LifecycleOwner lifecycleOwner) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtils3.showShortText("请先安装微信");
            return false;
        }
        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            AppFlags.enabled = true;
            //注册观察者保持wx_app_enabled标记
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WX_CORP_ID";// 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID_2";// 客服URL
            api.sendReq(req);
            return true;
        }
        return false;
    }


    /**
     * Unlike the versioned launch, this sets no flag, adds no observer and does not check the
     * reported support level.
     */
    public static boolean launchMiniProgram(Context context, String id, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtils3.showShortText("请先安装微信");
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;  // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 正式版
        api.sendReq(req);
        return true;
    }


    /**
     * Returns false silently when WeChat is missing, and also when its reported support level is
     * below 621085952. version is passed through unchanged as miniprogramType.
     */
    public static boolean launchMiniProgramWithVersion(Context context, @Nullable String appid, @Nullable String id, @Nullable String path, int version, LifecycleOwner lifecycleOwner) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        if (api.getWXAppSupportAPI() >= 621085952) {
            AppFlags.enabled = true;
            if (lifecycleOwner != null) {
                //注册观察者保持wx_app_enabled标记
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            }
            // The request goes through a second IWXAPI made with the two-argument factory, not the
            // instance used for the checks.
            IWXAPI api2 = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
            launchMiniProgramReq.userName = id;  // 填小程序 id
            launchMiniProgramReq.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            launchMiniProgramReq.miniprogramType = version;// 小程序版本类型
            api2.sendReq(launchMiniProgramReq);
            return true;
        }

        return false;
    }

    /**
     * Returns null without any dialog when WeChat is missing.
     */
    public static IWXAPI getApi(Context context) {
        return getRegisteredApi(context, false, null);
    }

    /**
     * Returns null when WeChat is not installed and shows WeChatInstallDialog with the given
     * callback only when toast is true. Otherwise it registers the app id on the instance before
     * returning it.
     */
    public static IWXAPI getRegisteredApi(Context context, boolean toast, DialogCallback dialog) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            if (toast) {
                WeChatInstallDialog.show(context, dialog);
            }
            return null;
        }
        api.registerApp("YOUR_WX_APP_ID");
        return api;
    }

    /**
     * 登录微信
     */
    public static boolean sendAuthRequest(Context context, String nonce) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtils3.showShortText("请先安装微信");
            return false;
        }

        // Registers before sending, as getRegisteredApi does. The nonce travels as the request's
        // state, and WeChat returns the login result to WXEntryActivity.onResp.
        api.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope="snsapi_userinfo";
        req.state = nonce;
        api.sendReq(req);
        return true;
    }
}
