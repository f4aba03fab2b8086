/*
 * Abstract data binding for the ly_activity_setting layout, with no view fields. Both inflate
 * overloads go through inflateInternal and the default binding component. bind wraps an existing
 * view of the layout and casts the result to this class.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_setting. */
public abstract class LyActivitySettingBinding extends ViewDataBinding {
  protected LyActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass reports 0 observed fields here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The binding is attached only when attachToRoot is true.
    return ViewDataBinding.<LyActivitySettingBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static LyActivitySettingBinding bind(@NonNull View view) {
    // Valid only on the root view of ly_activity_setting, or the cast fails.
    return (LyActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_setting);
  }
}
