/*
 * Binds ly_layout_item_search_weather_hot_city, whose only required child is the RecyclerView
 * rvHotCity under a LinearLayout root. Inflation through either overload ends in bind, which does
 * a single lookup.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_search_weather_hot_city. */
public final class LyLayoutItemSearchWeatherHotCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. It is always non-null on a constructed binding, because bind throws
   * before construction if the view is absent.
   */
  @NonNull
  public final RecyclerView rvHotCity;

  private LyLayoutItemSearchWeatherHotCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHotCity) {
    this.rootView = rootView;
    this.rvHotCity = rvHotCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemSearchWeatherHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the addView below puts the root last among parent's children. A
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.ly_layout_item_search_weather_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherHotCityBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the exception path can only ever name R.id.rv_hot_city.
    missingId: {
      id = R.id.rv_hot_city;
      RecyclerView rvHotCity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCity == null) {
        break missingId;
      }

      return new LyLayoutItemSearchWeatherHotCityBinding((LinearLayout) rootView, rvHotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
