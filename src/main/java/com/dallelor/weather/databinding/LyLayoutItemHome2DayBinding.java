/*
 * Binds the ly_layout_item_home2_day layout, exposing sixteen child views under a LinearLayout
 * root: a RelativeLayout, a comparison TextView, and two parallel blocks for today and tomorrow.
 * Each block has a ConstraintLayout, an air text, a temperature text, and description and icon
 * views for day and night. inflate creates the tree and calls bind. bind checks every id in field
 * order and returns an instance only when all are present, otherwise throwing a
 * NullPointerException naming the first absent id. Any change to the views must be made to the
 * field, the constructor and the lookup together.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_home2_day. */
public final class LyLayoutItemHome2DayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RelativeLayout in this binding, declared before the today fields and looked up first.
   */
  @NonNull
  public final RelativeLayout rl3Day;

  /**
   * The today fields are todayAir, todayClyt, the day and night sky description and icon pairs,
   * and todayTemp; the tomorrow fields mirror them one for one.
   */
  @NonNull
  public final TextView todayAir;

  @NonNull
  public final ConstraintLayout todayClyt;

  @NonNull
  public final TextView todayDaySkyDesc;

  @NonNull
  public final ImageView todayDaySkyIcon;

  @NonNull
  public final TextView todayNightSkyDesc;

  @NonNull
  public final ImageView todayNightSkyIcon;

  @NonNull
  public final TextView todayTemp;

  @NonNull
  public final TextView tomorrowAir;

  @NonNull
  public final ConstraintLayout tomorrowClyt;

  @NonNull
  public final TextView tomorrowDaySkyDesc;

  @NonNull
  public final ImageView tomorrowDaySkyIcon;

  @NonNull
  public final TextView tomorrowNightSkyDesc;

  @NonNull
  public final ImageView tomorrowNightSkyIcon;

  @NonNull
  public final TextView tomorrowTemp;

  /**
   * The last field, and the last id bind checks.
   */
  @NonNull
  public final TextView tvTextCompare;

  /**
   * Seventeen parameters, the root and sixteen children in field order. Many TextView and
   * ImageView arguments are interchangeable to the compiler, so the order in bind's new call must
   * match exactly.
   */
  private LyLayoutItemHome2DayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rl3Day, @NonNull TextView todayAir, @NonNull ConstraintLayout todayClyt, @NonNull TextView todayDaySkyDesc, @NonNull ImageView todayDaySkyIcon, @NonNull TextView todayNightSkyDesc, @NonNull ImageView todayNightSkyIcon, @NonNull TextView todayTemp, @NonNull TextView tomorrowAir, @NonNull ConstraintLayout tomorrowClyt, @NonNull TextView tomorrowDaySkyDesc, @NonNull ImageView tomorrowDaySkyIcon, @NonNull TextView tomorrowNightSkyDesc, @NonNull ImageView tomorrowNightSkyIcon, @NonNull TextView tomorrowTemp, @NonNull TextView tvTextCompare) {
    this.rootView = rootView;
    this.rl3Day = rl3Day;
    this.todayAir = todayAir;
    this.todayClyt = todayClyt;
    this.todayDaySkyDesc = todayDaySkyDesc;
    this.todayDaySkyIcon = todayDaySkyIcon;
    this.todayNightSkyDesc = todayNightSkyDesc;
    this.todayNightSkyIcon = todayNightSkyIcon;
    this.todayTemp = todayTemp;
    this.tomorrowAir = tomorrowAir;
    this.tomorrowClyt = tomorrowClyt;
    this.tomorrowDaySkyDesc = tomorrowDaySkyDesc;
    this.tomorrowDaySkyIcon = tomorrowDaySkyIcon;
    this.tomorrowNightSkyDesc = tomorrowNightSkyDesc;
    this.tomorrowNightSkyIcon = tomorrowNightSkyIcon;
    this.tomorrowTemp = tomorrowTemp;
    this.tvTextCompare = tvTextCompare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHome2DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHome2DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own top view, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.ly_layout_item_home2_day, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHome2DayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the sixteen lookups, so a break leaves it naming the absent
    // view. For example, with rl3_day and today_air present and today_clyt missing, id equals
    // R.id.today_clyt, and the thirteen later ids are never checked.
    missingId: {
      id = R.id.rl3_day;
      RelativeLayout rl3Day = ViewBindings.findChildViewById(rootView, id);
      if (rl3Day == null) {
        break missingId;
      }

      id = R.id.today_air;
      TextView todayAir = ViewBindings.findChildViewById(rootView, id);
      if (todayAir == null) {
        break missingId;
      }

      id = R.id.today_clyt;
      // The ConstraintLayout type is inferred from the assignment; a mismatch throws
      // ClassCastException rather than reaching the missing-id path.
      ConstraintLayout todayClyt = ViewBindings.findChildViewById(rootView, id);
      if (todayClyt == null) {
        break missingId;
      }

      id = R.id.today_day_sky_desc;
      TextView todayDaySkyDesc = ViewBindings.findChildViewById(rootView, id);
      if (todayDaySkyDesc == null) {
        break missingId;
      }

      id = R.id.today_day_sky_icon;
      ImageView todayDaySkyIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayDaySkyIcon == null) {
        break missingId;
      }

      id = R.id.today_night_sky_desc;
      TextView todayNightSkyDesc = ViewBindings.findChildViewById(rootView, id);
      if (todayNightSkyDesc == null) {
        break missingId;
      }

      id = R.id.today_night_sky_icon;
      ImageView todayNightSkyIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayNightSkyIcon == null) {
        break missingId;
      }

      id = R.id.today_temp;
      TextView todayTemp = ViewBindings.findChildViewById(rootView, id);
      if (todayTemp == null) {
        break missingId;
      }

      // The tomorrow lookups follow the same order as the today ones, air first and temperature
      // last.
      id = R.id.tomorrow_air;
      TextView tomorrowAir = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowAir == null) {
        break missingId;
      }

      id = R.id.tomorrow_clyt;
      ConstraintLayout tomorrowClyt = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowClyt == null) {
        break missingId;
      }

      id = R.id.tomorrow_day_sky_desc;
      TextView tomorrowDaySkyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDaySkyDesc == null) {
        break missingId;
      }

      id = R.id.tomorrow_day_sky_icon;
      ImageView tomorrowDaySkyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDaySkyIcon == null) {
        break missingId;
      }

      id = R.id.tomorrow_night_sky_desc;
      TextView tomorrowNightSkyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightSkyDesc == null) {
        break missingId;
      }

      id = R.id.tomorrow_night_sky_icon;
      ImageView tomorrowNightSkyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowNightSkyIcon == null) {
        break missingId;
      }

      id = R.id.tomorrow_temp;
      TextView tomorrowTemp = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTemp == null) {
        break missingId;
      }

      id = R.id.tv_text_compare;
      TextView tvTextCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCompare == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root cast is the final check
      // and throws ClassCastException if rootView is not a LinearLayout.
      return new LyLayoutItemHome2DayBinding((LinearLayout) rootView, rl3Day, todayAir, todayClyt, todayDaySkyDesc, todayDaySkyIcon, todayNightSkyDesc, todayNightSkyIcon, todayTemp, tomorrowAir, tomorrowClyt, tomorrowDaySkyDesc, tomorrowDaySkyIcon, tomorrowNightSkyDesc, tomorrowNightSkyIcon, tomorrowTemp, tvTextCompare);
    }
    // Runs only after a break; the resource name identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
