/*
 * Wraps one ly_video_view_item_ad_tip_before_landscape tree whose binding holds only its
 * LinearLayout root, with no child fields. Either inflate overload creates the tree and passes it
 * to bind.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_video_view_item_ad_tip_before_landscape. */
public final class LyVideoViewItemAdTipBeforeLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LyVideoViewItemAdTipBeforeLandscapeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyVideoViewItemAdTipBeforeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyVideoViewItemAdTipBeforeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ly_video_view_item_ad_tip_before_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyVideoViewItemAdTipBeforeLandscapeBinding bind(@NonNull View rootView) {
    // No child lookup happens, so this never throws the missing-view exception; only the cast can
    // fail, with ClassCastException when the root is not a LinearLayout.
    return new LyVideoViewItemAdTipBeforeLandscapeBinding((LinearLayout) rootView);
  }
}
