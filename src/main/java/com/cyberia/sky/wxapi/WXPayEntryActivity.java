/*
 * Receives WeChat payment results and confirms them before notifying the rest of the app. As in
 * the login entry activity, onCreate and onNewIntent pass the intent to IWXAPI, which calls back
 * onReq or onResp, and both callbacks finish the activity. For a payment response, onResp reads
 * the order number and request code from the JSON in the response's extData. On ERR_OK it asks
 * LyPayRequest.checkPay to verify the order before storing a success flag and posting an
 * OsPayEvent, while failure and cancel post a failed OsPayEvent at once. Every branch that reports
 * a result also clears AppFlags.enabled.
 */
package com.cyberia.sky.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyberia.sky.R;
import com.module.core.util.LyPayRequest;
import com.service.user.bean.WxPayExtData;
import com.service.user.event.OsPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

import unnamed.AppFlags;
import unnamed.CheckPayCallback;
import unnamed.LocalCache;
import unnamed.Logger;
import unnamed.MmkvStore;
import unnamed.ToastCompat;
import unnamed.ToastUtils3;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    /**
     * Created in onCreate, which always runs before onNewIntent can use it.
     */
    public IWXAPI api;
    public static String tag = "dkkk";
    public static String getTag() {
        return tag;
    }

    public WXPayEntryHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        this.handler = new WXPayEntryHandler(this);
        // An exception while the SDK parses the intent is printed and swallowed, so onCreate still
        // completes.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w(tag,"====>>>> onCreate() ");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(tag,"=====>> onNewIntent");
        // Storing the new intent keeps getIntent in step with the callback being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        Logger.debug(tag,"=====>> onReq ");
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug(tag,"=====>> onResp " + resp.errCode);
        // Responses of any other type skip straight to finish, with no event posted.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信支付
            Log.d(tag, "onPayFinish,errCode=" + resp.errCode);
            PayResp payResp = (PayResp) resp;
            Gson gson = new Gson();
            // orderNo and payRequestCode are read before the switch, so every branch tags its
            // OsPayEvent with the same request code.
            WxPayExtData payExtData = gson.fromJson(payResp.extData, WxPayExtData.class);
            String orderNo = payExtData.getOrderNo();
            int payRequestCode = payExtData.getPayRequestCode();
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    try {
                        // A client-side ERR_OK is not taken as final: the order is checked, with
                        // an empty second argument, and the verdict arrives in the callback, which
                        // may run after onResp has already called finish().
                        LyPayRequest.checkPay(orderNo, "", new CheckPayCallback() {
                            @Override
                            public void onCheckPayResult(boolean isPaySuccess) {
                                AppFlags.enabled = false;//end wx Open
                                if (isPaySuccess) {
                                    // The "1" under KEY_PAY_SUCCESS is written before the event is
                                    // posted, so subscribers reacting to OsPayEvent(true, ...) can
                                    // already read it.
                                    MmkvStore.getDefault().putString(LocalCache.KEY_PAY_SUCCESS, "1");
                                    ToastUtils3.showShortText(getString(R.string.errcode_pay_success));
                                    //最后发送支付消息
                                    EventBus.getDefault().post(new OsPayEvent(true, payRequestCode));
                                } else {
                                    // A failed check reports the same way as ERR_COMM: a failure
                                    // toast and OsPayEvent(false, payRequestCode).
                                    ToastUtils3.showShortText(getString(R.string.errcode_pay_failed));
                                    EventBus.getDefault().post(new OsPayEvent(false, payRequestCode));
                                }
                            }
                        });
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case BaseResp.ErrCode.ERR_COMM: {
                    // Failure and cancel skip verification and report at once. Error codes other
                    // than these three post no event and leave the flag untouched.
                    AppFlags.enabled = false;//end wx Open
                    ToastCompat.show(Toast.makeText(this, getString(R.string.errcode_pay_failed),Toast.LENGTH_SHORT));
                    EventBus.getDefault().post(new OsPayEvent(false, payRequestCode));
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    AppFlags.enabled = false;//end wx Open
                    ToastCompat.show(Toast.makeText(this, getString(R.string.errcode_pay_cancel),Toast.LENGTH_SHORT));
                    //最后发送支付消息
                    EventBus.getDefault().post(new OsPayEvent(false, payRequestCode));
                    break;
                }
            }
        }
        // Reached for every response, so the activity closes even while checkPay is still pending.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to the Tracker before normal dispatch.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Keeps only a weak reference to the activity, and its handleMessage just logs the message.
     */
    public static class WXPayEntryHandler extends Handler {
        public final WeakReference<WXPayEntryActivity> activityRef;

        public WXPayEntryHandler(WXPayEntryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.w(WXPayEntryActivity.getTag(),"=====>> handleMessage"+msg);
        }
    }
}
