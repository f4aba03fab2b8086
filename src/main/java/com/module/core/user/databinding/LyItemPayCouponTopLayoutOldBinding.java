/*
 * Abstract data binding type for ly_item_pay_coupon_top_layout_old. It offers inflate and bind
 * factories that hand the layout id and the default DataBindingComponent to ViewDataBinding. The
 * concrete subclass is chosen by the library's lookup of the layout id.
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

/** Binding for ly_item_pay_coupon_top_layout_old. */
public abstract class LyItemPayCouponTopLayoutOldBinding extends ViewDataBinding {
  protected LyItemPayCouponTopLayoutOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyItemPayCouponTopLayoutOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates under root when attachToRoot is true. When it is false, root only
    // supplies layout params; the binding for this layout id is returned either way.
    return ViewDataBinding.<LyItemPayCouponTopLayoutOldBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout_old, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyItemPayCouponTopLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static LyItemPayCouponTopLayoutOldBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from this layout.
    return (LyItemPayCouponTopLayoutOldBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout_old);
  }
}
