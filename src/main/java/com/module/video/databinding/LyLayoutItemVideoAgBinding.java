/*
 * Binds ly_layout_item_video_ag: a LinearLayout root and nine children found by id, among them a
 * LyQSVideoView player, a RecyclerView, title, select date and select tips texts, a select
 * RelativeLayout, a FrameLayout and two images. Both inflate methods build the tree and end in
 * bind, which checks ids in declaration order from video_common_item_await to
 * video_common_item_videoview and either calls the private constructor with all ten views or
 * throws for the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.component.videoplayer.LyQSVideoView;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_video_ag. */
public final class LyLayoutItemVideoAgBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoCommonItemAwait;

  @NonNull
  public final FrameLayout videoCommonItemPickflyt;

  @NonNull
  public final RecyclerView videoCommonItemRecyclerview;

  @NonNull
  public final TextView videoCommonItemSelectDate;

  @NonNull
  public final TextView videoCommonItemSelectTips;

  @NonNull
  public final RelativeLayout videoCommonItemSelectrlyt;

  @NonNull
  public final ImageView videoCommonItemTips;

  @NonNull
  public final TextView videoCommonItemTitle;

  /**
   * Typed as LyQSVideoView, so the view with this id must be that class, or bind fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final LyQSVideoView videoCommonItemVideoview;

  /**
   * Private: bind is the only caller, and it passes only views found non-null.
   */
  private LyLayoutItemVideoAgBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoCommonItemAwait, @NonNull FrameLayout videoCommonItemPickflyt, @NonNull RecyclerView videoCommonItemRecyclerview, @NonNull TextView videoCommonItemSelectDate, @NonNull TextView videoCommonItemSelectTips, @NonNull RelativeLayout videoCommonItemSelectrlyt, @NonNull ImageView videoCommonItemTips, @NonNull TextView videoCommonItemTitle, @NonNull LyQSVideoView videoCommonItemVideoview) {
    this.rootView = rootView;
    this.videoCommonItemAwait = videoCommonItemAwait;
    this.videoCommonItemPickflyt = videoCommonItemPickflyt;
    this.videoCommonItemRecyclerview = videoCommonItemRecyclerview;
    this.videoCommonItemSelectDate = videoCommonItemSelectDate;
    this.videoCommonItemSelectTips = videoCommonItemSelectTips;
    this.videoCommonItemSelectrlyt = videoCommonItemSelectrlyt;
    this.videoCommonItemTips = videoCommonItemTips;
    this.videoCommonItemTitle = videoCommonItemTitle;
    this.videoCommonItemVideoview = videoCommonItemVideoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not applied and nothing is attached.
   */
  @NonNull
  public static LyLayoutItemVideoAgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemVideoAgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, addView attaches it, which needs a
    // non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.ly_layout_item_video_ag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so inflate fails fast if the layout lacks an id.
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemVideoAgBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labeled block, and the code after it then reports id.
    missingId: {
      // Lookup order matters for the error: if both the await image and the video view were
      // missing, only video_common_item_await is named.
      id = R.id.video_common_item_await;
      ImageView videoCommonItemAwait = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemAwait == null) {
        break missingId;
      }

      id = R.id.video_common_item_pickflyt;
      FrameLayout videoCommonItemPickflyt = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemPickflyt == null) {
        break missingId;
      }

      id = R.id.video_common_item_recyclerview;
      RecyclerView videoCommonItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.video_common_item_select_date;
      TextView videoCommonItemSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemSelectDate == null) {
        break missingId;
      }

      id = R.id.video_common_item_select_tips;
      TextView videoCommonItemSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemSelectTips == null) {
        break missingId;
      }

      id = R.id.video_common_item_selectrlyt;
      RelativeLayout videoCommonItemSelectrlyt = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemSelectrlyt == null) {
        break missingId;
      }

      id = R.id.video_common_item_tips;
      ImageView videoCommonItemTips = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemTips == null) {
        break missingId;
      }

      id = R.id.video_common_item_title;
      TextView videoCommonItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemTitle == null) {
        break missingId;
      }

      id = R.id.video_common_item_videoview;
      LyQSVideoView videoCommonItemVideoview = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemVideoview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LyLayoutItemVideoAgBinding((LinearLayout) rootView, videoCommonItemAwait, videoCommonItemPickflyt, videoCommonItemRecyclerview, videoCommonItemSelectDate, videoCommonItemSelectTips, videoCommonItemSelectrlyt, videoCommonItemTips, videoCommonItemTitle, videoCommonItemVideoview);
    }
    // Builds the message from the resource name of the id that failed, for example the name for
    // video_common_item_title if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
