/*
 * Holds the views of ly_fragment_home, a FrameLayout root, and a nested IncludeTitleBinding for
 * the included title bar. inflate inflates the layout unattached, adds it to parent when asked,
 * and calls bind. bind looks up six ids in a fixed order and binds the included title through
 * IncludeTitleBinding.bind. A missing id in either binding throws a NullPointerException naming
 * it. Callers reach the title's views through includeTitle rather than from this class's own
 * fields.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallelor.weather.widget.viewpager2.LyCustomerViewPager2;
import com.cyberia.sky.R;

/** Binding for ly_fragment_home. */
public final class LyFragmentHomeBinding implements ViewBinding {
  /**
   * The inflated FrameLayout, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeWeatherContainerAlp;

  @NonNull
  public final TextView homeWeatherNewsBack;

  @NonNull
  public final LinearLayout homeWeatherNewsLlyt;

  @NonNull
  public final FrameLayout homeWeatherPlaceholderFlyt;

  @NonNull
  public final LyCustomerViewPager2 homeWeatherViewpager;

  /**
   * The binding of the included title bar, built by IncludeTitleBinding.bind on the view found
   * under include_title.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Private, so instances come only from bind once every view is present.
   */
  private LyFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homeWeatherContainerAlp, @NonNull TextView homeWeatherNewsBack, @NonNull LinearLayout homeWeatherNewsLlyt, @NonNull FrameLayout homeWeatherPlaceholderFlyt, @NonNull LyCustomerViewPager2 homeWeatherViewpager, @NonNull IncludeTitleBinding includeTitle) {
    this.rootView = rootView;
    this.homeWeatherContainerAlp = homeWeatherContainerAlp;
    this.homeWeatherNewsBack = homeWeatherNewsBack;
    this.homeWeatherNewsLlyt = homeWeatherNewsLlyt;
    this.homeWeatherPlaceholderFlyt = homeWeatherPlaceholderFlyt;
    this.homeWeatherViewpager = homeWeatherViewpager;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only gives layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.ly_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyFragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.home_weather_container_alp;
      // findChildViewById looks among rootView's children, not rootView itself; the first missing
      // id in this order is reported.
      FrameLayout homeWeatherContainerAlp = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherContainerAlp == null) {
        break missingId;
      }

      id = R.id.home_weather_news_back;
      TextView homeWeatherNewsBack = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsBack == null) {
        break missingId;
      }

      id = R.id.home_weather_news_llyt;
      LinearLayout homeWeatherNewsLlyt = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherNewsLlyt == null) {
        break missingId;
      }

      id = R.id.home_weather_placeholder_flyt;
      FrameLayout homeWeatherPlaceholderFlyt = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherPlaceholderFlyt == null) {
        break missingId;
      }

      id = R.id.home_weather_viewpager;
      LyCustomerViewPager2 homeWeatherViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherViewpager == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Found as a plain View because it only serves as the root handed to
      // IncludeTitleBinding.bind.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // If a view inside the title bar is missing, this throws with that inner view's name rather
      // than include_title.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      // The root of ly_fragment_home must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new LyFragmentHomeBinding((FrameLayout) rootView, homeWeatherContainerAlp, homeWeatherNewsBack, homeWeatherNewsLlyt, homeWeatherPlaceholderFlyt, homeWeatherViewpager, binding_includeTitle);
    }
    // The name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
