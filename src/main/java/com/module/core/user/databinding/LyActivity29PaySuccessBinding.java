/*
 * Typed handle for the ly_activity_29_pay_success layout, which exposes no view fields. inflate
 * creates the layout through the data-binding runtime and bind wraps an already inflated view.
 * Both use the default binding component.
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

/** Binding for ly_activity_29_pay_success. */
public abstract class LyActivity29PaySuccessBinding extends ViewDataBinding {
  protected LyActivity29PaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivity29PaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivity29PaySuccessBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_29_pay_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivity29PaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LyActivity29PaySuccessBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout.
    return (LyActivity29PaySuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_29_pay_success);
  }
}
