/*
 * Abstract data binding type for ly_layout_phone_pay_pay. Its static inflate and bind factories
 * pass the layout id and the default DataBindingComponent to ViewDataBinding, which supplies the
 * concrete instance registered for that layout.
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

/** Binding for ly_layout_phone_pay_pay. */
public abstract class LyLayoutPhonePayPayBinding extends ViewDataBinding {
  protected LyLayoutPhonePayPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyLayoutPhonePayPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root only when attachToRoot is true; otherwise root only provides layout
    // params.
    return ViewDataBinding.<LyLayoutPhonePayPayBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_layout_phone_pay_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyLayoutPhonePayPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent.
    return inflate(inflater, null, false);
  }

  public static LyLayoutPhonePayPayBinding bind(@NonNull View view) {
    // The cast relies on the view coming from this layout.
    return (LyLayoutPhonePayPayBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_layout_phone_pay_pay);
  }
}
