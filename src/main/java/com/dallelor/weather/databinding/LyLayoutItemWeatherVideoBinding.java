/*
 * Binds the ly_layout_item_weather_video layout, exposing its LinearLayout root and two descendant
 * views. Both inflate overloads produce the view tree and pass it to bind. bind resolves the two
 * ids in order. It builds the binding only if both are found; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_weather_video. */
public final class LyLayoutItemWeatherVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any widget class at this id. It is a descendant found
   * by id, not the binding's root.
   */
  @NonNull
  public final View homeItemWeatherVideoRoot;

  @NonNull
  public final ImageView homeItemWeatherVideoThumb;

  private LyLayoutItemWeatherVideoBinding(@NonNull LinearLayout rootView, @NonNull View homeItemWeatherVideoRoot, @NonNull ImageView homeItemWeatherVideoThumb) {
    this.rootView = rootView;
    this.homeItemWeatherVideoRoot = homeItemWeatherVideoRoot;
    this.homeItemWeatherVideoThumb = homeItemWeatherVideoThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemWeatherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemWeatherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated layout; the parent is used for layout params
    // only.
    View root = inflater.inflate(R.layout.ly_layout_item_weather_video, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemWeatherVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both ids are absent the exception names
      // home_item_weather_video_root.
      id = R.id.home_item_weather_video_root;
      View homeItemWeatherVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeItemWeatherVideoRoot == null) {
        break missingId;
      }

      id = R.id.home_item_weather_video_thumb;
      ImageView homeItemWeatherVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (homeItemWeatherVideoThumb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws after both lookups have already
      // succeeded.
      return new LyLayoutItemWeatherVideoBinding((LinearLayout) rootView, homeItemWeatherVideoRoot, homeItemWeatherVideoThumb);
    }
    // id still holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
