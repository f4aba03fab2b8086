/*
 * Holds typed references to the views of ly_activity_video_layout: a LinearLayout root, a nested
 * IncludeCtrlLayoutBinding for the included control bar, and seven other views, including a
 * refresh layout with its classic header, a parent recycler view and a status view. Both inflate
 * methods end in bind, which resolves the include first and the other ids after it, then builds
 * the binding or throws for the first missing id.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.comm.widget.empty.TsStatusView;
import com.comm.widget.recyclerview.TsParentRecyclerView;
import com.cyberia.sky.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.LyClassicsHeader;

/** Binding for ly_activity_video_layout. */
public final class LyActivityVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding, not a view: its own fields reach the control bar's children, and its
   * getRoot is the include's root.
   */
  @NonNull
  public final IncludeCtrlLayoutBinding includeCtrlLayout;

  /**
   * Typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View videoActBack;

  @NonNull
  public final LyClassicsHeader videoActClassheader;

  @NonNull
  public final TsStatusView videoActNetworkErrorview;

  @NonNull
  public final TsParentRecyclerView videoActRecyclerview;

  @NonNull
  public final SmartRefreshLayout videoActRefreshlayout;

  @NonNull
  public final RelativeLayout videoActRefreshrlyt;

  @NonNull
  public final View weatherPlaceholderLeft;

  /**
   * Private: only bind builds it, after every lookup has succeeded.
   */
  private LyActivityVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull IncludeCtrlLayoutBinding includeCtrlLayout, @NonNull View videoActBack, @NonNull LyClassicsHeader videoActClassheader, @NonNull TsStatusView videoActNetworkErrorview, @NonNull TsParentRecyclerView videoActRecyclerview, @NonNull SmartRefreshLayout videoActRefreshlayout, @NonNull RelativeLayout videoActRefreshrlyt, @NonNull View weatherPlaceholderLeft) {
    this.rootView = rootView;
    this.includeCtrlLayout = includeCtrlLayout;
    this.videoActBack = videoActBack;
    this.videoActClassheader = videoActClassheader;
    this.videoActNetworkErrorview = videoActNetworkErrorview;
    this.videoActRecyclerview = videoActRecyclerview;
    this.videoActRefreshlayout = videoActRefreshlayout;
    this.videoActRefreshrlyt = videoActRefreshrlyt;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done by addView below, so the parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.ly_activity_video_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyActivityVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include tag's id is looked up under rootView, since an include with an id gives that
      // id to the included root.
      id = R.id.include_ctrl_layout;
      View includeCtrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeCtrlLayout == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so a view missing inside the control
      // bar throws from IncludeCtrlLayoutBinding.bind even if, say, video_act_back is also
      // missing.
      IncludeCtrlLayoutBinding binding_includeCtrlLayout = IncludeCtrlLayoutBinding.bind(includeCtrlLayout);

      id = R.id.video_act_back;
      View videoActBack = ViewBindings.findChildViewById(rootView, id);
      if (videoActBack == null) {
        break missingId;
      }

      id = R.id.video_act_classheader;
      LyClassicsHeader videoActClassheader = ViewBindings.findChildViewById(rootView, id);
      if (videoActClassheader == null) {
        break missingId;
      }

      id = R.id.video_act_network_errorview;
      TsStatusView videoActNetworkErrorview = ViewBindings.findChildViewById(rootView, id);
      if (videoActNetworkErrorview == null) {
        break missingId;
      }

      id = R.id.video_act_recyclerview;
      TsParentRecyclerView videoActRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoActRecyclerview == null) {
        break missingId;
      }

      id = R.id.video_act_refreshlayout;
      SmartRefreshLayout videoActRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (videoActRefreshlayout == null) {
        break missingId;
      }

      id = R.id.video_act_refreshrlyt;
      RelativeLayout videoActRefreshrlyt = ViewBindings.findChildViewById(rootView, id);
      if (videoActRefreshrlyt == null) {
        break missingId;
      }

      id = R.id.weather_placeholder_left;
      View weatherPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholderLeft == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LyActivityVideoLayoutBinding((LinearLayout) rootView, binding_includeCtrlLayout, videoActBack, videoActClassheader, videoActNetworkErrorview, videoActRecyclerview, videoActRefreshlayout, videoActRefreshrlyt, weatherPlaceholderLeft);
    }
    // id still holds the failing lookup's id; for example, with no recycler view the message names
    // video_act_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
