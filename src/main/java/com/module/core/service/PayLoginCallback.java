/*
 * Carries the arguments of one showPriceDialog call until the login step reports back, then
 * submits an order for the chosen price. Its public final fields are read later by the
 * PayResultCallback it creates.
 */
package com.module.core.service;

import androidx.activity.ComponentActivity;

import com.module.core.util.LyPayRequest;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsLoginEvent;

import unnamed.LoginCallback;
import unnamed.PayCallback2;

public class PayLoginCallback implements LoginCallback {
    public final LyUserServiceImpl outer;
    public final String payType;
    public final PriceBean priceBean;
    public final PayExtraBean extraBean;
    public final PayCallback2 callback;
    public final int requestCode;
    public final ComponentActivity activity;

    public PayLoginCallback(LyUserServiceImpl outer, String payType, PriceBean priceBean, PayExtraBean extraBean, PayCallback2 callback, int requestCode, ComponentActivity activity) {
        this.outer = outer;
        this.payType = payType;
        this.priceBean = priceBean;
        this.extraBean = extraBean;
        this.callback = callback;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onLogin(OsLoginEvent loginBean) {
        // A login event whose flag is false ends here, so no order is submitted and the pay
        // callback is never called.
        if (loginBean.flag) {
            // The price id and commodity info id from priceBean name the item to order.
            String ttId = priceBean.id;
            String version = priceBean.commodityInfoId;
            // extraBean may be null, since showPriceDialog accepts null; the gift name is then null.
            LyPayRequest.submitOrder(payType, ttId, version, extraBean, new PayResultCallback(this), extraBean != null ? extraBean.getGiftName() : null);
        }
    }
}
