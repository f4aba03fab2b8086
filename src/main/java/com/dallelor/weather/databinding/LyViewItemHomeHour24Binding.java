/*
 * Holds the views of the ly_view_item_home_hour24 layout, a LinearLayout root with seven required
 * children looked up by id. Both inflate overloads pass through bind. bind returns an instance
 * only when every child is present and otherwise throws, naming the first missing id.
 */
package com.dallelor.weather.databinding;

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

/** Binding for ly_view_item_home_hour24. */
public final class LyViewItemHomeHour24Binding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which is a child view whose id is rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View lineView;

  /**
   * A child inside the layout, not the root: callers wanting the whole item must use getRoot.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textWeatherStatus;

  @NonNull
  public final TextView textWind;

  @NonNull
  public final TextView textWindLevel;

  private LyViewItemHomeHour24Binding(@NonNull LinearLayout rootView_, @NonNull View lineView, @NonNull View rootView, @NonNull TextView textDate, @NonNull TextView textTemperature, @NonNull TextView textWeatherStatus, @NonNull TextView textWind, @NonNull TextView textWindLevel) {
    this.rootView_ = rootView_;
    this.lineView = lineView;
    this.rootView = rootView;
    this.textDate = textDate;
    this.textTemperature = textTemperature;
    this.textWeatherStatus = textWeatherStatus;
    this.textWind = textWind;
    this.textWindLevel = textWindLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LyViewItemHomeHour24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so that root is the layout itself and can be passed to bind.
   * Attaching then happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static LyViewItemHomeHour24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_view_item_home_hour24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter is named view because rootView is taken by the local for the child with that id.
   */
  @NonNull
  public static LyViewItemHomeHour24Binding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(view, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Searches below view only, so this finds the child with id rootView and never the root
      // passed in.
      View rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(view, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_temperature;
      TextView textTemperature = ViewBindings.findChildViewById(view, id);
      if (textTemperature == null) {
        break missingId;
      }

      id = R.id.text_weather_status;
      TextView textWeatherStatus = ViewBindings.findChildViewById(view, id);
      if (textWeatherStatus == null) {
        break missingId;
      }

      id = R.id.text_wind;
      TextView textWind = ViewBindings.findChildViewById(view, id);
      if (textWind == null) {
        break missingId;
      }

      id = R.id.text_wind_level;
      TextView textWindLevel = ViewBindings.findChildViewById(view, id);
      if (textWindLevel == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast assumes the layout root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new LyViewItemHomeHour24Binding((LinearLayout) view, lineView, rootView, textDate, textTemperature, textWeatherStatus, textWind, textWindLevel);
    }
    // id still holds the id whose lookup failed, so the message names that view in package:id/name
    // form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
