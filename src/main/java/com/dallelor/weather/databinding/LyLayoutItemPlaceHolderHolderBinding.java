/*
 * Wraps the ly_layout_item_place_holder_holder layout, whose only bound view is its LinearLayout
 * root. bind performs no child lookups, so it never throws the missing-view exception.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_place_holder_holder. */
public final class LyLayoutItemPlaceHolderHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LyLayoutItemPlaceHolderHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemPlaceHolderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemPlaceHolderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_layout_item_place_holder_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemPlaceHolderHolderBinding bind(@NonNull View rootView) {
    // The only way this can fail is the cast: a root that is not a LinearLayout throws
    // ClassCastException.
    return new LyLayoutItemPlaceHolderHolderBinding((LinearLayout) rootView);
  }
}
