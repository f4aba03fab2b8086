/*
 * Abstract data-binding class for ly_activity_appwidget_setting, holding a CommonTitleLayout, a
 * MagicIndicator and a ViewPager; DataBinderMapperImpl constructs its
 * LyActivityAppwidgetSettingBindingImpl subclass. Each non-deprecated inflate or bind overload
 * fills in DataBindingUtil.getDefaultComponent(). It then delegates to the deprecated overload
 * that takes an explicit component, which calls into ViewDataBinding with this layout's id.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.comm.widget.title.CommonTitleLayout;
import com.cyberia.sky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LyActivityAppwidgetSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public LyActivityAppwidgetSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleLayout commonTitleLayout, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LyActivityAppwidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityAppwidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LyActivityAppwidgetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyActivityAppwidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves the binding through the data-binding
    // mapper, which requires the root tag "layout/ly_activity_appwidget_setting_0".
    return ViewDataBinding.<LyActivityAppwidgetSettingBinding>inflateInternal(inflater, R.layout.ly_activity_appwidget_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LyActivityAppwidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LyActivityAppwidgetSettingBinding>inflateInternal(inflater, R.layout.ly_activity_appwidget_setting, null, false, component);
  }

  @Deprecated
  public static LyActivityAppwidgetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view also goes through the mapper. In DataBinderMapperImpl an untagged
    // view throws RuntimeException, and a view with any other tag throws IllegalArgumentException.
    return (LyActivityAppwidgetSettingBinding)bind(component, view, R.layout.ly_activity_appwidget_setting);
  }
}
