/*
 * Abstract data binding type for ly_layout_safety_verification_first, with static factories that
 * inflate the layout or wrap a view already inflated from it. Both paths use the default
 * DataBindingComponent and this layout's id, and ViewDataBinding supplies the concrete instance.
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

/** Binding for ly_layout_safety_verification_first. */
public abstract class LyLayoutSafetyVerificationFirstBinding extends ViewDataBinding {
  protected LyLayoutSafetyVerificationFirstBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyLayoutSafetyVerificationFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root when attachToRoot is true. Otherwise root only supplies layout params;
    // the binding for this layout id is returned either way.
    return ViewDataBinding.<LyLayoutSafetyVerificationFirstBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_layout_safety_verification_first, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyLayoutSafetyVerificationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static LyLayoutSafetyVerificationFirstBinding bind(@NonNull View view) {
    // The cast assumes the lookup by this layout id returns this type.
    return (LyLayoutSafetyVerificationFirstBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_layout_safety_verification_first);
  }
}
