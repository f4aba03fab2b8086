/*
 * Binds the ly_layout_item_home24_hour layout, exposing a FrameLayout, a ViewFlipper, an
 * ImageView, a nested LinearLayout, a RelativeLayout, a RecyclerView and a TextView under a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind resolves
 * seven ids in field order and returns an instance only if all are found, otherwise throwing a
 * NullPointerException with the first missing id's resource name.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_home24_hour. */
public final class LyLayoutItemHome24HourBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A ViewFlipper; which child it shows and whether it flips are left to callers.
   */
  @NonNull
  public final ViewFlipper homeItemViewFlipper;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A LinearLayout found under the root, distinct from rootView even though both share the type.
   */
  @NonNull
  public final LinearLayout llHourFocus;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv24Hour;

  @NonNull
  public final TextView tvDescription;

  /**
   * Only bind calls this, passing views in the same order as the fields, so any reordering must be
   * made in both places.
   */
  private LyLayoutItemHome24HourBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ViewFlipper homeItemViewFlipper, @NonNull ImageView ivIcon, @NonNull LinearLayout llHourFocus, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv24Hour, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.homeItemViewFlipper = homeItemViewFlipper;
    this.ivIcon = ivIcon;
    this.llHourFocus = llHourFocus;
    this.rlTop = rlTop;
    this.rv24Hour = rv24Hour;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHome24HourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHome24HourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root. A requested attach then uses
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_layout_item_home24_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHome24HourBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if the first four lookups succeed and rl_top is missing, the break leaves id as
    // R.id.rl_top, so the message names rl_top and rv24_hour and tvDescription are not looked up.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.home_item_view_flipper;
      // The ViewFlipper type comes from the assignment; a differently typed view under this id
      // throws ClassCastException.
      ViewFlipper homeItemViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (homeItemViewFlipper == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_hour_focus;
      // Searches below rootView for ll_hour_focus and, unlike the final cast, does not check
      // rootView itself.
      LinearLayout llHourFocus = ViewBindings.findChildViewById(rootView, id);
      if (llHourFocus == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv24_hour;
      RecyclerView rv24Hour = ViewBindings.findChildViewById(rootView, id);
      if (rv24Hour == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // All seven views are non-null here; the root must still be a LinearLayout for the cast to
      // succeed.
      return new LyLayoutItemHome24HourBinding((LinearLayout) rootView, adContainer, homeItemViewFlipper, ivIcon, llHourFocus, rlTop, rv24Hour, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
