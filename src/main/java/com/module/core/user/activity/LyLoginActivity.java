/*
 * Shows a login screen whose slogan, button text and icon depend on an int extra, and lets the
 * user start WeChat authorization only after the protocol checkbox is ticked or the protocol
 * dialog is confirmed. A later LyAuthEvent on the event bus triggers a network check, starts the
 * spinning loader and asks LyUserViewModel to log in. The view model's response LiveData then
 * either hides the loader with an error toast, or records the sign-in, posts a successful
 * OsLoginEvent carrying mFromSource and finishes. Backing out posts an unsuccessful OsLoginEvent
 * instead. Event bus registration in initView is paired with unregistration in onDestroy.
 */
package com.module.core.user.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.component.statistic.helper.LyStatisticHelper;
import com.component.statistic.helper.LyUserCenterStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.cyberia.sky.R;
import com.cyberia.sky.wxapi.WeChatFactory;
import com.module.core.user.databinding.LyActivityLoginLayoutBinding;
import com.module.core.user.event.LyAuthEvent;
import com.module.core.vm.LyUserViewModel;
import com.service.user.event.OsLoginEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppFlags;
import unnamed.ConfirmDialogListener;
import unnamed.ContextResourceExt;
import unnamed.CenterDialogHelper;
import unnamed.ImmersiveUtils;
import unnamed.Logger;
import unnamed.ProtocolTextHelper;
import unnamed.Resumable;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils3;
import unnamed.ViewClickUtils;
import unnamed.ActivityRuleDialog;

public class LyLoginActivity extends TsBaseBusinessActivity<LyActivityLoginLayoutBinding> implements View.OnClickListener {
    public static final String TAG = "OsLoginActivity";
    /**
     * Extra key for the source string; the value is passed to authWechat, to statistics and to
     * every OsLoginEvent this screen posts.
     */
    public static final String LOGIN_FROM_SOURCE = "login_form_source";
    /**
     * 传入的用于显示不同的文案信息
     **/
    public static final String SHOW_TYPE = "show_type";
    /**
     * 登录来源页面
     */
    private String mFromSource = "";

    private LyUserViewModel mViewModel = null;

    /**
     * Protocol checkbox state; only checkedProtocal sets it true and only the checkbox toggle
     * clears it. It decides whether the login tap authorizes at once or first shows the protocol
     * dialog.
     */
    public boolean isChecked = false;

    /**
     * Built lazily on the first startAnim and reused on later logins.
     */
    public Animation animation = null;

    @Override
    public void initView() {
        // 解析传入参数
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getString returns null when the key is absent, so mFromSource can become null
                // here rather than staying empty.
                mFromSource = bundle.getString(LOGIN_FROM_SOURCE);
                int showType = 0;
                // An absent key yields 0, which falls through to the default branch; any value
                // other than 1, 2 or 3 does the same.
                showType = bundle.getInt(SHOW_TYPE, 0);

                // Types 1 and 2 share the 173x128 lucky-draw icon with an 86 dp margin and differ
                // only in texts; type 3 uses the same size with the shopping icon, while the
                // default uses a 74 dp square logo with a 140 dp margin.
                if(showType==1){
                    // 其他页面拉起（如抽奖等）
                    binding.loginSloganTips.setText("登录成功后即可参加活动");
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.loginWxLoginDesc.setText("微信登录");
                    ViewClickUtils.setSize(binding.loginAppIcon, ContextResourceExt.getDimenOffset(this, R.dimen.dp_173), ContextResourceExt.getDimenOffset(this, R.dimen.dp_128));
                    ViewClickUtils.setMargin(binding.loginAppIcon,ContextResourceExt.getDimenOffset(this, R.dimen.dp_86));
                    binding.loginAppIcon.setImageResource(R.mipmap.ly_icon_luck_draw);
                }else if(showType==2){
                    // 抽奖页面拉起（已中奖的情况）
                    binding.loginSloganTips.setText("中奖码已生效 登录成功后即可领取");
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.loginWxLoginDesc.setText("绑定微信");
                    ViewClickUtils.setSize(binding.loginAppIcon, ContextResourceExt.getDimenOffset(this, R.dimen.dp_173), ContextResourceExt.getDimenOffset(this, R.dimen.dp_128));
                    ViewClickUtils.setMargin(binding.loginAppIcon,ContextResourceExt.getDimenOffset(this, R.dimen.dp_86));
                    binding.loginAppIcon.setImageResource(R.mipmap.ly_icon_luck_draw);
                }else if(showType == 3){
                    // 商城
                    binding.loginSloganTips.setText("登录成功后即可享受优惠");
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.loginWxLoginDesc.setText("微信登录");
                    ViewClickUtils.setSize(binding.loginAppIcon, ContextResourceExt.getDimenOffset(this, R.dimen.dp_173), ContextResourceExt.getDimenOffset(this, R.dimen.dp_128));
                    ViewClickUtils.setMargin(binding.loginAppIcon,ContextResourceExt.getDimenOffset(this, R.dimen.dp_86));
                    binding.loginAppIcon.setImageResource(R.mipmap.ly_icon_shopping);

                } else{
                    binding.loginSloganTips.setText("晴空预报  又准又快");
                    binding.loginSloganTips.setTypeface(Typeface.DEFAULT);
                    binding.loginWxLoginDesc.setText("微信登录");
                    ViewClickUtils.setSize(binding.loginAppIcon, ContextResourceExt.getDimenOffset(this, R.dimen.dp_74), ContextResourceExt.getDimenOffset(this, R.dimen.dp_74));
                    ViewClickUtils.setMargin(binding.loginAppIcon,ContextResourceExt.getDimenOffset(this, R.dimen.dp_140));
                    binding.loginAppIcon.setImageResource(R.mipmap.ts_app_logo);
                }
            }
        }
        // 设置状态栏白底
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_user_ffffff), 0);
        ImmersiveUtils.setImmersive(this, true, false);

        // 注册eventbus 管道
        org.simple.eventbus.EventBus.getDefault().register(this);

        // The bus is registered just above; the view model must exist before initObserver and
        // before any auth event calls login on it.
        mViewModel = new ViewModelProvider(this).get(LyUserViewModel.class);
        // 初始化所有的单击事件
        initListener();

        // 注册观察者
        initObserver();
    }

    /**
     * 授权结果返回
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onAuthFinsh(LyAuthEvent event) {
        // A false flag is ignored, so the screen stays as it is with no loader and no toast.
        if (event.flag) {
            //网络未连接
            if (!TsNetworkUtils.isNetworkAvailable(this)) {
                // Returns before startAnim, so the loader never spins when offline.
                ToastUtils3.showShortText("请检查⽹络连接后重试！");
                return;
            }
            // 开启动画
            startAnim();
            // 登录
            mViewModel.login();
        }
    }

    // 初始化所有的单击事件
    private void initListener() {
        // All three views share onClick, which tells them apart by view id.
        binding.loginWxLoginRlyt.setOnClickListener(this);
        binding.loginAppBack.setOnClickListener(this);
        binding.loginProtocalCheckbox.setOnClickListener(this);
        // 隐私政策
        ProtocolTextHelper.bind(binding.loginProtocalDesc, new Resumable() {
            @Override
            public void onShow() {
                // How the two callbacks are tied to parts of the protocol text is decided by
                // ProtocolTextHelper.bind; here they only log and open the matching page.
                Logger.d(TAG, "点击：onProtocalClick");
                ActivityRuleDialog.getInstance().openProtocol();
            }

            @Override
            public void onHide() {
                Logger.d(TAG, "点击：onPolicyClick");
                ActivityRuleDialog.getInstance().openPolicy();
            }
        });
    }

    /**
     * 初始化观察者
     */
    private void initObserver() {

        // Observed with the activity as lifecycle owner, so results are delivered only while it is
        // active. A null bean is treated as login failure.
        mViewModel.getResponseData().observe(this, bean -> {
            if (bean == null) {
                // 停止动画
                cleanAnim();
                ToastUtils3.showShortText("登陆失败，请重试！");
                return;
            }

            // The statistic and the success event are sent before the loader is cleared and the
            // screen finishes.
            ToastUtils3.showShortText("登录成功");
            LyStatisticHelper.signInSuccess(bean.id,bean.isNewUser,"微信登录");
            // Success is marked by the true flag and the user id; the back path posts the same
            // event type with an empty id and false.
            EventBus.getDefault().post(new OsLoginEvent(bean.id, "", mFromSource, true));

            // 停止动画
            cleanAnim();
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        // Also reached from the back arrow, since onClick calls onBackPressed, so both paths post
        // the close event and the give-up statistic.
        super.onBackPressed();
        // 通知关闭
        EventBus.getDefault().post(new OsLoginEvent("", "",mFromSource,false));

        LyStatisticHelper.signInFail("用户放弃登录");
    }

    /**
     * 点击处理
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getId() == binding.loginWxLoginRlyt.getId()) {
            LyStatisticHelper.signInClick("微信登录");
            Logger.log("dkkk", "登录来源页 == " + mFromSource);
            // 微信登录
            if (isChecked) {
                // 微信进行授权
                authWechat(mFromSource);
            } else {
                // Unchecked path: confirm ticks the checkbox and then authorizes unless
                // isIntercepted returns true; cancel only records a statistic and leaves the box
                // unticked.
                CenterDialogHelper.showProtocolDialog(this, new ConfirmDialogListener() {
                    @Override
                    public void onShown() {
                        ActivityRuleDialog.getInstance().openPolicy();
                    }

                    @Override
                    public void onDismissed() {
                        ActivityRuleDialog.getInstance().openProtocol();
                    }

                    @Override
                    public void clickCancel() {
                        Logger.d(TAG, "点击：clickCancel");
                        LyStatisticHelper.signInClick("弹窗点击拒绝");
                    }

                    @Override
                    public void clickConfirm() {
                        Logger.d(TAG, "点击：clickConfirm");
                        // 刷新选中效果
                        checkedProtocal();

                        if (!ActivityRuleDialog.getInstance().isIntercepted()) {
                            // 微信进行授权
                            authWechat(mFromSource);
                        }
                        LyStatisticHelper.signInClick("弹窗点击同意");
                    }
                });


            }
        } else if (v.getId() == binding.loginAppBack.getId()) {
            LyStatisticHelper.signInClick("点击返回");
            onBackPressed();
        } else if (v.getId() == binding.loginProtocalCheckbox.getId()) {
            // Toggles the box; ticking also sends a statistic through checkedProtocal, unticking
            // does not.
            if (!isChecked) {
                // 刷新选中效果
                checkedProtocal();
            } else {
                isChecked = false;
                binding.loginProtocalCheckbox.setImageResource(R.mipmap.ly_checkbox_def);
            }
        }
    }

    /**
     * 微信授权
     */
    private void authWechat(String fromSource) {
        // Set before each auth request and cleared again in onDestroy.
        AppFlags.enabled=true;
        WeChatFactory.sendAuthRequest(this, fromSource);
    }

    /**
     * 钩选微信登录隐私协议
     */
    private void checkedProtocal() {
        // Only place that sets isChecked true; used by both the checkbox tap and the dialog's
        // confirm.
        isChecked = true;
        binding.loginProtocalCheckbox.setImageResource(R.mipmap.ly_checkbox_checked);
        LyUserCenterStatisticHelper.bindingClick(mFromSource,"勾选隐私政策");
    }

    /**
     * 开始动画
     */
    private void startAnim() {
        // Loaded once with infinite restart repeats and a linear interpolator, so the icon keeps
        // spinning evenly until cleanAnim clears it.
        if (animation == null) {
            //1,加载旋转动画.
            animation = AnimationUtils.loadAnimation(this, R.anim.ly_refresh_rotate_anim);
            //设置无限旋转
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            //2,指定插补器
            LinearInterpolator linear = new LinearInterpolator();
            animation.setInterpolator(linear);
        }

        // The container is made visible before the icon starts so the spin is seen.
        binding.loginLoadingClyt.setVisibility(View.VISIBLE);
        //3.开始动画.(播放)
        binding.loginLoadingIcon.startAnimation(animation);
    }

    /**
     * 清理动画
     */
    private void cleanAnim() {
        // Runs on both the success and the failure branch of the observer.
        binding.loginLoadingClyt.setVisibility(View.GONE);
        binding.loginLoadingIcon.clearAnimation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering LyAuthEvent to a destroyed activity.
        AppFlags.enabled=false;
        EventBus.getDefault().unregister(this);
    }

}
