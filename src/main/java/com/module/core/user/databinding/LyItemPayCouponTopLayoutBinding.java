/*
 * Abstract data binding type for ly_item_pay_coupon_top_layout. Its static factories inflate the
 * layout, optionally under a parent, or bind a view already inflated from it. Each factory passes
 * the layout id and the default DataBindingComponent to ViewDataBinding.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_item_pay_coupon_top_layout. */
public abstract class LyItemPayCouponTopLayoutBinding extends ViewDataBinding {
  protected LyItemPayCouponTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyItemPayCouponTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach flag decides whether the new root is added to root or only gets layout params
    // from it.
    return ViewDataBinding.<LyItemPayCouponTopLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyItemPayCouponTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  public static LyItemPayCouponTopLayoutBinding bind(@NonNull View view) {
    // Delegates to the lookup by layout id; the cast assumes the result is this type.
    return (LyItemPayCouponTopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout);
  }
}
