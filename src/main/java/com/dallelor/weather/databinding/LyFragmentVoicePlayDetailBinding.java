/*
 * Holds the views of ly_fragment_voice_play_detail, a ConstraintLayout root, for one place to
 * reach them. inflate inflates the layout unattached, adds it to parent only when attachToParent
 * is true, and returns bind's result. bind looks up twelve child ids in a fixed order and takes
 * layoutRoot as the root view itself. The first id not found leaves the labeled block and throws a
 * NullPointerException naming that id. The private constructor is reached only after every lookup
 * has succeeded, so no field of a returned binding is null.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.comm.widget.empty.TsStatusView;
import com.comm.widget.recyclerview.TsParentRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.LyClassicsHeader;

/** Binding for ly_fragment_voice_play_detail. */
public final class LyFragmentVoicePlayDetailBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View bottomFeedback;

  @NonNull
  public final View bottomVolumeDown;

  @NonNull
  public final View bottomVolumeUp;

  @NonNull
  public final ImageView ivVoicePlaySetting;

  /**
   * The same object as rootView, since bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The refresh header found by id, separate from the SmartRefreshLayout below.
   */
  @NonNull
  public final LyClassicsHeader voiceFrgtHeader;

  @NonNull
  public final TsParentRecyclerView voiceFrgtRecyclerview;

  @NonNull
  public final SmartRefreshLayout voiceFrgtSmartRefreshLayout;

  @NonNull
  public final TsStatusView voiceFrgtViewStatus;

  @NonNull
  public final FrameLayout voiceTaskFlyt;

  @NonNull
  public final ConstraintLayout warningClyt;

  @NonNull
  public final View weatherPlaceholderLeft;

  /**
   * Private; bind is the only caller, after every view is found.
   */
  private LyFragmentVoicePlayDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomFeedback, @NonNull View bottomVolumeDown, @NonNull View bottomVolumeUp, @NonNull ImageView ivVoicePlaySetting, @NonNull ConstraintLayout layoutRoot, @NonNull SeekBar seekBar, @NonNull LyClassicsHeader voiceFrgtHeader, @NonNull TsParentRecyclerView voiceFrgtRecyclerview, @NonNull SmartRefreshLayout voiceFrgtSmartRefreshLayout, @NonNull TsStatusView voiceFrgtViewStatus, @NonNull FrameLayout voiceTaskFlyt, @NonNull ConstraintLayout warningClyt, @NonNull View weatherPlaceholderLeft) {
    this.rootView = rootView;
    this.bottomFeedback = bottomFeedback;
    this.bottomVolumeDown = bottomVolumeDown;
    this.bottomVolumeUp = bottomVolumeUp;
    this.ivVoicePlaySetting = ivVoicePlaySetting;
    this.layoutRoot = layoutRoot;
    this.seekBar = seekBar;
    this.voiceFrgtHeader = voiceFrgtHeader;
    this.voiceFrgtRecyclerview = voiceFrgtRecyclerview;
    this.voiceFrgtSmartRefreshLayout = voiceFrgtSmartRefreshLayout;
    this.voiceFrgtViewStatus = voiceFrgtViewStatus;
    this.voiceTaskFlyt = voiceTaskFlyt;
    this.warningClyt = warningClyt;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static LyFragmentVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyFragmentVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.ly_fragment_voice_play_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyFragmentVoicePlayDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it set to the id that was not found.
    int id;
    missingId: {
      id = R.id.bottom_feedback;
      // findChildViewById looks only among rootView's children and their descendants. With several
      // missing views, only the first in this order is reported.
      View bottomFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bottomFeedback == null) {
        break missingId;
      }

      id = R.id.bottom_volume_down;
      View bottomVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (bottomVolumeDown == null) {
        break missingId;
      }

      id = R.id.bottom_volume_up;
      View bottomVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (bottomVolumeUp == null) {
        break missingId;
      }

      id = R.id.iv_voice_play_setting;
      ImageView ivVoicePlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlaySetting == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById never returns rootView itself; id is not
      // changed by this step.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.seekBar;
      // This id is written in camel case in the layout, unlike the others.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.voice_frgt_header;
      LyClassicsHeader voiceFrgtHeader = ViewBindings.findChildViewById(rootView, id);
      if (voiceFrgtHeader == null) {
        break missingId;
      }

      id = R.id.voice_frgt_recyclerview;
      // Typed as TsParentRecyclerView, so the layout must declare that class under this id.
      TsParentRecyclerView voiceFrgtRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (voiceFrgtRecyclerview == null) {
        break missingId;
      }

      id = R.id.voice_frgt_smart_refresh_layout;
      SmartRefreshLayout voiceFrgtSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceFrgtSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.voice_frgt_view_status;
      TsStatusView voiceFrgtViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (voiceFrgtViewStatus == null) {
        break missingId;
      }

      id = R.id.voice_task_flyt;
      FrameLayout voiceTaskFlyt = ViewBindings.findChildViewById(rootView, id);
      if (voiceTaskFlyt == null) {
        break missingId;
      }

      id = R.id.warning_clyt;
      ConstraintLayout warningClyt = ViewBindings.findChildViewById(rootView, id);
      if (warningClyt == null) {
        break missingId;
      }

      id = R.id.weather_placeholder_left;
      View weatherPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholderLeft == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast, and it fills both the rootView and
      // layoutRoot slots.
      return new LyFragmentVoicePlayDetailBinding((ConstraintLayout) rootView, bottomFeedback, bottomVolumeDown, bottomVolumeUp, ivVoicePlaySetting, layoutRoot, seekBar, voiceFrgtHeader, voiceFrgtRecyclerview, voiceFrgtSmartRefreshLayout, voiceFrgtViewStatus, voiceTaskFlyt, warningClyt, weatherPlaceholderLeft);
    }
    // Reached only by a break; getResourceName gives a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view, so one failure hides any later missing ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
