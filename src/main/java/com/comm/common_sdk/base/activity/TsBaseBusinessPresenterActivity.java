/*
 * Gives presenter-driven screens built on BaseActivity<P> the same transitions, FLAG_SECURE check,
 * toast dismissal, TsShareHelper forwarding and status bar styling as the plain base activity. It
 * has no orientation adjustment and no ServiceLocator registration. Here setContentView lets
 * inflation exceptions propagate.
 */
package com.comm.common_sdk.base.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.comm.common_sdk.helper.TsShareHelper;
import com.jess.arms.base.BaseActivity;
import com.cyberia.sky.R;
import com.jess.arms.mvp.IPresenter;

import unnamed.StatusBarUtils;
import unnamed.ConfigHelper;
import unnamed.ImmersiveUtils;
import unnamed.ToastUtils3;

/**
 * 基础业务Activity
 *
 */
public abstract class TsBaseBusinessPresenterActivity<P extends IPresenter> extends BaseActivity<P> {

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate so the slide-in-right animation replaces the default opening
    // transition.
    overridePendingTransition(R.anim.ts_common_activity_slide_in_right, R.anim.ts_common_activity_slide_out_left);

    // Config or window errors are printed and swallowed, so the screen opens without FLAG_SECURE
    // instead of crashing.
    try {
      if (ConfigHelper.isAoflpEnabled()) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ToastUtils3.dismiss();
  }

  @Override
  public void onPause() {
    super.onPause();
    TsShareHelper.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    TsShareHelper.onResume(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    // There is no try/catch here, so a failing inflation throws before setStatusBar runs.
    super.setContentView(layoutResID);
    setStatusBar();
  }

  /**
   * 设置状态栏
   */
  public void setStatusBar() {
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    ImmersiveUtils.setImmersive(this, true, isUseFullScreenMode());
  }

  /**
   * 是否使用沉浸式状态栏
   *
   * @return true，是，false，否
   */
  public boolean isUseFullScreenMode() {
    // Subclasses return true to pass full-screen mode to ImmersiveUtils in setStatusBar.
    return false;
  }
}
