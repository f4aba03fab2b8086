/*
 * Declares the binding for ly_voice_remind_switch, which keeps no views or variables, and creates
 * it by inflating the layout or binding an existing view through the data binding library.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_voice_remind_switch. */
public abstract class LyVoiceRemindSwitchBinding extends ViewDataBinding {
  protected LyVoiceRemindSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyVoiceRemindSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the optional parent with the default binding component.
    return ViewDataBinding.<LyVoiceRemindSwitchBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_voice_remind_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyVoiceRemindSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static LyVoiceRemindSwitchBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from ly_voice_remind_switch.
    return (LyVoiceRemindSwitchBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_voice_remind_switch);
  }
}
