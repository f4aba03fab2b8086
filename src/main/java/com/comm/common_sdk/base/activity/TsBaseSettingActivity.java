/*
 * Setting-screen base that adds soft-keyboard dismissal to the presenter base activity. On every
 * touch-down it hides the keyboard when the focused view is an EditText and the touch lands
 * outside that view's window rectangle. Its onCreate runs the transition and FLAG_SECURE steps
 * again after the parent's own, and onDestroy calls ToastUtils3.dismiss again after the parent's
 * call.
 */
package com.comm.common_sdk.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.cyberia.sky.R;
import com.jess.arms.mvp.IPresenter;

import unnamed.ConfigHelper;
import unnamed.ToastUtils3;

/**
 * 基础业务Activity
 *
 */
public abstract class TsBaseSettingActivity<P extends IPresenter> extends TsBaseBusinessPresenterActivity<P> implements IPresenter {

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    //按下
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // isShouldHideInput returns false for null or non-EditText focus, so v is never null when
      // getWindowToken is called.
      if (isShouldHideInput(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      // After the keyboard is hidden, the down event still goes through normal dispatch, so the
      // touched view receives the press.
      return super.dispatchTouchEvent(ev);
    }

    //移动，抬起时
    try {
      // Move and up events go straight to the window. If no view consumes them, or dispatch
      // throws, the activity's onTouchEvent handles them.
      if (getWindow().superDispatchTouchEvent(ev)) {
        return true;
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return onTouchEvent(ev);
  }

  public boolean isShouldHideInput(View v, MotionEvent event) {
    if ((v != null) && (v instanceof EditText)) {
      int[] leftTop = {0, 0};
      //获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      // The bounds are strict. For an EditText at window left 100 and width 200, touches at x 100
      // or x 300 count as outside and hide the keyboard, while x 150 keeps it open.
      return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
    }
    // 如果焦点不是EditText则忽略
    return false;
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right); //退出Activity后执行动画
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.ts_common_activity_slide_in_right, R.anim.ts_common_activity_slide_out_left);

    try {
      if (ConfigHelper.isAoflpEnabled()) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ToastUtils3.dismiss();
  }
}
