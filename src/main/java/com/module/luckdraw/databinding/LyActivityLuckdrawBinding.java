/*
 * Abstract data binding for the luck-draw activity layout, exposing its FrameLayout container as
 * activityWebviewLlyt. The static inflate and bind methods hand the ly_activity_luckdraw layout id
 * and the app's default DataBindingComponent to ViewDataBinding, which builds the concrete binding
 * registered for that layout.
 */
package com.module.luckdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_luckdraw. */
public abstract class LyActivityLuckdrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityWebviewLlyt;

  protected LyActivityLuckdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout activityWebviewLlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWebviewLlyt = activityWebviewLlyt;
  }

  @NonNull
  public static LyActivityLuckdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityLuckdrawBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_luckdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLuckdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LyActivityLuckdrawBinding bind(@NonNull View view) {
    // Binds a root already inflated from ly_activity_luckdraw; the cast relies on that layout id
    // mapping to this binding type.
    return (LyActivityLuckdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_luckdraw);
  }
}
