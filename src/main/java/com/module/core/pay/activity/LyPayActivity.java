/*
 * Hosts a payment screen whose view logic lives in PayViewController. initView reads the commodity
 * type from the intent, hides payment rows that ActivityRuleDialog reports as unavailable, and
 * builds the controller with a callback. The callback closes the page, reports errors, or on
 * success either posts MapPaySuccessEvent or opens the VIP page, depending on the commodity type.
 */
package com.module.core.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.cyberia.sky.R;
import com.module.core.user.databinding.LyActivityPayLayoutBinding;
import com.service.user.UserService;
import com.service.user.event.MapPaySuccessEvent;

import org.simple.eventbus.EventBus;

import unnamed.ActivityRuleDialog;
import unnamed.AppFlags;
import unnamed.PayErrorHandler;
import unnamed.PayViewCallback;
import unnamed.PayViewController;
import unnamed.ServiceLocator;

/**
 * 支付页面
 */
public class LyPayActivity extends TsBaseBusinessActivity<LyActivityPayLayoutBinding> {

    private PayViewController mPayView = null;

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        overridePendingTransition(R.anim.ts_common_activity_no_anim, R.anim.ts_common_activity_no_anim);
        Bundle bundle = getIntent().getExtras();
        // Falls back to "3" when the intent has no extras or no commodityType string, so a bare
        // launch takes the MapPaySuccessEvent path on success.
        String commodityType = "3";
        if (bundle != null) {
            String temp = bundle.getString("commodityType");
            if (temp != null) {
                commodityType = temp;
            }
        }
        // A final copy is needed so the anonymous callback can capture the resolved type.
        final String type = commodityType;
        // Rows are hidden before the controller is built, so it starts from the reduced layout.
        if (!ActivityRuleDialog.getInstance().isWxPayAvailable()) {
            binding.payWxpayRlyt.setVisibility(View.GONE);
        }
        if (!ActivityRuleDialog.getInstance().isAlipayAvailable()) {
            binding.payAlipayRlyt.setVisibility(View.GONE);
        }
        mPayView = new PayViewController(this, binding, "", new PayViewCallback() {
            @Override
            public void onClose() {
                finish();
                ActivityRuleDialog.getInstance().onPayPageClosed();
            }

            @Override
            public void onPaySuccess(int chargeMethod, String orderId) {
                // Type "3" posts the order id as MapPaySuccessEvent; any other type opens the VIP
                // page, and only when a UserService is registered.
                if ("3".equals(type)) {
                    EventBus.getDefault().post(new MapPaySuccessEvent(orderId));
                } else {
                    UserService userService = ServiceLocator.getInstance().getService(UserService.class);
                    if (userService != null) {
                        userService.showVipPage(LyPayActivity.this);
                    }
                }
                // Cleared on every successful payment, whichever branch ran, before the page
                // finishes.
                AppFlags.enabled = false;
                finish();
            }

            @Override
            public void onPayError(int code) {
                PayErrorHandler.handleError(this, code);
            }
        }, commodityType);
    }
}
