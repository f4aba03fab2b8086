/*
 * Base Android activity that applies shared screen behavior to every subclass. It plays slide
 * transitions on open and close, sets FLAG_SECURE when ConfigHelper enables it, and forwards pause
 * and resume to TsShareHelper. Each call to setContentView(int) styles the status bar right after
 * the layout is set. Subclasses switch immersive full-screen mode by overriding
 * isUseFullScreenMode.
 */
package com.comm.common_sdk.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.comm.common_sdk.helper.TsShareHelper;
import com.cyberia.sky.R;

import com.comm.common_sdk.utils.SystemUtil;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtils;
import unnamed.ConfigHelper;
import unnamed.ImmersiveUtils;
import unnamed.ToastUtils3;

public abstract class TsBaseBusinessActivity extends AppCompatActivity {

  @Override
  public void finish() {
    super.finish();
    // This must follow super.finish so the slide-out-right animation replaces the default closing
    // transition.
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The orientation adjustment is limited to SDK level 26 (O) and to activities that SystemUtil
    // reports as translucent or floating. It runs before super.onCreate.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      if (SystemUtil.isTranslucentOrFloating(this)) {
        SystemUtil.fixOrientation(this);
      }
    }
    // The activity registers with ServiceLocator before super.onCreate runs.
    ServiceLocator.getInstance().register(this);
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.ts_common_activity_slide_in_right, R.anim.ts_common_activity_slide_out_left);

    // If reading the config or setting the flag throws, the error is printed and creation goes on
    // without FLAG_SECURE.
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
    // An inflation failure is printed and swallowed, so setStatusBar still runs even when no
    // layout was set.
    try {
      super.setContentView(layoutResID);
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    setStatusBar();
  }

  /**
   * 设置状态栏
   */
  public void setStatusBar() {
    // The status bar is colored white first, then ImmersiveUtils gets the full-screen choice,
    // which is false unless a subclass overrides it.
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    ImmersiveUtils.setImmersive(this, true, isUseFullScreenMode());
  }

  /**
   * 是否使用沉浸式状态栏
   *
   * @return true，是，false，否
   */
  public boolean isUseFullScreenMode() {
    return false;
  }
}
