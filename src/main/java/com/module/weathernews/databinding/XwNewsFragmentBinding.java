package com.module.weathernews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for xw_news_fragment. */
public final class XwNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View bannerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View refreshButtonLayout;

  @NonNull
  public final View refreshLayout;

  @NonNull
  public final View refreshTipsView;

  @NonNull
  public final View rotateView;

  @NonNull
  public final View statusView;

  @NonNull
  public final View tipsLayout;

  @NonNull
  public final ImageView topIcon;

  private XwNewsFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull View bannerLayout, @NonNull RecyclerView recyclerView, @NonNull View refreshButtonLayout, @NonNull View refreshLayout, @NonNull View refreshTipsView, @NonNull View rotateView, @NonNull View statusView, @NonNull View tipsLayout, @NonNull ImageView topIcon) {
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
  public static XwNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XwNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xw_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XwNewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_button_layout;
      View refreshButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tips_view;
      View refreshTipsView = ViewBindings.findChildViewById(rootView, id);
      if (refreshTipsView == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      View rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      View tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      return new XwNewsFragmentBinding((LinearLayout) rootView, adContainer, bannerLayout, recyclerView, refreshButtonLayout, refreshLayout, refreshTipsView, rotateView, statusView, tipsLayout, topIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
