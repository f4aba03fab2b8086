/*
 * Binds ly_layout_item_search_weather_select_city: a RecyclerView, two plain views and two
 * TextViews under a LinearLayout root. It has the add-city binding's children minus
 * rlTopLocationRoot, and checks them in the same order. Callers inflate through one of the
 * overloads or pass an existing tree to bind, which throws at the first absent child.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_search_weather_select_city. */
public final class LyLayoutItemSearchWeatherSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed as RecyclerView. A view of an unrelated class under R.id.recyclerView
   * makes bind fail.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as View, so no cast limits the widget class under step_find_back or
   * step_find_title_root.
   */
  @NonNull
  public final View stepFindBack;

  @NonNull
  public final View stepFindTitleRoot;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvStepFindTitle;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private LyLayoutItemSearchWeatherSelectCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View stepFindBack, @NonNull View stepFindTitleRoot, @NonNull TextView tvExpand, @NonNull TextView tvStepFindTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stepFindBack = stepFindBack;
    this.stepFindTitleRoot = stepFindTitleRoot;
    this.tvExpand = tvExpand;
    this.tvStepFindTitle = tvStepFindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemSearchWeatherSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_layout_item_search_weather_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemSearchWeatherSelectCityBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups, in the order recyclerView, step_find_back, step_find_title_root, tv_expand,
    // tv_step_find_title. For example, if only tv_expand is missing, the first three pass and the
    // exception names tv_expand.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step_find_back;
      View stepFindBack = ViewBindings.findChildViewById(rootView, id);
      if (stepFindBack == null) {
        break missingId;
      }

      id = R.id.step_find_title_root;
      View stepFindTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (stepFindTitleRoot == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_step_find_title;
      TextView tvStepFindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFindTitle == null) {
        break missingId;
      }

      return new LyLayoutItemSearchWeatherSelectCityBinding((LinearLayout) rootView, recyclerView, stepFindBack, stepFindTitleRoot, tvExpand, tvStepFindTitle);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
