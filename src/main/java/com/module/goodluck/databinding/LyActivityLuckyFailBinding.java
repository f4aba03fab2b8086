/*
 * Abstract data binding for ly_activity_lucky_fail with no view fields. Its static methods either
 * inflate the layout together with its binding or bind a view already inflated from it, looking up
 * the concrete class through DataBindingUtil's default component.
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

/** Binding for ly_activity_lucky_fail. */
public abstract class LyActivityLuckyFailBinding extends ViewDataBinding {
  protected LyActivityLuckyFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count passes through untouched; the concrete subclass sends 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityLuckyFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be the parent to add to.
    return ViewDataBinding.<LyActivityLuckyFailBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_lucky_fail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLuckyFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityLuckyFailBinding bind(@NonNull View view) {
    return (LyActivityLuckyFailBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_lucky_fail);
  }
}
