/*
 * Receives the callbacks that the WeChat app sends back through the open SDK and turns them into
 * in-app results. onCreate and onNewIntent both pass the incoming intent to the IWXAPI instance,
 * which calls onReq or onResp on this activity, and both of those end by finishing it. onResp maps
 * the error code to a message resource, then branches on the response type. A login response
 * caches the auth code and posts a LyAuthEvent, a payment response shows a toast, and a
 * mini-program response parses its extra data and may open a return page. Touches are also
 * reported to the applog Tracker.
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
import com.cyberia.sky.R;
import com.module.core.pay.bean.LyMiniProgramExtBean;
import com.module.core.user.event.LyAuthEvent;
import com.service.weather.service.WeatherServerDelegate;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

import unnamed.Logger;
import unnamed.JsonUtils;
import unnamed.LocalCache;
import unnamed.ServiceLocator;
import unnamed.ToastCompat;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{


    /**
     * Created in onCreate; onNewIntent depends on it already being set, which holds because
     * onCreate runs first for any activity instance.
     */
    public IWXAPI api;

    /**
     * Static and public so the nested handler can reach the same log tag through getTag.
     */
    public static String tag = "dkkk";

    public static String getTag() {
        return tag;
    }

    public WXEntryHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        this.handler = new WXEntryHandler(this);
        // Exceptions thrown while the SDK parses the intent are printed and not rethrown, so
        // onCreate still completes.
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
        // setIntent replaces the stored intent, so a later getIntent sees the newest callback
        // rather than the one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        Log.w(tag,"=====>> onReq ");
        // Requests coming from WeChat are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.w(tag,"=====>> onResp "+resp.errCode);
        // result becomes a string resource id. For example, ERR_USER_CANCEL selects errcode_cancel
        // and leaves isSucess false. Any code not listed, such as ERR_COMM, falls through to
        // errcode_unknown.
        int result = 0;

        boolean isSucess = false;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                isSucess = true;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        // Only this auth branch uses result and isSucess; the payment branch picks its own
        // messages straight from errCode.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { //微信授权返回的code
            // The cast holds because the type check just matched the auth command.
            String code = ((SendAuth.Resp) resp).code;
            Log.w(tag,"====>>> code received");
            // The code is both cached under KEY_WX_AUTH_CODE and posted on the EventBus together
            // with the looked-up message and success flag, so later cache readers and current
            // subscribers see the same value.
            LocalCache.put(LocalCache.KEY_WX_AUTH_CODE, code);
            EventBus.getDefault().post(new LyAuthEvent(code, getString(result), isSucess));
            ToastCompat.show(Toast.makeText(this, getString(result),Toast.LENGTH_SHORT));
        }else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//微信支付
            Log.d(tag, "onPayFinish,errCode=" + resp.errCode);
            // Only ERR_OK, ERR_COMM and ERR_USER_CANCEL show a toast; any other payment code
            // closes without a message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK: {
                    ToastCompat.show(Toast.makeText(this, getString(R.string.errcode_pay_success),Toast.LENGTH_SHORT));
                    break;
                }
                case BaseResp.ErrCode.ERR_COMM: {
                    ToastCompat.show(Toast.makeText(this, getString(R.string.errcode_pay_failed),Toast.LENGTH_SHORT));
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    ToastCompat.show(Toast.makeText(this, getString(R.string.errcode_pay_cancel),Toast.LENGTH_SHORT));
                    break;
                }
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProResp.extMsg;
            Logger.info(tag,"onResp-----WX_MINIPROGRAM----extraData="+extraData);
            //解析extraData判断是否支付成功
            LyMiniProgramExtBean miniProgramExtBean = JsonUtils.fromJsonType(extraData, LyMiniProgramExtBean.class);
            if(miniProgramExtBean.isPaySuccess){
                WeatherServerDelegate serverDelegate = ServiceLocator.getInstance().getService(WeatherServerDelegate.class);
                // The delegate comes from ServiceLocator and may be null, in which case the return
                // page is simply not opened.
                if(serverDelegate!=null){
                    serverDelegate.openWebPage(miniProgramExtBean.returnUrl);
                }
            }
        }
        // Runs for every response type, handled or not, so the activity never outlives a single
        // response.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is reported to the Tracker first; normal dispatch still decides the return
        // value.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message cannot keep a finished
     * activity in memory; handleMessage only logs.
     */
    public static class WXEntryHandler extends Handler {
        public final WeakReference<WXEntryActivity> activityRef;

        public WXEntryHandler(WXEntryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.w(WXEntryActivity.getTag(),"=====>> handleMessage");
        }
    }
}
