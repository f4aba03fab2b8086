/*
 * Ties the views of the xw_fragment_news_video_layout layout to typed fields. inflate loads the
 * layout and hands its root to bind, which looks up each of nine child views by id. The binding is
 * built only when all nine are found. The first missing view ends the lookup and throws with that
 * view's resource name, so a binding never holds a null field. The root itself must be a
 * LinearLayout.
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
import com.comm.widget.empty.StatusView;
import com.cyberia.sky.R;
import com.dallelor.weather.main.view.LyNewsViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for xw_fragment_news_video_layout. */
public final class XwFragmentNewsVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LyNewsViewPager adContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout refreshButton;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTips;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final RelativeLayout tipsContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private XwFragmentNewsVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LyNewsViewPager adContainer, @NonNull ImageView bannerImage, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout refreshButton, @NonNull ImageView refreshIcon, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshTips, @NonNull StatusView statusView, @NonNull RelativeLayout tipsContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerImage = bannerImage;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.refreshTips = refreshTips;
    this.statusView = statusView;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the inflated layout itself, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static XwFragmentNewsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ width, height and margin attributes are not turned
    // into layout params; the parent it is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XwFragmentNewsVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still builds layout params for the given parent. It also keeps
    // the returned view as the layout root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.xw_fragment_news_video_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XwFragmentNewsVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below it.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found.
      id = R.id.adContainer;
      LyNewsViewPager adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      RelativeLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tips;
      TextView refreshTips = ViewBindings.findChildViewById(rootView, id);
      if (refreshTips == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tips_container;
      RelativeLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new XwFragmentNewsVideoLayoutBinding((LinearLayout) rootView, adContainer, bannerImage, recyclerView, refreshButton, refreshIcon, refreshLayout, refreshTips, statusView, tipsContainer);
    }
    // getResourceName gives the package, type and entry. With every view present except
    // status_view, the message ends with that view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
