/*
 * Shows the account-and-security screen. initView sets up the status bar and title, gets the
 * LyUserViewModel, asks it for personal info, and then wires the listeners and observers. Results
 * come back through two LiveData streams. Account data fills the avatar and nickname. The logout
 * result shows a toast and, on success, closes the screen. The exit button opens one of two
 * confirmation dialogs depending on whether the current user is a visitor. Either dialog can
 * trigger logout, and the visitor dialog can also send the user to the WeChat binding screen.
 */
package com.module.core.user.activity;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.cyberia.sky.R;
import com.module.core.user.databinding.LyActivityAccountLayoutBinding;
import com.module.core.vm.LyUserViewModel;
import com.service.user.bean.OsUserCenter;
import com.service.user.bean.UserBean;

import unnamed.CenterDialogHelper;
import unnamed.ConfirmDialogListener;
import unnamed.ImageLoader;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils3;

/**
 * description ：   设置账号与安全
 */
public class LyAccountsActivity extends TsBaseBusinessActivity<LyActivityAccountLayoutBinding> implements View.OnClickListener {

    /**
     * Set in initView and used as the Context for image loading and for starting the binding
     * screen.
     */
    private Context mContext = null;
    private LyUserViewModel mViewModel = null;

    private void initListener() {

        // The title's back action simply closes this screen without logging out.
        binding.accountCommonTitle.setSpecialLeftFinish(() -> {
            finish();
        });

        binding.accountCommonExit.setOnClickListener(this);
    }

    /**
     * Must run after mViewModel is assigned in initView, because both observers read LiveData from
     * it.
     */
    private void initObserver() {

        // 获取个人信息
        mViewModel.getAccountData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean bean) {
                // A null bean means fetching the personal info failed, so only a toast is shown
                // and the existing avatar and nickname stay unchanged.
                if (bean != null) {
                    try {
                        // Loads the avatar with corner radius 15 and the default avatar as
                        // placeholder. The try block keeps a failed image load from skipping the
                        // nickname update below.
                        ImageLoader.loadRoundedImage(mContext, binding.accountCommonAvatar, bean.avatar, R.mipmap.os_account_common_avatar, 15);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.accountCommonNickname.setText(bean.nickName);
                } else {
                    ToastUtils3.showShortText("获取信息错误");
                }
            }
        });

        // 退出登录
        mViewModel.getLogoutData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // A true value means logout succeeded, and the screen closes. On false the user
                // stays here and can retry.
                if (flag) {
                    ToastUtils3.showShortText("退出成功");
                    finish();
                } else {
                    ToastUtils3.showShortText("退出失败");
                }
            }
        });
    }

    private void setStatus() {

        StatusBarUtils.transparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);
    }


    @Override
    public void initView() {
        setStatus();
        mContext = this;
        // The view model is scoped to this activity, so logout and personal info share one
        // instance.
        mViewModel = (new ViewModelProvider(this)).get(LyUserViewModel.class);
        binding.accountCommonTitle.setMiddleTitle("帐号与安全")
                .setBgColor(R.color.app_theme_bg_color)
                .setTitleColor(R.color.app_theme_text_first_level)
                .getBackImageView().setImageResource(R.mipmap.ts_common_icon_back_white);

        // Issued before initObserver registers. A LiveData still hands its current value to an
        // observer once the activity is started.
        mViewModel.personalInfo();
        initListener();
        initObserver();
    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        // Other views routed to this listener fall through without any action.
        if (v.getId() == binding.accountCommonExit.getId()) {

            if (OsUserCenter.getInstance().isVisitor()) {
                // In the visitor dialog the button roles differ from the normal dialog. Cancel
                // logs out directly. Confirm opens the WeChat binding screen with afterPay false
                // and source "logout_page", which hides that screen's success banner.
                CenterDialogHelper.showVisitorExitDialog(this, new ConfirmDialogListener() {
                    @Override
                    public void clickCancel() {
                        mViewModel.logout();
                    }

                    @Override
                    public void clickConfirm() {
                        LyBindWechatActivity.startBindWeChatActivity(mContext, false, "logout_page");
                    }
                });
            } else {
                // For a regular account only confirm logs out. Cancel just closes the dialog.
                CenterDialogHelper.showExitDialog(this, new ConfirmDialogListener() {
                    @Override
                    public void clickConfirm() {
                        mViewModel.logout();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }
        }
    }


}
