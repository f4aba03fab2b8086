/*
 * Binds ly_layout_item_search_nearby, pairing its LinearLayout root with a FrameLayout named
 * container and a child view whose ID is R.id.rootView. That child takes the name rootView, so the
 * root itself is stored as rootView_ and bind names its parameter view.
 */
package com.component.modifycity.databinding;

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

/** Binding for ly_layout_item_search_nearby. */
public final class LyLayoutItemSearchNearbyBinding implements ViewBinding {
  /**
   * The actual root, returned by getRoot. It is a different view from the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout container;

  /**
   * The child under R.id.rootView, found by searching below the view passed to bind, not the root
   * itself.
   */
  @NonNull
  public final View rootView;

  private LyLayoutItemSearchNearbyBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout container, @NonNull View rootView) {
    this.rootView_ = rootView_;
    this.container = container;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LyLayoutItemSearchNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemSearchNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_layout_item_search_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemSearchNearbyBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // container is checked before R.id.rootView, so when both are missing the message names
      // container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rootView;
      View rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      return new LyLayoutItemSearchNearbyBinding((LinearLayout) view, container, rootView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
