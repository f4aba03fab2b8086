/*
 * Base data-binding type for ly_activity_master_hot with no view fields; it only carries the
 * static inflate and bind entry points. The static inflate methods create the layout with the
 * default binding component, and bind attaches to an existing tree; both return this type.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_master_hot. */
public abstract class LyActivityMasterHotBinding extends ViewDataBinding {
  /**
   * No views are passed, since the subclass binds no ids.
   */
  protected LyActivityMasterHotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityMasterHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal builds the generated binding for this layout, using root and attachToRoot as
    // LayoutInflater does.
    return ViewDataBinding.<LyActivityMasterHotBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_master_hot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityMasterHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only if view is the root of an inflated ly_activity_master_hot layout.
   */
  public static LyActivityMasterHotBinding bind(@NonNull View view) {
    return (LyActivityMasterHotBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_master_hot);
  }
}
