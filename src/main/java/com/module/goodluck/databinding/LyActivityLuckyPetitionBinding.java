/*
 * Abstract data binding for ly_activity_lucky_petition that declares no views or variables.
 * Callers get a binding either by inflating the layout, which builds views and binding in one
 * pass, or by binding an existing view, both through DataBindingUtil's default component.
 */
package com.module.goodluck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_lucky_petition. */
public abstract class LyActivityLuckyPetitionBinding extends ViewDataBinding {
  protected LyActivityLuckyPetitionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityLuckyPetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated root is added to root only when attachToRoot is true.
    return ViewDataBinding.<LyActivityLuckyPetitionBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_lucky_petition, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLuckyPetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: the result has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static LyActivityLuckyPetitionBinding bind(@NonNull View view) {
    return (LyActivityLuckyPetitionBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_lucky_petition);
  }
}
