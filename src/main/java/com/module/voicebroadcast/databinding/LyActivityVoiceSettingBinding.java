/*
 * Declares typed fields for the eight views of ly_activity_voice_setting and a bindable view model
 * slot, and inflates or binds that layout through the data binding library. The subclass finds the
 * views by id, passes them in, and implements setViewModel to store the model and wire its clicks
 * and checked states.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_voice_setting. */
public abstract class LyActivityVoiceSettingBinding extends ViewDataBinding {
  @NonNull
  public final CompoundButton switchAutoPlay;

  @NonNull
  public final View layoutAutoVoicePlay;

  @NonNull
  public final CompoundButton radioEveryDay;

  @NonNull
  public final CompoundButton radioEveryTime;

  @NonNull
  public final CompoundButton switchTimingPlay;

  @NonNull
  public final View layoutVoiceTiming;

  @NonNull
  public final TextView textPlayTime;

  @NonNull
  public final TextView textRepeatTime;

  /**
   * Typed as Object, so any value is kept; the subclass wires views only for a
   * VoiceSettingViewModel.
   */
  @Bindable
  protected Object mViewModel;

  /**
   * Parameters are not in field order; each view must go to the slot named for it, as the subclass
   * passes bindings[5] first for switchAutoPlay.
   */
  protected LyActivityVoiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CompoundButton switchAutoPlay, View layoutAutoVoicePlay, CompoundButton radioEveryDay, CompoundButton radioEveryTime, CompoundButton switchTimingPlay, View layoutVoiceTiming, TextView textPlayTime, TextView textRepeatTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchAutoPlay = switchAutoPlay;
    this.radioEveryDay = radioEveryDay;
    this.radioEveryTime = radioEveryTime;
    this.switchTimingPlay = switchTimingPlay;
    this.layoutAutoVoicePlay = layoutAutoVoicePlay;
    this.layoutVoiceTiming = layoutVoiceTiming;
    this.textPlayTime = textPlayTime;
    this.textRepeatTime = textRepeatTime;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LyActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the optional parent with the default binding component and returns the binding
    // made for the layout.
    return ViewDataBinding.<LyActivityVoiceSettingBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_voice_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityVoiceSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout; the cast assumes it is one.
    return (LyActivityVoiceSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_voice_setting);
  }
}
