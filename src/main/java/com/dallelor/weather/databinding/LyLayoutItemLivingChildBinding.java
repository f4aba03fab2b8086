/*
 * Holds the LinearLayout root of ly_layout_item_living_child and four of its descendant views.
 * Instances come only from bind, either directly on an existing view or through the inflate
 * overloads, which inflate the layout first. bind checks each id in order and throws a
 * NullPointerException carrying the first missing id's resource name. When all four views are
 * present, it builds the binding with every field set.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_living_child. */
public final class LyLayoutItemLivingChildBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ImageView livingItemChildIv;

  @NonNull
  public final TextView livingItemDetails;

  @NonNull
  public final TextView textDesc;

  private LyLayoutItemLivingChildBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutContainer, @NonNull ImageView livingItemChildIv, @NonNull TextView livingItemDetails, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.livingItemChildIv = livingItemChildIv;
    this.livingItemDetails = livingItemDetails;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemLivingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemLivingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. The optional addView
    // below does that, so the binding's root is always the layout's own top view.
    View root = inflater.inflate(R.layout.ly_layout_item_living_child, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemLivingChildBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. A break therefore leaves id pointing at the view that
    // was not found, for example textDesc if the first three are present.
    missingId: {
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.living_item_child_iv;
      ImageView livingItemChildIv = ViewBindings.findChildViewById(rootView, id);
      if (livingItemChildIv == null) {
        break missingId;
      }

      id = R.id.living_item_details;
      TextView livingItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (livingItemDetails == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Only reached once all four lookups returned non-null.
      return new LyLayoutItemLivingChildBinding((LinearLayout) rootView, layoutContainer, livingItemChildIv, livingItemDetails, textDesc);
    }
    // Converts the failing id to its resource name; the exception message depends on this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
