/*
 * Gives typed access to the views of the xw_no_more_data_item layout. inflate reads the layout and
 * passes its root to bind. bind finds each of the ten declared child views by id, then builds the
 * binding around the root, cast to LinearLayout. If a view is not in the layout, bind throws a
 * NullPointerException naming that view's resource. Callers therefore get either a complete
 * binding or an exception.
 */
package com.module.weathernews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.comm.common_sdk.widget.AdFrameLayoutContainer;
import com.comm.widget.empty.StatusView;
import com.cyberia.sky.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for xw_no_more_data_item. */
public final class XwNoMoreDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdFrameLayoutContainer adContainer;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout refreshButtonLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTipsView;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final ImageView topIcon;

  /**
   * Stores views that bind has already checked; nothing here checks them again.
   */
  private XwNoMoreDataItemBinding(@NonNull LinearLayout rootView, @NonNull AdFrameLayoutContainer adContainer, @NonNull RelativeLayout bannerLayout, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout refreshButtonLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshTipsView, @NonNull ImageView rotateView, @NonNull StatusView statusView, @NonNull RelativeLayout tipsLayout, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerLayout = bannerLayout;
    this.recyclerView = recyclerView;
    this.refreshButtonLayout = refreshButtonLayout;
    this.refreshLayout = refreshLayout;
    this.refreshTipsView = refreshTipsView;
    this.rotateView = rotateView;
    this.statusView = statusView;
    this.tipsLayout = tipsLayout;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XwNoMoreDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes give no layout params until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XwNoMoreDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params while still
    // returning the layout's own root.
    View root = inflater.inflate(R.layout.xw_no_more_data_item, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null. The view is added by hand so that bind still
      // receives the layout root.
      parent.addView(root);
    }
    // Whether the view was attached or not, the same bind lookup runs on the new root.
    return bind(root);
  }

  @NonNull
  public static XwNoMoreDataItemBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the rest of the block, including the return, and lands on the error
    // code.
    missingId: {
      // Each lookup first stores its id, which the error path uses to name the view.
      id = R.id.adContainer;
      AdFrameLayoutContainer adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants. A view with the right id but another
      // type fails with a ClassCastException here rather than with the missing-view error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_button_layout;
      RelativeLayout refreshButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tips_view;
      TextView refreshTipsView = ViewBindings.findChildViewById(rootView, id);
      if (refreshTipsView == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // This is reached only with all ten views found; the root must be a LinearLayout or the cast
      // throws.
      return new XwNoMoreDataItemBinding((LinearLayout) rootView, adContainer, bannerLayout, recyclerView, refreshButtonLayout, refreshLayout, refreshTipsView, rotateView, statusView, tipsLayout, topIcon);
    }
    // The name comes from the view's resources; if refresh_layout is absent, it ends in
    // id/refresh_layout. It is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
