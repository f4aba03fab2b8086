/*
 * Wraps the views of the ly_item_living_holder_ad layout so callers get typed references to an ad
 * container and a default view instead of looking them up by id. Either inflate overload builds
 * the view tree and hands it to bind. bind checks both child ids in turn and throws if one is
 * absent, so every instance holds non-null views under a LinearLayout root.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_item_living_holder_ad. */
public final class LyItemLivingHolderAdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts whatever view it receives to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TsAdRelativeLayoutContainer commAdContainer;

  @NonNull
  public final View viewDefault;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private LyItemLivingHolderAdBinding(@NonNull LinearLayout rootView, @NonNull TsAdRelativeLayoutContainer commAdContainer, @NonNull View viewDefault) {
    this.rootView = rootView;
    this.commAdContainer = commAdContainer;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemLivingHolderAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemLivingHolderAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters. The view is
    // added by hand below only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ly_item_living_holder_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemLivingHolderAdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found and the
    // message below names that view. Lookups run in field order, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.comm_ad_container;
      TsAdRelativeLayoutContainer commAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (commAdContainer == null) {
        break missingId;
      }

      id = R.id.view_default;
      View viewDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewDefault == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both children were
      // found.
      return new LyItemLivingHolderAdBinding((LinearLayout) rootView, commAdContainer, viewDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
