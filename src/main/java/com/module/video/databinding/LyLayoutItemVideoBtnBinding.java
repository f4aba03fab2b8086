/*
 * Holds the views of one ly_layout_item_video_btn tree after a single lookup, so callers reach the
 * root and its two required children through fields. Both inflate overloads build the tree and end
 * in bind, which can also wrap a tree inflated elsewhere.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_video_btn. */
public final class LyLayoutItemVideoBtnBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a tree whose top view is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View videoItemBtnRoot;

  @NonNull
  public final TextView videoItemBtnText;

  private LyLayoutItemVideoBtnBinding(@NonNull LinearLayout rootView, @NonNull View videoItemBtnRoot, @NonNull TextView videoItemBtnText) {
    this.rootView = rootView;
    this.videoItemBtnRoot = videoItemBtnRoot;
    this.videoItemBtnText = videoItemBtnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemVideoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemVideoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params;
    // the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ly_layout_item_video_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemVideoBtnBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and the first null breaks out with id naming that
    // view; if only video_item_btn_text is absent, the exception reports it and not
    // video_item_btn_root.
    missingId: {
      id = R.id.video_item_btn_root;
      View videoItemBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoItemBtnRoot == null) {
        break missingId;
      }

      id = R.id.video_item_btn_text;
      TextView videoItemBtnText = ViewBindings.findChildViewById(rootView, id);
      if (videoItemBtnText == null) {
        break missingId;
      }

      return new LyLayoutItemVideoBtnBinding((LinearLayout) rootView, videoItemBtnRoot, videoItemBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
