/*
 * Sells the commodity of type "18" on a page reachable from a red-packet flow. initView loads the
 * commodity and its cover image, wires the WeChat and Alipay rows as a two-way toggle plus the pay
 * button, and preselects a row. startPay opens UserService's price dialog with the first price and
 * branches on the result. A success posts OsPaidCardPaySuccessEvent, which this page's subscriber
 * also receives to finish itself, and a failure opens LyPaidCardPayFailActivity. Back presses go
 * through LyPayPaidCardHelper's ad, which can start payment instead of leaving.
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
import com.component.statistic.helper.LyRedPacketStatisticHelper;
import com.cyberia.sky.R;
import com.module.core.pay.helper.LyPayPaidCardHelper;
import com.module.core.user.databinding.LyActivityPayPaidCardBinding;
import com.module.core.util.LyPayRequest;
import com.service.user.UserService;
import com.service.user.bean.CommodityBean;
import com.service.user.bean.PayExtraBean;
import com.service.user.bean.PriceBean;
import com.service.user.event.OsPaidCardPayEndEvent;
import com.service.user.event.OsPaidCardPaySuccessEvent;
import com.service.user.event.OsPayEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.CommodityCallback;
import unnamed.CommodityUtils;
import unnamed.ClickGuard;
import unnamed.ConfigHelper;
import unnamed.ImageLoader;
import unnamed.PayCallback2;
import unnamed.ServiceLocator;
import unnamed.ToastUtils2;

@Route(path = "/payPaidCard/user")
public class LyPayPaidCardActivity extends TsBaseBusinessActivity<LyActivityPayPaidCardBinding> {

    /**
     * Null until the commodity request returns; startPay does nothing while it is null.
     */
    public CommodityBean commodityBean;
    public LyPayPaidCardHelper helper = new LyPayPaidCardHelper(this);
    /**
     * Taken from the FROM_REDPACKET extra; stays false when the intent has no extras.
     */
    public boolean fromRedpacket = false;
    public static final String FROM_REDPACKET = "from_redpacket";

    /**
     * WeChat selected gives "1"; anything else gives "2", including the case where neither row is
     * selected.
     */
    private String getCurrentPayType() {
        return binding.rlWeixin.isSelected() ? "1" : "2";
    }

    private void startPay() {
        // Drops rapid repeat taps before any other check.
        if (ClickGuard.isFastClick()) return;
        if (commodityBean == null) return;
        if (commodityBean.commodityPriceList == null) return;
        UserService userService = ServiceLocator.getInstance().getService(UserService.class);
        if (userService != null) {
            // Only the first price entry is offered, and the same bean is reused if the payment
            // fails.
            PriceBean priceBean = CommodityUtils.getPriceAt(commodityBean.commodityPriceList, 0);
            // 支付动作开始

            PayExtraBean payExtraBean = new PayExtraBean();
            userService.showPriceDialog(LyPayPaidCardActivity.this, getCurrentPayType(), priceBean, payExtraBean, 2, new PayCallback2() {
                @Override
                public void onPayResult(OsPayEvent event) {

                    // Posted for every result, before the success check.
                    EventBus.getDefault().post(new OsPaidCardPayEndEvent());
                    if (event.flag) {// 支付成功

                        EventBus.getDefault().post(new OsPaidCardPaySuccessEvent());
                        // Opens the help center 100 ms later through the view's handler on the
                        // main thread, after the success event has been posted.
                        binding.ivWeixin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UserService userService = ServiceLocator.getInstance().getService(UserService.class);
                                if (userService != null) {
                                    userService.openHelpCenter(LyPayPaidCardActivity.this);
                                }
                            }
                        },100);
                    } else {
                        // On failure, the fail page receives the same price and extra beans that
                        // were used for this attempt.
                        Intent intent = new Intent(LyPayPaidCardActivity.this, LyPaidCardPayFailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("priceBean", priceBean);
                        bundle.putParcelable("payExtraBean", payExtraBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                fromRedpacket = bundle.getBoolean(FROM_REDPACKET);
            }
        }
        LifecycleEventBusKt.registerOwnerForEvents(this);
        binding.ctl.setBackgroundColorRes(R.color.app_theme_transparent)
                .getBackImageView().setImageResource(R.mipmap.ts_common_icon_back_white);
        // The title-bar back logs its own click and then goes through onBackPressed, so the retain
        // ad applies there too.
        binding.ctl.setSpecialLeftFinish(() -> {
            LyRedPacketStatisticHelper.hongbaoPayPageClick("点击返回");
            onBackPressed();
        });
        // A null result leaves nothing to sell, so the page shows a toast and closes.
        LyPayRequest.commodityList("18", new CommodityCallback() {
            @Override
            public void onCommodityReceived(CommodityBean bean) {
                if (bean != null) {
                    commodityBean = bean;
                    ImageLoader.load(LyPayPaidCardActivity.this, binding.ivBg, bean.commodityCoverUrl);
                } else {
                    ToastUtils2.showShortCentered("获取信息失败");
                    finish();
                }
            }
        });

        binding.rlWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                LyRedPacketStatisticHelper.hongbaoPayPageClick("点击微信支付");

                // Each tap leaves exactly one row selected; getCurrentPayType reads this state.
                binding.rlWeixin.setSelected(true);
                binding.rlAlipay.setSelected(false);
            }
        });
        binding.rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                LyRedPacketStatisticHelper.hongbaoPayPageClick("点击支付宝支付");
                binding.rlWeixin.setSelected(false);
                binding.rlAlipay.setSelected(true);
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                LyRedPacketStatisticHelper.hongbaoPayPageClick("点击支付");
                startPay();
            }
        });

        UserService userService = ServiceLocator.getInstance().getService(UserService.class);
        if (userService != null) {
            String defPayType = userService.getDeviceId(this);
            // Row visibility comes from config flags and is set before the preselection below
            // checks it.
            binding.rlWeixin.setVisibility(ConfigHelper.isAoswEnabled() ? View.VISIBLE : View.GONE);
            binding.rlAlipay.setVisibility(ConfigHelper.isAosaEnabled() ? View.VISIBLE : View.GONE);

            // Preselects only a row that is visible, by simulating a tap, which also logs that
            // row's click statistic. If the value read from UserService matches neither row, or
            // the matching row is hidden, nothing is selected and the pay type falls back to "2".
            if (TextUtils.equals("1", defPayType) && binding.rlWeixin.getVisibility() == View.VISIBLE) {
                binding.rlWeixin.performClick();
            } else if (TextUtils.equals("2", defPayType) && binding.rlAlipay.getVisibility() == View.VISIBLE) {
                binding.rlAlipay.performClick();
            }
        }
        LyRedPacketStatisticHelper.hongbaoPayPageShow();
    }

    @Override
    public void onBackPressed() {
            // Back never finishes directly. onClose and onFail finish the page, while onClick
            // starts payment instead.
            helper.showAd(new LyPayPaidCardHelper.ActionCallback() {
                @Override
                public void onClick() {
                    startPay();
                }

                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void onFail() {
                    finish();
                }
            });
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onPaidCardPaySuccessEvent(OsPaidCardPaySuccessEvent event) {
        finish();
    }
}
