/*
 * Binds the activity_remind_festival_full layout. It inflates it or takes an inflated root, looks
 * up fifteen required views by id, and keeps them as final fields beside the root LinearLayout.
 * Both inflate overloads hand the root to bind, which returns a complete binding or throws on the
 * first absent view. No variables are declared, so the binding hooks are empty and the views are
 * reached only through the fields.
 */
package com.module.remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for activity_remind_festival_full. */
public final class ActivityRemindFestivalFullBinding extends ViewDataBinding {
  /**
   * getRoot returns this view. bind casts whatever root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTodaySkycon;

  @NonNull
  public final ImageView ivTomorrowSkycon;

  @NonNull
  public final ImageView ivWeatherLocation;

  @NonNull
  public final RelativeLayout rlFestival;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHolidayDesc;

  @NonNull
  public final TextView tvHolidayName;

  @NonNull
  public final TextView tvHolidayPlan;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final TextView tvWeatherAddress;

  @NonNull
  public final TextView tvWeek;

  private ActivityRemindFestivalFullBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivTodaySkycon, @NonNull ImageView ivTomorrowSkycon, @NonNull ImageView ivWeatherLocation, @NonNull RelativeLayout rlFestival, @NonNull TextView tvDate, @NonNull TextView tvHolidayDesc, @NonNull TextView tvHolidayName, @NonNull TextView tvHolidayPlan, @NonNull TextView tvLocation, @NonNull TextView tvLunar, @NonNull TextView tvTodayTemp, @NonNull TextView tvTomorrowTemp, @NonNull TextView tvWeatherAddress, @NonNull TextView tvWeek) {
    // Passes a null binding component and zero observed fields, consistent with the empty
    // overrides below.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivTodaySkycon = ivTodaySkycon;
    this.ivTomorrowSkycon = ivTomorrowSkycon;
    this.ivWeatherLocation = ivWeatherLocation;
    this.rlFestival = rlFestival;
    this.tvDate = tvDate;
    this.tvHolidayDesc = tvHolidayDesc;
    this.tvHolidayName = tvHolidayName;
    this.tvHolidayPlan = tvHolidayPlan;
    this.tvLocation = tvLocation;
    this.tvLunar = tvLunar;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.tvWeatherAddress = tvWeatherAddress;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindFestivalFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindFestivalFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching happens in the addView below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_festival_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindFestivalFullBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up in turn. A null result breaks out with id left at that
    // view's id, so later views are not searched.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_today_skycon;
      ImageView ivTodaySkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySkycon == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow_skycon;
      ImageView ivTomorrowSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrowSkycon == null) {
        break missingId;
      }

      id = R.id.iv_weather_location;
      ImageView ivWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherLocation == null) {
        break missingId;
      }

      id = R.id.rl_festival;
      // rl_festival must be a RelativeLayout. A view of another type under that id fails the cast
      // at this assignment instead of yielding null.
      RelativeLayout rlFestival = ViewBindings.findChildViewById(rootView, id);
      if (rlFestival == null) {
        break missingId;
      }

      // This id is camelCase while most ids in this layout use underscores, so renaming it in the
      // layout must keep tvDate.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_holiday_desc;
      TextView tvHolidayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDesc == null) {
        break missingId;
      }

      id = R.id.tv_holiday_name;
      TextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayName == null) {
        break missingId;
      }

      id = R.id.tv_holiday_plan;
      TextView tvHolidayPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayPlan == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_today_temp;
      TextView tvTodayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTemp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temp;
      TextView tvTomorrowTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_address;
      TextView tvWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherAddress == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return views. The root must be a LinearLayout, or
      // this cast throws.
      return new ActivityRemindFestivalFullBinding((LinearLayout) rootView, ivBackground, ivTodaySkycon, ivTomorrowSkycon, ivWeatherLocation, rlFestival, tvDate, tvHolidayDesc, tvHolidayName, tvHolidayPlan, tvLocation, tvLunar, tvTodayTemp, tvTomorrowTemp, tvWeatherAddress, tvWeek);
    }
    // The resource name is the id's package:type/name form. For example, a layout without tv_week
    // gets through fourteen checks and then reports tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No variables or observed fields exist, so invalidation has nothing to mark.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // With nothing bound, nothing is ever pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Rejects every variable id by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields whose changes could need a rebind.
    return false;
  }

  /**
   * Applies nothing, so executing pending bindings leaves the views as they are.
   */
  @Override
  protected void executeBindings() {
  }
}
