/*
 * Abstract data binding for ly_activity_lucky_petition_details without view fields or variables.
 * Its static inflate methods create the layout and binding together, and bind attaches a binding
 * to a view already made from the same layout, each resolving the concrete class via
 * DataBindingUtil's default component.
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

/** Binding for ly_activity_lucky_petition_details. */
public abstract class LyActivityLuckyPetitionDetailsBinding extends ViewDataBinding {
  protected LyActivityLuckyPetitionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Hands the local field count to ViewDataBinding; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityLuckyPetitionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityLuckyPetitionDetailsBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_lucky_petition_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLuckyPetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityLuckyPetitionDetailsBinding bind(@NonNull View view) {
    // The mapper's result for this layout id is cast to this type.
    return (LyActivityLuckyPetitionDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_lucky_petition_details);
  }
}
