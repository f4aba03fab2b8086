/*
 * Holds typed references to eight views of ly_activity_pay_nineteen_layout: a title bar, a list,
 * three end-time text views, two payment rows and one more text view. Callers get an instance from
 * inflate, which builds the view tree and the binding together, or from bind, which works on a
 * view inflated elsewhere. Either way, the fields are filled once in the constructor and never
 * reassigned.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_pay_nineteen_layout. */
public abstract class LyActivityPayNineteenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout payNineteenCommontitle;

  @NonNull
  public final RecyclerView payNineteenRecyclerview;

  /**
   * This binding writes no text into the three end-time views (minute, second, millisecond); their
   * contents must be set from outside, one view at a time.
   */
  @NonNull
  public final TextView paycouponEndtimeMillisecond;

  @NonNull
  public final TextView paycouponEndtimeMinute;

  @NonNull
  public final TextView paycouponEndtimeSecond;

  @NonNull
  public final RelativeLayout paycouponAlipayRlyt;

  @NonNull
  public final RelativeLayout paycouponWechatRlyt;

  @NonNull
  public final TextView paycouponNowPay;

  /**
   * The argument order must match the subclass call, which passes slots 1 through 8 in this same
   * order. Swapping two same-typed TextViews or RelativeLayouts would still compile and silently
   * wire the wrong views.
   */
  protected LyActivityPayNineteenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout payNineteenCommontitle, RecyclerView payNineteenRecyclerview, TextView paycouponEndtimeMillisecond, TextView paycouponEndtimeMinute, TextView paycouponEndtimeSecond, RelativeLayout paycouponAlipayRlyt, RelativeLayout paycouponWechatRlyt, TextView paycouponNowPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payNineteenCommontitle = payNineteenCommontitle;
    this.payNineteenRecyclerview = payNineteenRecyclerview;
    this.paycouponEndtimeMillisecond = paycouponEndtimeMillisecond;
    this.paycouponEndtimeMinute = paycouponEndtimeMinute;
    this.paycouponEndtimeSecond = paycouponEndtimeSecond;
    this.paycouponAlipayRlyt = paycouponAlipayRlyt;
    this.paycouponWechatRlyt = paycouponWechatRlyt;
    this.paycouponNowPay = paycouponNowPay;
  }

  /**
   * When attachToRoot is true, the new root is added as a child of root; the binding is returned
   * in both cases.
   */
  @NonNull
  public static LyActivityPayNineteenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityPayNineteenLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and no attach, so the caller must place the returned root view itself.
   */
  @NonNull
  public static LyActivityPayNineteenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up the binding for view using the default component and this layout id. The cast assumes
   * the view was inflated from ly_activity_pay_nineteen_layout.
   */
  public static LyActivityPayNineteenLayoutBinding bind(@NonNull View view) {
    return (LyActivityPayNineteenLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout);
  }
}
