package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for include_ctrl_layout. */
public final class IncludeCtrlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout videoActCtlRootview;

  @NonNull
  public final SeekBar videoActCtlVolumeSeekbar;

  private IncludeCtrlLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout videoActCtlRootview, @NonNull SeekBar videoActCtlVolumeSeekbar) {
    this.rootView = rootView;
    this.videoActCtlRootview = videoActCtlRootview;
    this.videoActCtlVolumeSeekbar = videoActCtlVolumeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_ctrl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCtrlLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_act_ctl_rootview;
      RelativeLayout videoActCtlRootview = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlRootview == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_volume_seekbar;
      SeekBar videoActCtlVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVolumeSeekbar == null) {
        break missingId;
      }

      return new IncludeCtrlLayoutBinding((LinearLayout) rootView, videoActCtlRootview, videoActCtlVolumeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
