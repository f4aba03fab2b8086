/*
 * Handles the result of the order submission started by PayLoginCallback, either reporting failure
 * to the caller's pay callback or starting WeChat or Alipay payment with the returned order data.
 */
package com.module.core.service;

import com.module.core.util.LyPayEventObserver;
import com.service.user.bean.PayResultBean;
import com.service.user.event.OsPayEvent;

import unnamed.PayCallback;

public class PayResultCallback implements PayCallback {
    public final PayLoginCallback parent;

    public PayResultCallback(PayLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPayResult(PayResultBean orderBean) {
        // A null result is reported as a failed pay event carrying the original request code, and
        // no payment page opens.
        if (orderBean == null) {
            parent.callback.onPayResult(new OsPayEvent(false, parent.requestCode));
        } else {
            // The observer is created before payment starts and is not kept in a field here.
            LyPayEventObserver observer = new LyPayEventObserver(parent.activity, parent.callback, parent.requestCode);
            // The order's msg becomes the payment info, and the stored payType ("1" or "2") picks
            // WeChat Pay or Alipay.
            parent.outer.showPayPage(parent.activity, parent.payType, orderBean.msg, parent.requestCode);
        }
    }
}
