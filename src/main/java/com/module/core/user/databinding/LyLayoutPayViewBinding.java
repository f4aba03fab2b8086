/*
 * Abstract data binding type for ly_layout_pay_view. It creates bindings by inflating the layout
 * or by wrapping a view already inflated from it. Both paths pass the layout id and the default
 * DataBindingComponent to ViewDataBinding.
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

/** Binding for ly_layout_pay_view. */
public abstract class LyLayoutPayViewBinding extends ViewDataBinding {
  protected LyLayoutPayViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyLayoutPayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated root is added under root.
    return ViewDataBinding.<LyLayoutPayViewBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_layout_pay_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyLayoutPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  public static LyLayoutPayViewBinding bind(@NonNull View view) {
    // The cast assumes the lookup by this layout id returns this type.
    return (LyLayoutPayViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_layout_pay_view);
  }
}
