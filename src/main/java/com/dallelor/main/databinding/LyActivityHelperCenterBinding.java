/*
 * View binding for ly_activity_helper_center: bind looks up the title bar and the RecyclerView
 * under a LinearLayout root and keeps them in final fields. Both inflate overloads inflate without
 * attaching, add the root themselves when asked, then call bind, so every path checks that both
 * views exist. A missing view throws NullPointerException naming its resource.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.comm.widget.title.CommonTitleLayout;
import com.cyberia.sky.R;

/** Binding for ly_activity_helper_center. */
public final class LyActivityHelperCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final RecyclerView containerRl;

  private LyActivityHelperCenterBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayout commonTitleLayout, @NonNull RecyclerView containerRl) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.containerRl = containerRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyActivityHelperCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyActivityHelperCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and root stays the
    // inflated view rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.ly_activity_helper_center, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyActivityHelperCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block keeps the id of the first missing view;
    // with the title present but container_rl absent, the message names container_rl.
    missingId: {
      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.container_rl;
      RecyclerView containerRl = ViewBindings.findChildViewById(rootView, id);
      if (containerRl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException if the root has
      // another type.
      return new LyActivityHelperCenterBinding((LinearLayout) rootView, commonTitleLayout, containerRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
