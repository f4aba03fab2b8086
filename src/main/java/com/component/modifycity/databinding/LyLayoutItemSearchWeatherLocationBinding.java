/*
 * Binds ly_layout_item_search_weather_location: a plain view, startLocation, and the TextView
 * tvLocationTip under a LinearLayout root. Either inflate overload builds the tree and hands it to
 * bind, which finds both children before it constructs the binding.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_search_weather_location. */
public final class LyLayoutItemSearchWeatherLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a bare View, so any widget type under R.id.startLocation is accepted.
   */
  @NonNull
  public final View startLocation;

  @NonNull
  public final TextView tvLocationTip;

  private LyLayoutItemSearchWeatherLocationBinding(@NonNull LinearLayout rootView, @NonNull View startLocation, @NonNull TextView tvLocationTip) {
    this.rootView = rootView;
    this.startLocation = startLocation;
    this.tvLocationTip = tvLocationTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemSearchWeatherLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_layout_item_search_weather_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherLocationBinding bind(@NonNull View rootView) {
    int id;
    // startLocation is checked first. If it is absent, the message names it even when
    // tv_location_tip is also absent.
    missingId: {
      id = R.id.startLocation;
      View startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_tip;
      TextView tvLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTip == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other root type throws
      // ClassCastException here, after both children were already found.
      return new LyLayoutItemSearchWeatherLocationBinding((LinearLayout) rootView, startLocation, tvLocationTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
