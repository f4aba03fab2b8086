/*
 * Shows the screen after a paid-card payment fails, where the user can pick a payment channel and
 * retry, open the order list, or close. initView counts page opens in ConfigStore and reads the
 * price and extra-info beans from the intent so that retries can reuse them. Two ConfigHelper
 * switches decide which channel rows are visible, and the selected state of the icons decides the
 * channel code sent to UserService.showPriceDialog. Every retry result posts an end event that
 * this page's subscriber method answers by finishing. Success also posts a success event and opens
 * the help center; failure starts a new copy of this page with the same beans.
 */
package com.module.core.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.component.statistic.helper.LyUserPayStatisticHelper;
import com.cyberia.sky.R;
import com.module.core.user.databinding.LyActivityPaidCardPayFailBinding;
import com.service.user.UserService;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsPaidCardPayEndEvent;
import com.service.user.event.OsPaidCardPaySuccessEvent;
import com.service.user.event.OsPayEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ClickGuard;
import unnamed.ConfigStore;
import unnamed.PayCallback2;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtils;
import unnamed.ConfigHelper;
import unnamed.ImmersiveUtils;

@Route(path = "/paidCardPayFail/user")
public class LyPaidCardPayFailActivity extends TsBaseBusinessActivity<LyActivityPaidCardPayFailBinding> implements View.OnClickListener {

    /**
     * Key under which the open count is kept in ConfigStore.
     */
    public static String KEY_PAYFAIL_PAGE_ACTIVITY = "key_payfail_page_activity";


    /**
     * Read from the intent extras in initView and left null when the intent has none; passed
     * unchanged to the price dialog and to any relaunched copy of this page.
     */
    public PayExtraBean mPayExtraBean;//额外信息
    public PriceBean mPriceBean; //套餐信息

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.app_theme_transparent), 0);
        ImmersiveUtils.applyImmersive(this, true, true);
        initData();
        LifecycleEventBusKt.registerOwnerForEvents(this);

        // 打开页面次数记录
        int times = ConfigStore.getInstance().getInt(KEY_PAYFAIL_PAGE_ACTIVITY, 1);
        ConfigStore.getInstance().putInt(KEY_PAYFAIL_PAGE_ACTIVITY, (times + 1));

        // initData does not use the beans, so reading them after it does not change the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPayExtraBean = bundle.getParcelable("payExtraBean");
            mPriceBean = getIntent().getExtras().getParcelable("priceBean");
        }
    }

    private void initData() {
        initTitle();
        initListener();
        // isAoswEnabled controls the rlWeixin row and isAosaEnabled the rlAlipay row. If only one
        // is enabled, that row is shown and preselected. If both are enabled, both rows and the
        // divider are shown and ivWeixin is preselected. If neither is enabled, both rows are
        // hidden but ivAlipay stays selected, so a retry sends "2".
        if(!ConfigHelper.isAoswEnabled() && !ConfigHelper.isAosaEnabled()){
            binding.rlWeixin.setVisibility(View.GONE);
            binding.rlAlipay.setVisibility(View.GONE);
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
            binding.line1.setVisibility(View.GONE);
        } else if(!ConfigHelper.isAoswEnabled()){
            binding.rlWeixin.setVisibility(View.GONE);
            binding.rlAlipay.setVisibility(View.VISIBLE);
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
            binding.line1.setVisibility(View.GONE);
        } else if(!ConfigHelper.isAosaEnabled()){
            binding.rlWeixin.setVisibility(View.VISIBLE);
            binding.rlAlipay.setVisibility(View.GONE);
            binding.ivWeixin.setSelected(true);
            binding.ivAlipay.setSelected(false);
            binding.line1.setVisibility(View.GONE);
        }else{
            binding.rlWeixin.setVisibility(View.VISIBLE);
            binding.rlAlipay.setVisibility(View.VISIBLE);
            binding.ivWeixin.setSelected(true);
            binding.ivAlipay.setSelected(false);
            binding.line1.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        binding.vRepay.setOnClickListener(this);
        binding.vToOrder.setOnClickListener(this);
        binding.rlWeixin.setOnClickListener(this);
        binding.rlAlipay.setOnClickListener(this);
    }

    private void initTitle() {
        binding.vTitle.setBgColor(R.color.transparent)
                .setTitleColor(R.color.app_theme_text_first_level)
                .setTitleText("").setRightText("完成");
        binding.vTitle.getBackImageView().setVisibility(View.GONE);
        // The done button logs the click and closes the page; the back arrow is hidden, so this is
        // the visible exit.
        binding.vTitle.getRightTv().setOnClickListener(view -> {
            Tracker.onClick(view);
            LyUserPayStatisticHelper.huafeiPaidFailureClick("点击完成");
            finish();
        });
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        // The tap is tracked before the guard, so fast repeat taps are logged but ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (id == binding.vRepay.getId()) {
            // 重新支付
            UserService service = ServiceLocator.getInstance().getService(UserService.class);
            if (service != null) {
                // The channel code comes from the icon state: "1" when ivWeixin is selected,
                // otherwise "2".
                service.showPriceDialog(this, binding.ivWeixin.isSelected() ? "1" :"2", mPriceBean, mPayExtraBean, 6, new PayCallback2() {
                    @Override
                    public void onPayResult(OsPayEvent event) {
                        // Posted for success and failure alike, so this page and any other
                        // subscriber close before the outcome is handled.
                        EventBus.getDefault().post(new OsPaidCardPayEndEvent());
                        if (event.flag) {
                            EventBus.getDefault().post(new OsPaidCardPaySuccessEvent());
                            // Waits 100 ms and then opens the help center; ivWeixin only serves to
                            // post the task on the main thread, and the service is looked up again
                            // when the task runs.
                            binding.ivWeixin.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UserService service = ServiceLocator.getInstance().getService(UserService.class);
                                    if (service != null) {
                                        service.openHelpCenter(LyPaidCardPayFailActivity.this);
                                    }
                                }
                            }, 100);
                        } else {
                            // A failed retry opens a fresh copy of this page with the same beans,
                            // and its initView increments the open counter again.
                            Intent intent = new Intent(LyPaidCardPayFailActivity.this, LyPaidCardPayFailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("priceBean", mPriceBean);
                            bundle.putParcelable("payExtraBean", mPayExtraBean);
                            intent.putExtras(bundle);
                            LyPaidCardPayFailActivity.this.startActivity(intent);
                        }
                    }
                });
            }
            // A non-empty gift name selects the discount-page label, while a null bean or an empty
            // name selects the normal-page label; onResume uses the same rule for the show event.
            if(mPayExtraBean != null && !TextUtils.isEmpty(mPayExtraBean.getGiftName())){
                LyUserPayStatisticHelper.huafeiPaidFailureClick("优惠页面——重新支付");
            } else{
                LyUserPayStatisticHelper.huafeiPaidFailureClick("普通页面——重新支付");
            }
        } else if (id == binding.vToOrder.getId()) {
            // fromSource is set here so that the order list logs its goods statistics events.
            Intent intent = new Intent(this, LyOrderListActivity.class);
            intent.putExtra("fromSource", "话费支付失败页面");
            startActivity(intent);
            LyUserPayStatisticHelper.huafeiPaidFailureClick("查看订单详情");
        } else if (id == binding.rlWeixin.getId()) {
            // Each row tap leaves exactly one icon selected, which fixes the code the next retry
            // sends.
            binding.ivWeixin.setSelected(true);
            binding.ivAlipay.setSelected(false);
        } else if (id == binding.rlAlipay.getId()) {
            binding.ivWeixin.setSelected(false);
            binding.ivAlipay.setSelected(true);
        }
    }

    /**
     * MAIN mode delivers on the main thread, so finish() can be called directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onPaidCardPayEndEvent(OsPaidCardPayEndEvent event) {
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        if(mPayExtraBean != null && !TextUtils.isEmpty(mPayExtraBean.getGiftName())){
            LyUserPayStatisticHelper.huafeiPaidFailureShow("优惠页面");
        } else{
            LyUserPayStatisticHelper.huafeiPaidFailureShow("普通页面");
        }
    }

}
