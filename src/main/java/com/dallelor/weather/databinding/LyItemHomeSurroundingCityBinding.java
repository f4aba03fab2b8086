/*
 * Gives typed access to four required child views of ly_item_home_surrounding_city under a
 * LinearLayout root. bind resolves them in order and throws, naming the first missing id. One
 * child has the id rootView, so the layout root itself is kept in rootView_.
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

/** Binding for ly_item_home_surrounding_city. */
public final class LyItemHomeSurroundingCityBinding implements ViewBinding {
  /**
   * The actual layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * The child view with id rootView, not the layout root; it is typed as a plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout zanContainer;

  private LyItemHomeSurroundingCityBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout adContainer, @NonNull FrameLayout container, @NonNull View rootView, @NonNull FrameLayout zanContainer) {
    this.rootView_ = rootView_;
    this.adContainer = adContainer;
    this.container = container;
    this.rootView = rootView;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LyItemHomeSurroundingCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemHomeSurroundingCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the binding's root is the new view. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.ly_item_home_surrounding_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemHomeSurroundingCityBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Searches under view, so this finds a descendant whose id is rootView.
      View rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.zanContainer;
      FrameLayout zanContainer = ViewBindings.findChildViewById(view, id);
      if (zanContainer == null) {
        break missingId;
      }

      // The cast requires view to be a LinearLayout, and that view becomes rootView_.
      return new LyItemHomeSurroundingCityBinding((LinearLayout) view, adContainer, container, rootView, zanContainer);
    }
    // Example: if zanContainer is missing, the message gives its full resource name after the
    // other three views were found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
