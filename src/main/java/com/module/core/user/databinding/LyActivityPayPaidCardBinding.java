/*
 * Exposes six views of ly_activity_pay_paid_card as public final fields and offers inflate and
 * bind to obtain them. The constructor assigns the fields once, in the order in which the subclass
 * passes its mapped slots. inflate delegates to inflateInternal with the default binding
 * component.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_pay_paid_card. */
public abstract class LyActivityPayPaidCardBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods, such as setting a click listener,
   * without a cast.
   */
  @NonNull
  public final View btnPay;

  @NonNull
  public final CommonTitleLayout ctl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWeixin;

  /**
   * The two ImageViews and the two RelativeLayouts sit side by side in this list. The subclass
   * must pass them in exactly this order, since swapping either pair still compiles.
   */
  protected LyActivityPayPaidCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnPay, CommonTitleLayout ctl, ImageView ivBg, ImageView ivWeixin, RelativeLayout rlAlipay, RelativeLayout rlWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ctl = ctl;
    this.ivBg = ivBg;
    this.ivWeixin = ivWeixin;
    this.rlAlipay = rlAlipay;
    this.rlWeixin = rlWeixin;
  }

  @NonNull
  public static LyActivityPayPaidCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityPayPaidCardBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_pay_paid_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityPayPaidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from ly_activity_pay_paid_card, and casts the result to this type.
   */
  public static LyActivityPayPaidCardBinding bind(@NonNull View view) {
    return (LyActivityPayPaidCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_pay_paid_card);
  }
}
