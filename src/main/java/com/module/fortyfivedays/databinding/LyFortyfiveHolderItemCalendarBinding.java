/*
 * Gives typed access to seventeen views of the 45-day calendar item layout: a selection pager,
 * weather icons and texts, temperature, wind, humidity and pressure texts. inflate always inflates
 * unattached, then adds the root to the parent only when asked. Both paths end in bind, which
 * resolves every view by ID and either returns a complete binding or throws for the first ID
 * absent.
 */
package com.module.fortyfivedays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyberia.sky.R;

/** Binding for ly_fortyfive_holder_item_calendar. */
public final class LyFortyfiveHolderItemCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 calendarSelectPager;

  /**
   * Typed as plain View, so any widget carrying calendar_select_root is accepted.
   */
  @NonNull
  public final View calendarSelectRoot;

  /**
   * This field and ivRightTips are bound as TextViews; a view of another class under either ID
   * throws ClassCastException in bind.
   */
  @NonNull
  public final TextView ivLeftTips;

  @NonNull
  public final TextView ivRightTips;

  @NonNull
  public final ImageView ivWeatherDay;

  @NonNull
  public final ImageView ivWeatherNight;

  /**
   * Bound as RelativeLayout, so the layout must use that class or a subclass under
   * layout_indicator.
   */
  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final TextView textDirectionWind;

  @NonNull
  public final TextView textGoToDetail;

  @NonNull
  public final TextView textPressureUnit;

  @NonNull
  public final TextView textTopHumidity;

  @NonNull
  public final TextView textTopPressure;

  @NonNull
  public final TextView textTopWindLevel;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvWeatherDay;

  @NonNull
  public final TextView tvWeatherNight;

  /**
   * Private, so every instance comes from bind, which passes only views it has found.
   */
  private LyFortyfiveHolderItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 calendarSelectPager, @NonNull View calendarSelectRoot, @NonNull TextView ivLeftTips, @NonNull TextView ivRightTips, @NonNull ImageView ivWeatherDay, @NonNull ImageView ivWeatherNight, @NonNull RelativeLayout layoutIndicator, @NonNull TextView textDirectionWind, @NonNull TextView textGoToDetail, @NonNull TextView textPressureUnit, @NonNull TextView textTopHumidity, @NonNull TextView textTopPressure, @NonNull TextView textTopWindLevel, @NonNull TextView tvTempMax, @NonNull TextView tvTempMin, @NonNull TextView tvWeatherDay, @NonNull TextView tvWeatherNight) {
    this.rootView = rootView;
    this.calendarSelectPager = calendarSelectPager;
    this.calendarSelectRoot = calendarSelectRoot;
    this.ivLeftTips = ivLeftTips;
    this.ivRightTips = ivRightTips;
    this.ivWeatherDay = ivWeatherDay;
    this.ivWeatherNight = ivWeatherNight;
    this.layoutIndicator = layoutIndicator;
    this.textDirectionWind = textDirectionWind;
    this.textGoToDetail = textGoToDetail;
    this.textPressureUnit = textPressureUnit;
    this.textTopHumidity = textTopHumidity;
    this.textTopPressure = textTopPressure;
    this.textTopWindLevel = textTopWindLevel;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvWeatherDay = tvWeatherDay;
    this.tvWeatherNight = tvWeatherNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyFortyfiveHolderItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyFortyfiveHolderItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; attaching is done by hand below, so
    // bind receives the root, not the parent.
    View root = inflater.inflate(R.layout.ly_fortyfive_holder_item_calendar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyFortyfiveHolderItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the seventeen lookups run in field order, and the first null breaks out with
    // id still set to that view's ID. For example, a layout lacking text_go_to_detail ends here
    // with id == R.id.text_go_to_detail, and no later view is searched.
    missingId: {
      id = R.id.calendar_select_pager;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast to the local's type.
      ViewPager2 calendarSelectPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectPager == null) {
        break missingId;
      }

      id = R.id.calendar_select_root;
      View calendarSelectRoot = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectRoot == null) {
        break missingId;
      }

      id = R.id.iv_left_tips;
      TextView ivLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTips == null) {
        break missingId;
      }

      id = R.id.iv_right_tips;
      TextView ivRightTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTips == null) {
        break missingId;
      }

      id = R.id.ivWeatherDay;
      ImageView ivWeatherDay = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherDay == null) {
        break missingId;
      }

      id = R.id.ivWeatherNight;
      ImageView ivWeatherNight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherNight == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.text_direction_wind;
      TextView textDirectionWind = ViewBindings.findChildViewById(rootView, id);
      if (textDirectionWind == null) {
        break missingId;
      }

      id = R.id.text_go_to_detail;
      TextView textGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (textGoToDetail == null) {
        break missingId;
      }

      id = R.id.text_pressure_unit;
      TextView textPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textPressureUnit == null) {
        break missingId;
      }

      id = R.id.text_top_humidity;
      TextView textTopHumidity = ViewBindings.findChildViewById(rootView, id);
      if (textTopHumidity == null) {
        break missingId;
      }

      id = R.id.text_top_pressure;
      TextView textTopPressure = ViewBindings.findChildViewById(rootView, id);
      if (textTopPressure == null) {
        break missingId;
      }

      id = R.id.text_top_wind_level;
      TextView textTopWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (textTopWindLevel == null) {
        break missingId;
      }

      id = R.id.tvTempMax;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tvTempMin;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tvWeatherDay;
      TextView tvWeatherDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDay == null) {
        break missingId;
      }

      id = R.id.tvWeatherNight;
      TextView tvWeatherNight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNight == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new LyFortyfiveHolderItemCalendarBinding((LinearLayout) rootView, calendarSelectPager, calendarSelectRoot, ivLeftTips, ivRightTips, ivWeatherDay, ivWeatherNight, layoutIndicator, textDirectionWind, textGoToDetail, textPressureUnit, textTopHumidity, textTopPressure, textTopWindLevel, tvTempMax, tvTempMin, tvWeatherDay, tvWeatherNight);
    }
    // Turns the failing ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
