/*
 * Declares the typed handle for ly_activity_pay_layout: two public RelativeLayout fields plus
 * static inflate and bind entry points. Both inflate overloads go through inflateInternal with the
 * default binding component. bind obtains a binding for a view that was already inflated from this
 * layout.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_pay_layout. */
public abstract class LyActivityPayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout payAlipayRlyt;

  @NonNull
  public final RelativeLayout payWxpayRlyt;

  /**
   * Both fields are final and set only here. The subclass passes the views it found by id, with a
   * local field count of 0.
   */
  protected LyActivityPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout payAlipayRlyt, RelativeLayout payWxpayRlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payAlipayRlyt = payAlipayRlyt;
    this.payWxpayRlyt = payWxpayRlyt;
  }

  @NonNull
  public static LyActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityPayLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_pay_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout attributes are not resolved, and the returned root stays
   * unattached for the caller to add.
   */
  @NonNull
  public static LyActivityPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityPayLayoutBinding bind(@NonNull View view) {
    return (LyActivityPayLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_pay_layout);
  }
}
