/*
 * Lets the user bind a WeChat account after accepting the user agreement and privacy policy.
 * startBindWeChatActivity launches it with extras, and initView reads them to pick the banner
 * text. initView then registers on EventBus, creates the view model and wires the listeners and
 * the bind observer. Tapping bind either sends a WeChat auth request or first asks for protocol
 * consent. The auth result comes back as an LyAuthEvent. A positive event shows the loading
 * overlay and calls bindWechat. The observer then reacts to failure, an already-bound account, or
 * success, which posts a positive OsBindWechatEvent and closes the screen. Leaving with back posts
 * a negative OsBindWechatEvent instead.
 */
package com.module.core.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.comm.widget.title.CommonTitleLayout;
import com.component.statistic.helper.LyUserCenterStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.user.databinding.LyActivityBindWechatBinding;
import com.module.core.user.event.LyAuthEvent;
import com.module.core.vm.LyUserViewModel;
import com.service.user.bean.BindWechatBean;
import com.service.user.event.OsBindWechatEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppFlags;
import unnamed.CenterDialogHelper;
import unnamed.ConfirmDialogListener;
import unnamed.ActivityRuleDialog;
import unnamed.ImmersiveUtils;
import unnamed.Logger;
import unnamed.ProtocolTextHelper;
import unnamed.Resumable;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils3;

/**
 * description ：绑定微信页面
 */
public class LyBindWechatActivity extends TsBaseBusinessActivity<LyActivityBindWechatBinding> {

    public final static String TAG = "OsBindWechatActivity";
    private FragmentActivity fragmentActivity;
    private String mFromSource = "";
    private LyUserViewModel mViewModel = null;
    /**
     * Tracks whether the protocol checkbox is ticked. Binding only sends an auth request directly
     * while this is true.
     */
    public boolean isChecked = false;
    /**
     * Built lazily by startAnim and then reused for every later loading display.
     */
    public Animation animation = null;


    /**
     * Uses show type 0, which gives the payment banner text.
     */
    public static void startBindWeChatActivity(Context context, boolean afterPay, String fromSource) {
        startBindWeChatActivity(context, afterPay, fromSource, 0);
    }

    public static void startBindWeChatActivity(Context context, boolean afterPay, String fromSource, int showType) {
        Intent intent = new Intent(context, LyBindWechatActivity.class);
        intent.putExtra("after_pay", afterPay);
        intent.putExtra("from_source", fromSource);
        intent.putExtra("show_type", showType);
        context.startActivity(intent);
    }


    /**
     * Runs first in initView, so mFromSource is already set before any statistics call or event
     * uses it.
     */
    private void initIntent() {
        Intent intent = getIntent();
        boolean afterPay = false;
        int showType = 0;//0.支付，1.中奖码，2.祈福

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                afterPay = extras.getBoolean("after_pay");
                // Bundle.getString returns null when the extra is absent, which would replace the
                // "" default.
                mFromSource = extras.getString("from_source");
                showType = extras.getInt("show_type", 0);

                // Only reported when extras exist. Intents built by startBindWeChatActivity always
                // carry them.
                LyUserCenterStatisticHelper.bindingPageShow(mFromSource);

                if (afterPay) {
                    binding.tvText1.setVisibility(View.VISIBLE);
                } else {
                    binding.tvText1.setVisibility(View.GONE);
                }
                // The text is chosen even when the banner is hidden. For example, show type 2 sets
                // the prayer text, and any value other than 1 or 2 falls back to the payment text.
                if (showType == 1) {
                    binding.tvText1.setText("中奖码获取成功 请绑定微信");
                } else if (showType == 2) {
                    binding.tvText1.setText("祈福成功 请绑定微信");
                } else {
                    binding.tvText1.setText("支付成功 请绑定微信");
                }
            }
        }
    }

    /**
     * 发起授权
     */
    private void authWechat(String fromSource) {
        // The flag stays true until onDestroy resets it.
        AppFlags.enabled = true;
        WeChatFactory.sendAuthRequest(LyBindWechatActivity.this, fromSource);
    }


    /**
     * 初始化界面控制器
     */
    @Override
    public void initView() {
        setStatus();
        initIntent();
        initData();
        initListener();
        initObserver();
    }

    /**
     * Registers on EventBus before any auth can start, so the LyAuthEvent reply can reach
     * onAuthFinsh. Must also run before initObserver, which uses mViewModel.
     */
    private void initData() {
        fragmentActivity = this;
        EventBus.getDefault().register(this);
        mViewModel = (new ViewModelProvider(this)).get(LyUserViewModel.class);
    }

    private void initListener() {
        binding.commonTitleLayout.setSpecialLeftFinish(new CommonTitleLayout.OnLeftFinishListener() {
            @Override
            public void onLeftFinish() {
                LyUserCenterStatisticHelper.bindingClick(mFromSource, "点击返回");
                // Goes through onBackPressed so the negative OsBindWechatEvent is posted just as
                // with the system back key.
                LyBindWechatActivity.this.onBackPressed();
            }
        });

        binding.loginWxLoginRlyt.setOnClickListener(view -> {
            Tracker.onClick(view);
            LyUserCenterStatisticHelper.bindingClick(mFromSource, "微信绑定");

            if (isChecked) {
                authWechat(mFromSource);
            } else {
                // Without consent, binding waits for the user's answer in the protocol dialog.
                CenterDialogHelper.showProtocolDialog(this, new ConfirmDialogListener() {

                    @Override
                    public void onShown() {
                        ActivityRuleDialog.getInstance().openPrivacyPolicy();
                    }

                    @Override
                    public void onDismissed() {
                        ActivityRuleDialog.getInstance().openUserAgreement();

                    }

                    @Override
                    public void clickCancel() {
                        Logger.debug(TAG, "点击：clickCancel");
                        LyUserCenterStatisticHelper.bindingClick(mFromSource, "弹窗点击拒绝");
                    }

                    @Override
                    public void clickConfirm() {
                        Logger.debug(TAG, "点击：clickConfirm");
                        // Confirming counts as consent, so the checkbox is ticked as if the user
                        // had tapped it.
                        checkedProtocal();
                        // An auth request is only sent when ActivityRuleDialog reports none
                        // underway.
                        if (!ActivityRuleDialog.getInstance().isWechatAuthUnderWay()) {
                            authWechat(mFromSource);
                        }
                        LyUserCenterStatisticHelper.bindingClick(mFromSource, "弹窗点击同意");
                    }
                });
            }
        });

        binding.loginProtocalCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Each tap toggles the consent state and its checkbox image. Only the checked
                // direction is reported to statistics.
                if (!isChecked) {
                    checkedProtocal();
                } else {
                    isChecked = false;
                    binding.loginProtocalCheckbox.setImageResource(R.mipmap.ly_checkbox_def);
                }
            }
        });

        // 隐私政策协议
        ProtocolTextHelper.bind(binding.loginProtocalDesc, new Resumable() {
            @Override
            public void onShow() {
                Logger.debug(TAG, "点击：onProtocalClick");
                ActivityRuleDialog.getInstance().openUserAgreement();
            }

            @Override
            public void onHide() {
                Logger.debug(TAG, "点击：onPolicyClick");
                ActivityRuleDialog.getInstance().openPrivacyPolicy();
            }
        });
    }

    private void initObserver() {

        mViewModel.getBindWechatData().observe(this, bean -> {
            // A null result counts as a failed bind. The overlay is hidden and the user can retry.
            if (bean == null) {
                cleanAnim();
                ToastUtils3.showShortText("绑定微信失败，请重试！");
            } else {

                if (bean.wechatHasBound()) {
                    cleanAnim();
                    // The screen stays open on cancel. Confirm finishes it without posting any
                    // OsBindWechatEvent.
                    CenterDialogHelper.showWechatHasBoundDialog(fragmentActivity, new ConfirmDialogListener() {
                        @Override
                        public void clickCancel() {
                        }

                        @Override
                        public void clickConfirm() {
                            fragmentActivity.finish();
                        }
                    });
                } else {
                    ToastUtils3.showShortText("绑定微信成功");
                    // On success the bound user's id is read from bean.userBean.
                    LyUserCenterStatisticHelper.bindingSuccess(bean.userBean.id);
                    EventBus.getDefault().post(new OsBindWechatEvent(bean.userBean.id, "", mFromSource, true));
                    cleanAnim();
                    // This finish bypasses onBackPressed, so only the positive event is posted.
                    finish();
                }
            }
        });
    }

    private void checkedProtocal() {
        isChecked = true;
        binding.loginProtocalCheckbox.setImageResource(R.mipmap.ly_checkbox_checked);
        LyUserCenterStatisticHelper.bindingClick(mFromSource, "勾选隐私政策");
    }

    private void cleanAnim() {
        binding.loginLoadingClyt.setVisibility(View.GONE);
        binding.loginLoadingIcon.clearAnimation();
    }

    /**
     * The animation repeats indefinitely (repeat count -1) and restarts from the beginning each
     * cycle. The linear interpolator keeps the rotation speed constant.
     */
    private void startAnim() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.ly_refresh_rotate_anim);
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(-1);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }
        binding.loginLoadingClyt.setVisibility(View.VISIBLE);
        binding.loginLoadingIcon.startAnimation(animation);
    }

    private void setStatus() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        ImmersiveUtils.setImmersive(this, true, true);
    }

    /**
     * Delivered on the main thread, so the view changes in startAnim can run directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onAuthFinsh(LyAuthEvent event) {

        // A false flag is ignored, so no loading overlay appears and the user can tap bind again.
        if (event.flag) {

            // Checked before the overlay is shown, so returning early leaves the screen unchanged.
            if (!TsNetworkUtils.isNetworkAvailable(LyBindWechatActivity.this)) {
                ToastUtils3.showShortText("请检查⽹络连接后重试！");
                return;
            }
            startAnim();
            mViewModel.bindWechat();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the screen starts finishing, to report that binding did not happen.
        EventBus.getDefault().post(new OsBindWechatEvent("", "", mFromSource, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flag set in authWechat. The unregister matches the register in initData, so
        // events stop reaching this activity once it is destroyed.
        AppFlags.enabled = false;
        EventBus.getDefault().unregister(this);
    }
}
