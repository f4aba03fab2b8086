/*
 * Binds the ly_layout_item_weather_chart layout: a LinearLayout root plus one required FrameLayout
 * found by id. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * call bind. bind either returns a binding with both views set or throws a NullPointerException
 * naming the missing id.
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
import com.cyberia.sky.R;

/** Binding for ly_layout_item_weather_chart. */
public final class LyLayoutItemWeatherChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single descendant view bind requires. Without it, no binding is created.
   */
  @NonNull
  public final FrameLayout itemChartFragmentContainer;

  private LyLayoutItemWeatherChartBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemChartFragmentContainer) {
    this.rootView = rootView;
    this.itemChartFragmentContainer = itemChartFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemWeatherChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemWeatherChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ly_layout_item_weather_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemWeatherChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the labelled block has a single exit: a null result always reports
      // item_chart_fragment_container.
      id = R.id.item_chart_fragment_container;
      FrameLayout itemChartFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemChartFragmentContainer == null) {
        break missingId;
      }

      return new LyLayoutItemWeatherChartBinding((LinearLayout) rootView, itemChartFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
