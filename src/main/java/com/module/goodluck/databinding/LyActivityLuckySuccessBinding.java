/*
 * Abstract data binding for ly_activity_lucky_success with no views or variables of its own. The
 * static methods inflate the layout with its binding, with or without adding it to a parent, or
 * bind a view already inflated from it, all via DataBindingUtil's default component.
 */
package com.module.goodluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_lucky_success. */
public abstract class LyActivityLuckySuccessBinding extends ViewDataBinding {
  protected LyActivityLuckySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityLuckySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs root as the parent that receives the view.
    return ViewDataBinding.<LyActivityLuckySuccessBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_lucky_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLuckySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityLuckySuccessBinding bind(@NonNull View view) {
    // The cast holds when the view comes from this layout.
    return (LyActivityLuckySuccessBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_lucky_success);
  }
}
