/*
 * Wraps a view tree inflated from the ly_fragment_search_weather layout and holds its six required
 * child views as final fields next to the LinearLayout root. Both inflate overloads end in bind,
 * and callers may also call bind on a tree they already have. bind looks up every child once, so
 * later code reads the fields and does not search the tree again. If any child is absent, bind
 * throws instead of returning a partly filled object.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.comm.widget.recyclerview.TsParentRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_fragment_search_weather. */
public final class LyFragmentSearchWeatherBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Typed as TsParentRecyclerView, so the view under R.id.recyclerView must be that class or a
   * subclass, or the typed assignment in bind fails at runtime.
   */
  @NonNull
  public final TsParentRecyclerView recyclerView;

  @NonNull
  public final View vRoot;

  @NonNull
  public final View vSearch;

  @NonNull
  public final View weatherMainMine;

  @NonNull
  public final View weatherPlaceholderLeft;

  private LyFragmentSearchWeatherBinding(@NonNull LinearLayout rootView, @NonNull View bg, @NonNull TsParentRecyclerView recyclerView, @NonNull View vRoot, @NonNull View vSearch, @NonNull View weatherMainMine, @NonNull View weatherPlaceholderLeft) {
    this.rootView = rootView;
    this.bg = bg;
    this.recyclerView = recyclerView;
    this.vRoot = vRoot;
    this.vSearch = vSearch;
    this.weatherMainMine = weatherMainMine;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyFragmentSearchWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyFragmentSearchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params are generated for root, but always with attach false. The
    // addView below does any attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ly_fragment_search_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyFragmentSearchWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out while id still holds the ID just
    // tried, so the code after the block names the first missing view in this order. For example,
    // with bg present and recyclerView absent, the message names R.id.recyclerView.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      TsParentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_root;
      View vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      id = R.id.v_search;
      View vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.weather_main_mine;
      View weatherMainMine = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainMine == null) {
        break missingId;
      }

      id = R.id.weather_placeholder_left;
      View weatherPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholderLeft == null) {
        break missingId;
      }

      return new LyFragmentSearchWeatherBinding((LinearLayout) rootView, bg, recyclerView, vRoot, vSearch, weatherMainMine, weatherPlaceholderLeft);
    }
    // Only a break reaches this point, never the return. getResourceName turns the numeric ID into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
