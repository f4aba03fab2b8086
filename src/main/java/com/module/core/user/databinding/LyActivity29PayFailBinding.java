/*
 * Typed handle for the ly_activity_29_pay_fail layout, which exposes no view fields. inflate
 * builds the layout through the data-binding runtime, and bind wraps a view that is already
 * inflated. Both use the default binding component.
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

/** Binding for ly_activity_29_pay_fail. */
public abstract class LyActivity29PayFailBinding extends ViewDataBinding {
  protected LyActivity29PayFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivity29PayFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivity29PayFailBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_29_pay_fail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivity29PayFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static LyActivity29PayFailBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout.
    return (LyActivity29PayFailBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_29_pay_fail);
  }
}
