/*
 * Gives typed access to the ly_item_three_days_weather layout: a LinearLayout root, a plain View
 * and a RecyclerView. inflate creates the tree without attaching it, optionally adds it to a
 * parent, then delegates to bind. bind resolves both ids under the root and fails fast with the
 * missing id's resource name, so the public fields are never null.
 */
package com.dallelor.weather.databinding;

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

/** Binding for ly_item_three_days_weather. */
public final class LyItemThreeDaysWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View homeRootView;

  @NonNull
  public final RecyclerView innerRecyclerView;

  private LyItemThreeDaysWeatherBinding(@NonNull LinearLayout rootView, @NonNull View homeRootView, @NonNull RecyclerView innerRecyclerView) {
    this.rootView = rootView;
    this.homeRootView = homeRootView;
    this.innerRecyclerView = innerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemThreeDaysWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemThreeDaysWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView so bind sees the layout's
    // own root rather than the parent, and a null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.ly_item_three_days_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemThreeDaysWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // naming the view that was missing. For example, if inner_recycler_view is absent, id holds
    // R.id.inner_recycler_view when the break happens.
    missingId: {
      id = R.id.home_root_view;
      View homeRootView = ViewBindings.findChildViewById(rootView, id);
      if (homeRootView == null) {
        break missingId;
      }

      id = R.id.inner_recycler_view;
      // findChildViewById infers RecyclerView from the assignment, so a view of another type under
      // this id fails with ClassCastException here rather than returning null.
      RecyclerView innerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new LyItemThreeDaysWeatherBinding((LinearLayout) rootView, homeRootView, innerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
