/*
 * Declares the typed data-binding class for ly_weather_fragment_layout; a subclass does the
 * binding work. Its static factories create or recover an instance through the data-binding
 * runtime, using the default binding component.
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

/** Binding for ly_weather_fragment_layout. */
public abstract class LyWeatherFragmentLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected LyWeatherFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyWeatherFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyWeatherFragmentLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_weather_fragment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyWeatherFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands the view and this layout's id to the data-binding runtime with the default component,
   * then casts the result to this type.
   */
  public static LyWeatherFragmentLayoutBinding bind(@NonNull View view) {
    return (LyWeatherFragmentLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_weather_fragment_layout);
  }
}
