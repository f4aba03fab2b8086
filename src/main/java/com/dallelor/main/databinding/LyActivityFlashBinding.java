/*
 * Base data-binding type for ly_activity_flash that exposes its ad frame, default splash image,
 * splash container and background image as final fields, set once by the constructor from the
 * generated subclass. The static inflate methods create the layout with the default binding
 * component, and bind attaches to a view tree that already exists; both return this type.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_flash. */
public abstract class LyActivityFlashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsLayout;

  @NonNull
  public final ImageView ivDefaultSplash;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView ivSplashBg;

  /**
   * The view arguments are stored in the order the subclass casts its bindings array, so that
   * order must stay in step with it.
   */
  protected LyActivityFlashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAdsLayout, ImageView ivDefaultSplash, FrameLayout splashContainer, ImageView ivSplashBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsLayout = flAdsLayout;
    this.ivDefaultSplash = ivDefaultSplash;
    this.splashContainer = splashContainer;
    this.ivSplashBg = ivSplashBg;
  }

  @NonNull
  public static LyActivityFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and builds the generated binding for it, using root and
    // attachToRoot the way LayoutInflater does.
    return ViewDataBinding.<LyActivityFlashBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_flash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the layout is created detached.
    return inflate(inflater, null, false);
  }

  public static LyActivityFlashBinding bind(@NonNull View view) {
    // view must be the root of an inflated ly_activity_flash layout for the cast to this type to
    // hold.
    return (LyActivityFlashBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_flash);
  }
}
