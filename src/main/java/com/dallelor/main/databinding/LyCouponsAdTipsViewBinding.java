/*
 * Wraps the ly_coupons_ad_tips_view layout: inflate builds the view tree and hands it to bind,
 * which looks up the two required children by id and returns a binding holding them with the root.
 * A missing child ends the lookup with a NullPointerException naming that id, so a caller never
 * gets a binding with a null view.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_coupons_ad_tips_view. */
public final class LyCouponsAdTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancleButton;

  @NonNull
  public final View positiveRllt;

  private LyCouponsAdTipsViewBinding(@NonNull LinearLayout rootView, @NonNull View cancleButton, @NonNull View positiveRllt) {
    this.rootView = rootView;
    this.cancleButton = cancleButton;
    this.positiveRllt = positiveRllt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyCouponsAdTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyCouponsAdTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching is done by hand below, so the root gets the
    // parent's layout params but is added only when asked.
    View root = inflater.inflate(R.layout.ly_coupons_ad_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyCouponsAdTipsViewBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so when the block is left early the message names the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.cancle_button;
      View cancleButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleButton == null) {
        break missingId;
      }

      id = R.id.positive_rllt;
      View positiveRllt = ViewBindings.findChildViewById(rootView, id);
      if (positiveRllt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LyCouponsAdTipsViewBinding((LinearLayout) rootView, cancleButton, positiveRllt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
