/*
 * Binds one ly_video_item_video_weather tree: nine required children, among them a LyQSVideoView,
 * a RecyclerView and several text and image views, are looked up once and kept in public final
 * fields under a LinearLayout root. The inflate overloads create the tree and pass it to bind, and
 * bind may also be called on a tree that already exists.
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

/** Binding for ly_layout_item_video_weather. */
public final class LyLayoutItemVideoWeatherBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is set from the cast in bind, so it is the same object the
   * caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoCommonItemAwait;

  /**
   * The lookup in bind returns this already typed, so a view carrying this id but of another class
   * fails at runtime with ClassCastException.
   */
  @NonNull
  public final LyQSVideoView videoCommonItemVideoview;

  @NonNull
  public final FrameLayout videoWeatherItemPickflyt;

  @NonNull
  public final RecyclerView videoWeatherItemRecyclerview;

  @NonNull
  public final TextView videoWeatherItemSelectDate;

  @NonNull
  public final TextView videoWeatherItemSelectTips;

  @NonNull
  public final RelativeLayout videoWeatherItemSelectrlyt;

  @NonNull
  public final TextView videoWeatherItemTitle;

  @NonNull
  public final ImageView videoWeatherItemTips;

  /**
   * Assigns each final field exactly once; the assignment order differs from the parameter order
   * but has no effect, since nothing reads the fields before construction ends.
   */
  private LyLayoutItemVideoWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView videoCommonItemAwait, @NonNull LyQSVideoView videoCommonItemVideoview, @NonNull FrameLayout videoWeatherItemPickflyt, @NonNull RecyclerView videoWeatherItemRecyclerview, @NonNull TextView videoWeatherItemSelectDate, @NonNull TextView videoWeatherItemSelectTips, @NonNull RelativeLayout videoWeatherItemSelectrlyt, @NonNull TextView videoWeatherItemTitle, @NonNull ImageView videoWeatherItemTips) {
    this.videoWeatherItemTips = videoWeatherItemTips;
    this.videoWeatherItemTitle = videoWeatherItemTitle;
    this.rootView = rootView;
    this.videoCommonItemAwait = videoCommonItemAwait;
    this.videoCommonItemVideoview = videoCommonItemVideoview;
    this.videoWeatherItemPickflyt = videoWeatherItemPickflyt;
    this.videoWeatherItemRecyclerview = videoWeatherItemRecyclerview;
    this.videoWeatherItemSelectDate = videoWeatherItemSelectDate;
    this.videoWeatherItemSelectTips = videoWeatherItemSelectTips;
    this.videoWeatherItemSelectrlyt = videoWeatherItemSelectrlyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemVideoWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root that need a parent's LayoutParams
    // are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemVideoWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ly_layout_item_video_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemVideoWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id holds the one last tried; when both
    // video_weather_item_title and video_weather_item_tips are absent, the break happens at the
    // title check and the exception names only the title id.
    missingId: {
      id = R.id.video_common_item_await;
      ImageView videoCommonItemAwait = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemAwait == null) {
        break missingId;
      }

      id = R.id.video_common_item_videoview;
      LyQSVideoView videoCommonItemVideoview = ViewBindings.findChildViewById(rootView, id);
      if (videoCommonItemVideoview == null) {
        break missingId;
      }

      id = R.id.video_weather_item_pickflyt;
      FrameLayout videoWeatherItemPickflyt = ViewBindings.findChildViewById(rootView, id);
      if (videoWeatherItemPickflyt == null) {
        break missingId;
      }

      id = R.id.video_weather_item_recyclerview;
      RecyclerView videoWeatherItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoWeatherItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.video_weather_item_select_date;
      TextView videoWeatherItemSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (videoWeatherItemSelectDate == null) {
        break missingId;
      }

      id = R.id.video_weather_item_select_tips;
      TextView videoWeatherItemSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (videoWeatherItemSelectTips == null) {
        break missingId;
      }

      id = R.id.video_weather_item_selectrlyt;
      RelativeLayout videoWeatherItemSelectrlyt = ViewBindings.findChildViewById(rootView, id);
      if (videoWeatherItemSelectrlyt == null) {
        break missingId;
      }

      id = R.id.video_weather_item_title;
      TextView videoWeatherItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoWeatherItemTitle == null) {
        break missingId;
      }

      id = R.id.video_weather_item_tips;
      ImageView videoWeatherItemTips = ViewBindings.findChildViewById(rootView, id);
      if (videoWeatherItemTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast here throws
      // ClassCastException if the top view is not a LinearLayout.
      return new LyLayoutItemVideoWeatherBinding((LinearLayout) rootView, videoCommonItemAwait, videoCommonItemVideoview, videoWeatherItemPickflyt, videoWeatherItemRecyclerview, videoWeatherItemSelectDate, videoWeatherItemSelectTips, videoWeatherItemSelectrlyt, videoWeatherItemTitle, videoWeatherItemTips);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
