/*
 * Shows a payment feedback screen with three answer choices, and closes itself when the complain
 * LiveData delivers a non-empty string or an Os29PayEndEvent arrives on the event bus. initView
 * registers with EventBus and then builds the ViewModel, title, click listeners and observer in
 * that order, and onDestroy unregisters. Each tap first passes a fast-click guard. It then shows a
 * thank-you toast, opens a customer-service chat, or asks UserService to start a payment, and logs
 * the chosen reason through the statistics helper.
 */
package com.module.core.pay.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.component.statistic.helper.LyUserPayStatisticHelper;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.user.databinding.LyActivityFeedbackLayoutBinding;
import com.module.core.vm.LyComplainModel;
import com.service.user.UserService;
import com.service.user.event.Os29PayEndEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ClickGuard;
import unnamed.FinishCallback;
import unnamed.ImmersiveUtils;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils3;

@Route(path = "/feedbackPay/user")
public class LyFeedbackActivity extends TsBaseBusinessActivity<LyActivityFeedbackLayoutBinding> implements View.OnClickListener {

    /**
     * Obtained in initData; its complain LiveData is what closes the page after a submission.
     */
    private LyComplainModel mComplainModel;

    private final int MIN_TEXT_CONTENT_COUNT = 5;

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.app_theme_transparent), 0);
        ImmersiveUtils.applyImmersive(this, true, true);
        // Must stay paired with the unregister in onDestroy; while registered, on29PayEndEvent
        // finishes this screen.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // Assigned before initObserverListener, which dereferences it, so this line has to run
        // first.
        mComplainModel = new ViewModelProvider(this).get(LyComplainModel.class);
        initTitle();
        initListener();
        initObserverListener();
    }

    private void initListener() {
        binding.feedbackNoWant.setOnClickListener(this);
        binding.feedbackHowPay.setOnClickListener(this);
        binding.feedbackPrice.setOnClickListener(this);
        binding.feedbackMoney.setOnClickListener(this);
    }

    private void initObserverListener() {
        mComplainModel.getComplainData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null or empty values are ignored; any non-empty text closes the page.
                if(!TextUtils.isEmpty(s)){
                    finish();
                }
            }
        });
    }

    private void initTitle() {
        binding.feedbackCommontitle.setBgColor(R.color.transparent)
                .setTitleColor(R.color.app_theme_text_first_level)
                .setTitleText("问题反馈")
                .getBackImageView().setImageResource(R.mipmap.ts_common_icon_back);
        binding.feedbackCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        // The back arrow only finishes this screen and does nothing else.
        binding.feedbackCommontitle.setSpecialLeftFinish(() -> {
            finish();
        });
    }

    /**
     * MAIN mode delivers on the main thread, so finish() can be called directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void on29PayEndEvent(Os29PayEndEvent event) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // The tap is logged before the fast-click check, so rapid repeat taps are still tracked
        // but not acted on.
        Tracker.onClick(view);
        int id = view.getId();
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (id == binding.feedbackNoWant.getId()) {
            ToastUtils3.showShortText("已提交，感谢您的反馈");
            LyUserPayStatisticHelper.huafeiPaidFeedbackClick("点击不想要");
        } else if (id == binding.feedbackHowPay.getId()) {
            WeChatFactory.openCustomerServiceChat(this, this);
            LyUserPayStatisticHelper.huafeiPaidFeedbackClick("点击不知道怎么付款");
        } else if (id == binding.feedbackPrice.getId() || id == binding.feedbackMoney.getId()) {
            UserService service = ServiceLocator.getInstance().getService(UserService.class);
            // If no UserService is registered, no payment starts, but the click is still logged
            // below.
            if (service != null) {
                service.requestPayment(this, "ly_order_insert", new FinishCallback() {
                    @Override
                    public void onFinish() {
                    }
                });
            }
            LyUserPayStatisticHelper.huafeiPaidFeedbackClick("点击价格问题");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the chat or the payment flow logs another show
        // event.
        LyUserPayStatisticHelper.huafeiPaidFeedbackShow();
    }

}
