/*
 * Abstract data binding for ly_activity_everyday_detail; both inflate methods and bind go through
 * ViewDataBinding with the default DataBindingComponent.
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

/** Binding for ly_activity_everyday_detail. */
public abstract class LyActivityEverydayDetailBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observed fields the base class tracks for this layout.
   */
  protected LyActivityEverydayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityEverydayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding registered for it.
    return ViewDataBinding.<LyActivityEverydayDetailBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_everyday_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityEverydayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityEverydayDetailBinding bind(@NonNull View view) {
    return (LyActivityEverydayDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_everyday_detail);
  }
}
