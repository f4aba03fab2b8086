/*
 * Gives typed access to four required child views of ly_item_home45day_weather_new: three
 * FrameLayouts and a LottieAnimationView, under a LinearLayout root. bind looks up the ids in
 * order and either builds the binding or throws with the resource name of the first missing id.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cyberia.sky.R;

/** Binding for ly_item_home45day_weather_new. */
public final class LyItemHome45dayWeatherNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * Held only as a reference; the binding starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout zanContainer;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private LyItemHome45dayWeatherNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout container, @NonNull LottieAnimationView lottieView, @NonNull FrameLayout zanContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.container = container;
    this.lottieView = lottieView;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemHome45dayWeatherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemHome45dayWeatherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the binding's root is the new view. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ly_item_home45day_weather_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemHome45dayWeatherNewBinding bind(@NonNull View rootView) {
    // Holds the current id so the exception after the block can name a missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      // A null result here means no descendant of rootView has the id.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.zanContainer;
      FrameLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LyItemHome45dayWeatherNewBinding((LinearLayout) rootView, adContainer, container, lottieView, zanContainer);
    }
    // Example: if container is missing, lottieView and zanContainer are never looked up, and the
    // message gives container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
