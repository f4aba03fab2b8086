/*
 * Holds typed references to the eight id-tagged views of ly_activity_paid_card_pay_fail, filled
 * once through the protected constructor by a subclass. Callers reach an instance by inflating the
 * layout or by binding a root already inflated from it. Both paths run through the data binding
 * base class.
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

/** Binding for ly_activity_paid_card_pay_fail. */
public abstract class LyActivityPaidCardPayFailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final View vRepay;

  @NonNull
  public final CommonTitleLayout vTitle;

  @NonNull
  public final View vToOrder;

  /**
   * Eight positional arguments with shared types: two ImageView, two RelativeLayout, and three
   * plain View (line1, vRepay, vToOrder). A swap within a type compiles but mismatches fields and
   * views.
   */
  protected LyActivityPaidCardPayFailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAlipay, ImageView ivWeixin, View line1, RelativeLayout rlAlipay, RelativeLayout rlWeixin, View vRepay, CommonTitleLayout vTitle, View vToOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.ivWeixin = ivWeixin;
    this.line1 = line1;
    this.rlAlipay = rlAlipay;
    this.rlWeixin = rlWeixin;
    this.vRepay = vRepay;
    this.vTitle = vTitle;
    this.vToOrder = vToOrder;
  }

  @NonNull
  public static LyActivityPaidCardPayFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; with attachToRoot false, the caller attaches the returned
    // root.
    return ViewDataBinding.<LyActivityPaidCardPayFailBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_paid_card_pay_fail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityPaidCardPayFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  public static LyActivityPaidCardPayFailBinding bind(@NonNull View view) {
    // The layout id lets the base mapper check that view came from ly_activity_paid_card_pay_fail.
    return (LyActivityPaidCardPayFailBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_paid_card_pay_fail);
  }
}
