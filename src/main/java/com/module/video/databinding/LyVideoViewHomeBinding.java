/*
 * Wraps one ly_video_view_home tree and keeps ten required children in public final fields under a
 * LinearLayout root: mostly TextViews and ImageViews, plus a RelativeLayout, a FrameLayout and one
 * plain View. The inflate overloads create the tree and pass it to bind. bind searches for each
 * child id once and throws for the first one it cannot find; after that the fields are read
 * without further lookups.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_video_view_home. */
public final class LyVideoViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView publishTime;

  /**
   * A separate TextView from videoTitle below, bound to R.id.title rather than R.id.video_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topContent;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final RelativeLayout topRlyt;

  @NonNull
  public final ImageView videoCover;

  /**
   * Declared as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View videoMore;

  /**
   * Held as a FrameLayout reference only; the binding adds nothing to it.
   */
  @NonNull
  public final FrameLayout videoTimeChooseFlyt;

  @NonNull
  public final TextView videoTitle;

  private LyVideoViewHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView playCount, @NonNull TextView publishTime, @NonNull TextView title, @NonNull TextView topContent, @NonNull ImageView topImg, @NonNull RelativeLayout topRlyt, @NonNull ImageView videoCover, @NonNull View videoMore, @NonNull FrameLayout videoTimeChooseFlyt, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.playCount = playCount;
    this.publishTime = publishTime;
    this.title = title;
    this.topContent = topContent;
    this.topImg = topImg;
    this.topRlyt = topRlyt;
    this.videoCover = videoCover;
    this.videoMore = videoMore;
    this.videoTimeChooseFlyt = videoTimeChooseFlyt;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyVideoViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyVideoViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ly_video_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyVideoViewHomeBinding bind(@NonNull View rootView) {
    int id;
    // The id checks follow field order from play_count to video_title. With play_count present and
    // publish_time missing, the second check breaks out and the message names publish_time, even
    // if later views are absent too.
    missingId: {
      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_content;
      TextView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_rlyt;
      RelativeLayout topRlyt = ViewBindings.findChildViewById(rootView, id);
      if (topRlyt == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_more;
      View videoMore = ViewBindings.findChildViewById(rootView, id);
      if (videoMore == null) {
        break missingId;
      }

      id = R.id.video_time_choose_flyt;
      FrameLayout videoTimeChooseFlyt = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeChooseFlyt == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the tree's top view is another type,
      // after all ten lookups have already succeeded.
      return new LyVideoViewHomeBinding((LinearLayout) rootView, playCount, publishTime, title, topContent, topImg, topRlyt, videoCover, videoMore, videoTimeChooseFlyt, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
