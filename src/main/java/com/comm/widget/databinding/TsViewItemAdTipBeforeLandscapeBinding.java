/*
 * Binding for ts_view_item_ad_tip_before_landscape that exposes only its LinearLayout root, with
 * no child ids looked up. inflate inflates the layout and passes the root to bind, which only
 * wraps it.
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

/** Binding for ts_view_item_ad_tip_before_landscape. */
public final class TsViewItemAdTipBeforeLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TsViewItemAdTipBeforeLandscapeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsViewItemAdTipBeforeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the root in XML are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsViewItemAdTipBeforeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ts_view_item_ad_tip_before_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsViewItemAdTipBeforeLandscapeBinding bind(@NonNull View rootView) {
    // There are no child views to check, so the only failure here is a ClassCastException when the
    // view is not a LinearLayout.
    return new TsViewItemAdTipBeforeLandscapeBinding((LinearLayout) rootView);
  }
}
