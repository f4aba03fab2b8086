/*
 * Gives typed access to the temperature item layout: a LySingleLineChartView, a
 * LyIndexHorizontalScrollView, two description texts and four texts named first to fourth. inflate
 * inflates the layout unattached, adds it to the parent when asked, and hands the root to bind.
 * bind resolves all eight views by ID and builds the binding, or throws for the first ID it cannot
 * find.
 */
package com.module.fortyfivedays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.module.fortyfivedays.widget.LySingleLineChartView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;
import com.module.fortyfivedays.widget.LyIndexHorizontalScrollView;

/** Binding for ly_fortyfive_holder_item_temperature. */
public final class LyFortyfiveHolderItemTemperatureBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it, so a root other than LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom chart class, so the view under chartview must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final LySingleLineChartView chartview;

  @NonNull
  public final LyIndexHorizontalScrollView scrollView;

  @NonNull
  public final TextView temperatureIndexItemDesc;

  @NonNull
  public final TextView temperatureIndexItemHighDesc;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Fields are set only here, from the views bind found, and are final afterwards.
   */
  private LyFortyfiveHolderItemTemperatureBinding(@NonNull LinearLayout rootView, @NonNull LySingleLineChartView chartview, @NonNull LyIndexHorizontalScrollView scrollView, @NonNull TextView temperatureIndexItemDesc, @NonNull TextView temperatureIndexItemHighDesc, @NonNull TextView textFirst, @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.chartview = chartview;
    this.scrollView = scrollView;
    this.temperatureIndexItemDesc = temperatureIndexItemDesc;
    this.temperatureIndexItemHighDesc = temperatureIndexItemHighDesc;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyFortyfiveHolderItemTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyFortyfiveHolderItemTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the returned root is the item
    // root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.ly_fortyfive_holder_item_temperature, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyFortyfiveHolderItemTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, chartview first and text_third last. Each step sets id before
    // searching, so a break leaves id on the missing view. For example, a layout lacking
    // scrollView reports scrollView and never searches the six views after it.
    missingId: {
      id = R.id.chartview;
      LySingleLineChartView chartview = ViewBindings.findChildViewById(rootView, id);
      if (chartview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LyIndexHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temperature_index_item_desc;
      TextView temperatureIndexItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIndexItemDesc == null) {
        break missingId;
      }

      id = R.id.temperature_index_item_high_desc;
      TextView temperatureIndexItemHighDesc = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIndexItemHighDesc == null) {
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

      // All eight views exist by here; the root cast happens in this call.
      return new LyFortyfiveHolderItemTemperatureBinding((LinearLayout) rootView, chartview, scrollView, temperatureIndexItemDesc, temperatureIndexItemHighDesc, textFirst, textFourth, textSecond, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
