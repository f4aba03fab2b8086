/*
 * Declares the data-binding type for the ly_layout_dialog_diff_city_tip layout. Its static methods
 * obtain the concrete binding through DataBindingUtil's default component rather than constructing
 * one directly, so which subclass comes back depends on the layout-to-binding mapping.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_layout_dialog_diff_city_tip. */
public abstract class LyLayoutDialogDiffCityTipBinding extends ViewDataBinding {
  /**
   * Subclasses pass the binding component, the root view and the number of observable local fields
   * up to ViewDataBinding.
   */
  protected LyLayoutDialogDiffCityTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyLayoutDialogDiffCityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout by id and returns the binding mapped to it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LyLayoutDialogDiffCityTipBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_layout_dialog_diff_city_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyLayoutDialogDiffCityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyLayoutDialogDiffCityTipBinding bind(@NonNull View view) {
    // Resolves a binding for an already inflated view of this layout; the cast assumes the mapping
    // returns this type.
    return (LyLayoutDialogDiffCityTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_layout_dialog_diff_city_tip);
  }
}
