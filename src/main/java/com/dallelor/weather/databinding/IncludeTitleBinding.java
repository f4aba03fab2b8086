/*
 * Holds the views of include_title, a LinearLayout root with eight child views. inflate inflates
 * the layout and, when asked, adds it to parent; then bind looks up each id in a fixed order and
 * builds the holder. A missing id ends the lookup with a NullPointerException naming that id.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;
import com.dallelor.weather.tips.LyTipsTextView;

/** Binding for include_title. */
public final class IncludeTitleBinding implements ViewBinding {
  /**
   * The inflated LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineTitbar;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView weatherMainCity;

  @NonNull
  public final ImageView weatherMainMine;

  @NonNull
  public final TextView weatherMainNewstitleTop;

  @NonNull
  public final LinearLayout weatherMainPointLlyt;

  @NonNull
  public final ImageView weatherMainShare;

  @NonNull
  public final LyTipsTextView weatherMainStatus;

  /**
   * Private, so bind is the only way to get an instance, and only with every view found.
   */
  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull View lineTitbar, @NonNull ImageView locationIcon, @NonNull TextView weatherMainCity, @NonNull ImageView weatherMainMine, @NonNull TextView weatherMainNewstitleTop, @NonNull LinearLayout weatherMainPointLlyt, @NonNull ImageView weatherMainShare, @NonNull LyTipsTextView weatherMainStatus) {
    this.rootView = rootView;
    this.lineTitbar = lineTitbar;
    this.locationIcon = locationIcon;
    this.weatherMainCity = weatherMainCity;
    this.weatherMainMine = weatherMainMine;
    this.weatherMainNewstitleTop = weatherMainNewstitleTop;
    this.weatherMainPointLlyt = weatherMainPointLlyt;
    this.weatherMainShare = weatherMainShare;
    this.weatherMainStatus = weatherMainStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still supplies layout params; attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the error after the block can name the one that failed.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the missing view's
    // id.
    missingId: {
      id = R.id.line_titbar;
      // findChildViewById searches the children of rootView, not rootView itself. The first id in
      // this order that is missing is the one reported.
      View lineTitbar = ViewBindings.findChildViewById(rootView, id);
      if (lineTitbar == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.weather_main_city;
      TextView weatherMainCity = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainCity == null) {
        break missingId;
      }

      id = R.id.weather_main_mine;
      ImageView weatherMainMine = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainMine == null) {
        break missingId;
      }

      id = R.id.weather_main_newstitle_top;
      TextView weatherMainNewstitleTop = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainNewstitleTop == null) {
        break missingId;
      }

      id = R.id.weather_main_point_llyt;
      LinearLayout weatherMainPointLlyt = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainPointLlyt == null) {
        break missingId;
      }

      id = R.id.weather_main_share;
      ImageView weatherMainShare = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainShare == null) {
        break missingId;
      }

      id = R.id.weather_main_status;
      LyTipsTextView weatherMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainStatus == null) {
        break missingId;
      }

      // The root of include_title must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeTitleBinding((LinearLayout) rootView, lineTitbar, locationIcon, weatherMainCity, weatherMainMine, weatherMainNewstitleTop, weatherMainPointLlyt, weatherMainShare, weatherMainStatus);
    }
    // getResourceName gives a name of the form package:id/entry, which the message below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
