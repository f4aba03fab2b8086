/*
 * Binding for ts_view_item_ad_tip_exit: a LinearLayout root and two views, exit and keep_on, both
 * typed only as View. inflate inflates the layout and delegates to bind. bind looks up both ids in
 * that order and throws a NullPointerException naming the first one that is missing.
 */
package com.comm.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ts_view_item_ad_tip_exit. */
public final class TsViewItemAdTipExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers can set click listeners and visibility but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View exit;

  @NonNull
  public final View keepOn;

  private TsViewItemAdTipExitBinding(@NonNull LinearLayout rootView, @NonNull View exit, @NonNull View keepOn) {
    this.rootView = rootView;
    this.exit = exit;
    this.keepOn = keepOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsViewItemAdTipExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsViewItemAdTipExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_view_item_ad_tip_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsViewItemAdTipExitBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the error names R.id.exit, because the lookup stops at the first
    // failure.
    missingId: {
      id = R.id.exit;
      View exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.keep_on;
      View keepOn = ViewBindings.findChildViewById(rootView, id);
      if (keepOn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TsViewItemAdTipExitBinding((LinearLayout) rootView, exit, keepOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
