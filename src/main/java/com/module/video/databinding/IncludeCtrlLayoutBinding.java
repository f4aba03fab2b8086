/*
 * Holds typed references to the views of the include_ctrl_layout layout: a LinearLayout root and
 * fourteen children reached by id, among them icon, title, previous, play and next images,
 * feedback and definition texts, a play-type group and volume controls. Both inflate methods
 * create the view tree and end in bind, which looks each id up in a fixed order and then either
 * builds the binding through the private constructor or throws for the first id not found. The
 * fields are final and set once, so a binding always matches the view tree it was bound to.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for include_ctrl_layout. */
public final class IncludeCtrlLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout videoActCtlRootview;

  @NonNull
  public final ImageView videoActCtlVideoIcon;

  @NonNull
  public final TextView videoActCtlVideoTitle;

  @NonNull
  public final ImageView videoActCtlVideoPre;

  @NonNull
  public final ImageView videoActCtlVideoPlay;

  @NonNull
  public final ImageView videoActCtlVideoNext;

  @NonNull
  public final TextView videoActCtlFeedback;

  @NonNull
  public final TextView videoActCtlDefinition;

  /**
   * Typed as a LinearLayout, so the view with this id must be one, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout videoActCtlPlaytype;

  @NonNull
  public final ImageView videoActCtlPlaytypeTips;

  @NonNull
  public final TextView videoActCtlPlaytypeDesc;

  @NonNull
  public final ImageView videoActCtlVolumeDown;

  @NonNull
  public final SeekBar videoActCtlVolumeSeekbar;

  @NonNull
  public final ImageView videoActCtlVolumeUp;

  /**
   * Private: instances come only from bind, which passes every view already checked non-null.
   */
  private IncludeCtrlLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout videoActCtlRootview, @NonNull ImageView videoActCtlVideoIcon, @NonNull TextView videoActCtlVideoTitle, @NonNull ImageView videoActCtlVideoPre, @NonNull ImageView videoActCtlVideoPlay, @NonNull ImageView videoActCtlVideoNext, @NonNull TextView videoActCtlFeedback, @NonNull TextView videoActCtlDefinition, @NonNull LinearLayout videoActCtlPlaytype, @NonNull ImageView videoActCtlPlaytypeTips, @NonNull TextView videoActCtlPlaytypeDesc, @NonNull ImageView videoActCtlVolumeDown, @NonNull SeekBar videoActCtlVolumeSeekbar, @NonNull ImageView videoActCtlVolumeUp) {
    this.rootView = rootView;
    this.videoActCtlRootview = videoActCtlRootview;
    this.videoActCtlVideoIcon = videoActCtlVideoIcon;
    this.videoActCtlVideoTitle = videoActCtlVideoTitle;
    this.videoActCtlVideoPre = videoActCtlVideoPre;
    this.videoActCtlVideoPlay = videoActCtlVideoPlay;
    this.videoActCtlVideoNext = videoActCtlVideoNext;
    this.videoActCtlFeedback = videoActCtlFeedback;
    this.videoActCtlDefinition = videoActCtlDefinition;
    this.videoActCtlPlaytype = videoActCtlPlaytype;
    this.videoActCtlPlaytypeTips = videoActCtlPlaytypeTips;
    this.videoActCtlPlaytypeDesc = videoActCtlPlaytypeDesc;
    this.videoActCtlVolumeDown = videoActCtlVolumeDown;
    this.videoActCtlVolumeSeekbar = videoActCtlVolumeSeekbar;
    this.videoActCtlVolumeUp = videoActCtlVolumeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied and nothing is
   * attached.
   */
  @NonNull
  public static IncludeCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCtrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent still supplies layout
    // params and the returned root is the layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.include_ctrl_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing id fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static IncludeCtrlLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id holding that lookup's id, so
    // only the first missing view is reported.
    missingId: {
      // The order is fixed: if both the title and the seekbar were missing, the error would name
      // video_act_ctl_video_title, which is checked earlier.
      id = R.id.video_act_ctl_rootview;
      RelativeLayout videoActCtlRootview = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlRootview == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_video_icon;
      ImageView videoActCtlVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVideoIcon == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_video_title;
      TextView videoActCtlVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_video_pre;
      ImageView videoActCtlVideoPre = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVideoPre == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_video_play;
      ImageView videoActCtlVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVideoPlay == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_video_next;
      ImageView videoActCtlVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVideoNext == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_feedback;
      TextView videoActCtlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlFeedback == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_definition;
      TextView videoActCtlDefinition = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlDefinition == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_playtype;
      LinearLayout videoActCtlPlaytype = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlPlaytype == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_playtype_tips;
      ImageView videoActCtlPlaytypeTips = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlPlaytypeTips == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_playtype_desc;
      TextView videoActCtlPlaytypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlPlaytypeDesc == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_volume_down;
      ImageView videoActCtlVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVolumeDown == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_volume_seekbar;
      SeekBar videoActCtlVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.video_act_ctl_volume_up;
      ImageView videoActCtlVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (videoActCtlVolumeUp == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new IncludeCtrlLayoutBinding((LinearLayout) rootView, videoActCtlRootview, videoActCtlVideoIcon, videoActCtlVideoTitle, videoActCtlVideoPre, videoActCtlVideoPlay, videoActCtlVideoNext, videoActCtlFeedback, videoActCtlDefinition, videoActCtlPlaytype, videoActCtlPlaytypeTips, videoActCtlPlaytypeDesc, videoActCtlVolumeDown, videoActCtlVolumeSeekbar, videoActCtlVolumeUp);
    }
    // getResourceName gives a package:type/entry string, so the message names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; callers get a NullPointerException, not a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
