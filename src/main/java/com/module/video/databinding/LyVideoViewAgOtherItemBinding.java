/*
 * Wraps one ly_video_view_ag_other_item tree, a LinearLayout root with a required TextView and
 * ImageView, and exposes them as final fields. The inflate overloads build the tree and end in
 * bind, which looks each child up once.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_video_view_ag_other_item. */
public final class LyVideoViewAgOtherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoAgItemContent;

  @NonNull
  public final ImageView videoAgItemImg;

  private LyVideoViewAgOtherItemBinding(@NonNull LinearLayout rootView, @NonNull TextView videoAgItemContent, @NonNull ImageView videoAgItemImg) {
    this.rootView = rootView;
    this.videoAgItemContent = videoAgItemContent;
    this.videoAgItemImg = videoAgItemImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyVideoViewAgOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyVideoViewAgOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; if attachToParent is true, addView below attaches it,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.ly_video_view_ag_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyVideoViewAgOtherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked before the image, so if both are absent the exception names
      // video_ag_item_content, since the break happens at the first null.
      id = R.id.video_ag_item_content;
      TextView videoAgItemContent = ViewBindings.findChildViewById(rootView, id);
      if (videoAgItemContent == null) {
        break missingId;
      }

      id = R.id.video_ag_item_img;
      ImageView videoAgItemImg = ViewBindings.findChildViewById(rootView, id);
      if (videoAgItemImg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the inflated top view
      // has another type.
      return new LyVideoViewAgOtherItemBinding((LinearLayout) rootView, videoAgItemContent, videoAgItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
