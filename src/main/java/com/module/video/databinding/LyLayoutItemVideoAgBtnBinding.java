/*
 * Binds ly_layout_item_video_ag_btn: a LinearLayout root plus three children found by id, a
 * publish text, a View with id video_item_btn_root and a text. inflate ends in bind, which checks
 * the three ids in order and throws for the first one absent.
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

/** Binding for ly_layout_item_video_ag_btn. */
public final class LyLayoutItemVideoAgBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoItemBtnPublish;

  /**
   * Typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View videoItemBtnRoot;

  @NonNull
  public final TextView videoItemBtnText;

  private LyLayoutItemVideoAgBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView videoItemBtnPublish, @NonNull View videoItemBtnRoot, @NonNull TextView videoItemBtnText) {
    this.rootView = rootView;
    this.videoItemBtnPublish = videoItemBtnPublish;
    this.videoItemBtnRoot = videoItemBtnRoot;
    this.videoItemBtnText = videoItemBtnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemVideoAgBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemVideoAgBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ly_layout_item_video_ag_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemVideoAgBtnBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to it; for example, with only
    // video_item_btn_text missing, the first two lookups pass and the message names that id.
    missingId: {
      id = R.id.video_item_btn_publish;
      TextView videoItemBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (videoItemBtnPublish == null) {
        break missingId;
      }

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

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new LyLayoutItemVideoAgBtnBinding((LinearLayout) rootView, videoItemBtnPublish, videoItemBtnRoot, videoItemBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail with a NullPointerException instead of a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
