/*
 * Shows the final, centered dialog with the user's nickname and three buttons. Each button sends
 * its own statistic, shows a success or failure toast, and dismisses the dialog. Every dismiss
 * call first notifies the callback through onVerifyDismissed.
 */
package com.module.core.pay.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.comm.widget.dialog.TsBaseCenterDialogLife;
import com.component.statistic.helper.LyRankingStatisticHelper;
import com.cyberia.sky.R;
import com.service.user.bean.OsUserCenter;

import unnamed.ClickGuard;
import unnamed.SafetyVerificationCallback;
import unnamed.ToastUtils2;

/**
 * 安全验证弹窗-弹窗3，即验证弹窗
 */
public class LySafetyVerificationThirdDialog extends TsBaseCenterDialogLife implements View.OnClickListener {
    /**
     * Label that identifies this step in the show and click statistics.
     */
    public String elementContent = "验证中弹窗";
    private SafetyVerificationCallback callback;
    public ComponentActivity mActivity;
    public View vClose;
    public TextView tvContent;
    public View tvCancel;
    public View tvConfirm;


    public LySafetyVerificationThirdDialog(ComponentActivity activity, SafetyVerificationCallback callback) {
        super(activity, R.layout.ly_layout_safety_verification_third);

        this.callback = callback;
        this.mActivity = activity;

        LifecycleEventBusKt.registerSubscriber(activity, this);
        vClose = findViewById(R.id.vClose);
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);

        initListener();

        // The nickname is read from OsUserCenter once, at construction, so a later change is not
        // shown while the dialog is open.
        tvContent.setText(OsUserCenter.getInstance().getNickName());
    }

    private void initListener() {
        vClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void statisticClick(String element) {
        LyRankingStatisticHelper.authenticationPopupClick(elementContent, element);
    }

    /**
     * onVerifyDismissed runs before super.dismiss on every dismiss call, including each button
     * path below. A null callback is skipped.
     */
    @Override
    public void dismiss() {

        if (callback != null) {
            callback.onVerifyDismissed();
        }

        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (ClickGuard.isFastClick()) return;
        int viewId = view.getId();
        if (viewId == vClose.getId()) {
            statisticClick("点击退出");
            // Close and 否 both show the failure toast, and only 是 shows the success toast. The
            // callback is not told which button was used; it only sees onVerifyDismissed.
            ToastUtils2.showShortCentered("验证失败");
            dismiss();
        } else if (viewId == tvCancel.getId()) {
            statisticClick("否");
            ToastUtils2.showShortCentered("验证失败");
            dismiss();
        } else if (viewId == tvConfirm.getId()) {
            statisticClick("是");
            ToastUtils2.showShortCentered("验证成功");
            dismiss();
        }
    }


    @Override
    public void show() {
        // Sends the show statistic with this dialog's label before it is displayed.
        LyRankingStatisticHelper.authenticationPopupShow(elementContent);
        super.show();
    }
}
