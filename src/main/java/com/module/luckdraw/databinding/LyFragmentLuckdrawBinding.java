/*
 * Abstract data binding for the luck-draw fragment layout; it exposes no views as fields, so
 * callers reach the content only through getRoot. inflate and bind route through ViewDataBinding
 * with the app's default component and the ly_fragment_luckdraw layout id.
 */
package com.module.luckdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_fragment_luckdraw. */
public abstract class LyFragmentLuckdrawBinding extends ViewDataBinding {
  protected LyFragmentLuckdrawBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the subclass, and the concrete binding passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyFragmentLuckdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyFragmentLuckdrawBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_fragment_luckdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyFragmentLuckdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyFragmentLuckdrawBinding bind(@NonNull View view) {
    return (LyFragmentLuckdrawBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_fragment_luckdraw);
  }
}
