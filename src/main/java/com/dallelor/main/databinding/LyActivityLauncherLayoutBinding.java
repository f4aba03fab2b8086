/*
 * Base data-binding type for ly_activity_launcher_layout that exposes only the default splash
 * image, set once by the generated subclass. The static inflate methods create the layout with the
 * default binding component, and bind attaches to an existing view tree; both return this type.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_launcher_layout. */
public abstract class LyActivityLauncherLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDefaultSplash;

  /**
   * ivDefaultSplash comes from slot 1 of the subclass's bindings array.
   */
  protected LyActivityLauncherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDefaultSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefaultSplash = ivDefaultSplash;
  }

  @NonNull
  public static LyActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityLauncherLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_launcher_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the layout is created detached.
    return inflate(inflater, null, false);
  }

  public static LyActivityLauncherLayoutBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of an inflated ly_activity_launcher_layout.
    return (LyActivityLauncherLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_launcher_layout);
  }
}
