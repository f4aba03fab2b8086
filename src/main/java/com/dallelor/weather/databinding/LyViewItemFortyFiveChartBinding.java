/*
 * Holds the views of the ly_view_item_forty_five_chart layout, whose root is a LinearLayout, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required child by id and builds an instance only when all nine are
 * found; otherwise it throws, naming the first missing id. Fields are final, so a binding keeps
 * the same views once built.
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
import com.cyberia.sky.R;

/** Binding for ly_view_item_forty_five_chart. */
public final class LyViewItemFortyFiveChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared only as View, so a caller needing a more specific type must cast it; bind checks that
   * the view is present, not its type.
   */
  @NonNull
  public final View chartView;

  @NonNull
  public final View horizontalView;

  @NonNull
  public final FrameLayout layoutBottomDate;

  @NonNull
  public final LinearLayout llFifteenForecastItem;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final View vpAdDays;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private LyViewItemFortyFiveChartBinding(@NonNull LinearLayout rootView, @NonNull View chartView, @NonNull View horizontalView, @NonNull FrameLayout layoutBottomDate, @NonNull LinearLayout llFifteenForecastItem, @NonNull TextView textFirst, @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull View vpAdDays) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.horizontalView = horizontalView;
    this.layoutBottomDate = layoutBottomDate;
    this.llFifteenForecastItem = llFifteenForecastItem;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.vpAdDays = vpAdDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewItemFortyFiveChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the call returns the
   * layout's own root rather than parent; bind needs that root. The root is then added to parent
   * by hand, so attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LyViewItemFortyFiveChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_view_item_forty_five_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyViewItemFortyFiveChartBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.chart_view;
      // findChildViewById searches below the root, not the root itself, so a root carrying this id
      // would not count.
      View chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.layout_bottom_date;
      FrameLayout layoutBottomDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDate == null) {
        break missingId;
      }

      id = R.id.ll_fifteen_forecast_item;
      LinearLayout llFifteenForecastItem = ViewBindings.findChildViewById(rootView, id);
      if (llFifteenForecastItem == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.vp_ad_days;
      View vpAdDays = ViewBindings.findChildViewById(rootView, id);
      if (vpAdDays == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // view is not a LinearLayout.
      return new LyViewItemFortyFiveChartBinding((LinearLayout) rootView, chartView, horizontalView, layoutBottomDate, llFifteenForecastItem, textFirst, textFourth, textSecond, textThird, vpAdDays);
    }
    // getResourceName gives the id in package:id/name form, so the message names the first missing
    // child in lookup order. A missing text_third, for example, is reported only after the seven
    // earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
