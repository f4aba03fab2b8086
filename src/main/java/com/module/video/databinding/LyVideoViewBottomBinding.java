/*
 * Wraps one ly_video_view_bottom tree and keeps five required children in public final fields
 * under a LinearLayout root: a RelativeLayout, a ConstraintLayout, an ImageView and two TextViews.
 * Either inflate overload creates the tree and passes it to bind. bind finds every child once in a
 * fixed order, then builds the binding or throws for the first id missing.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_video_view_bottom. */
public final class LyVideoViewBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomRlyt;

  /**
   * Typed as ConstraintLayout rather than a button or image, so callers work with it as a
   * container.
   */
  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoTips;

  @NonNull
  public final TextView videoTitle;

  private LyVideoViewBottomBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomRlyt, @NonNull ConstraintLayout close, @NonNull ImageView videoIcon, @NonNull TextView videoTips, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.bottomRlyt = bottomRlyt;
    this.close = close;
    this.videoIcon = videoIcon;
    this.videoTips = videoTips;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyVideoViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching; the root's own layout_ attributes then have no parent
    // to form LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyVideoViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of the inflater; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ly_video_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyVideoViewBottomBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order bottom_rlyt, close, video_icon, video_tips, video_title; if
    // video_tips and video_title are both absent, the break at video_tips leaves id there, so only
    // video_tips is reported.
    missingId: {
      id = R.id.bottom_rlyt;
      RelativeLayout bottomRlyt = ViewBindings.findChildViewById(rootView, id);
      if (bottomRlyt == null) {
        break missingId;
      }

      id = R.id.close;
      ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_tips;
      TextView videoTips = ViewBindings.findChildViewById(rootView, id);
      if (videoTips == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new LyVideoViewBottomBinding((LinearLayout) rootView, bottomRlyt, close, videoIcon, videoTips, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
