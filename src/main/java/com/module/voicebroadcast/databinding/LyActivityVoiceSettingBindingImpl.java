package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.module.voicebroadcast.mvp.ui.vm.Checked;
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel;

/** Binds the views of ly_activity_voice_setting by id; the view model's rows, switches and auto-play options get their clicks and states. */
public class LyActivityVoiceSettingBindingImpl extends LyActivityVoiceSettingBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_auto_voice_play, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_voice_timing, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.text_play_time, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.text_repeat_time, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.switch_auto_play, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.radio_every_day, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.radio_every_time, 7);
    sViewsWithIds.put(com.cyberia.sky.R.id.switch_timing_play, 8);
  }

  public LyActivityVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private LyActivityVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CompoundButton) bindings[5], (View) bindings[1], (CompoundButton) bindings[6], (CompoundButton) bindings[7],
        (CompoundButton) bindings[8], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    // the layout's click expressions: the play time and repeat rows open their dialogs
    if (viewModel instanceof VoiceSettingViewModel) {
      VoiceSettingViewModel model = (VoiceSettingViewModel) viewModel;
      textPlayTime.setOnClickListener(v -> model.onPlayTimeClick());
      textRepeatTime.setOnClickListener(v -> model.onSetRepeatTimeClick());
      // the switches' checked expressions (isLayoutPlayChecked: 0 auto play, 1 timed play) and the choice's
      // checked ones, set before their listeners; the auto-play rows show while auto play is on
      switchAutoPlay.setChecked(model.isLayoutPlayChecked(0));
      layoutAutoVoicePlay.setVisibility(model.isLayoutPlayChecked(0) ? View.VISIBLE : View.GONE);
      switchTimingPlay.setChecked(model.isLayoutPlayChecked(1));
      radioEveryDay.setChecked(Boolean.TRUE.equals(model.getEveryDayChecked().getValue()));
      radioEveryTime.setChecked(Boolean.TRUE.equals(model.getEveryTimeChecked().getValue()));
      switchAutoPlay.setOnClickListener(v -> model.onTimeChecked(switchAutoPlay.isChecked(), 0));
      switchTimingPlay.setOnClickListener(v -> model.onTimeChecked(switchTimingPlay.isChecked(), 1));
      // an option checked (by a tap, or every day as auto play turns on) becomes the kept choice
      radioEveryDay.setOnCheckedChangeListener((b, checked) -> choose(model, checked, Checked.EveryDay, model.getEveryDayChecked()));
      radioEveryTime.setOnCheckedChangeListener((b, checked) -> choose(model, checked, Checked.EveryTime, model.getEveryTimeChecked()));
    }
  }

  /** onChecked clears the option checked before; the caller sets the new one's flag. */
  private static void choose(VoiceSettingViewModel model, boolean checked, Checked option, MutableLiveData<Boolean> flag) {
    if (checked) {
      model.onChecked(option, false);
      flag.setValue(true);
    }
  }

  /** The layout's LiveData expressions: the switches and options follow the view model's values once an owner is set. */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    if (owner != null && mViewModel instanceof VoiceSettingViewModel) {
      VoiceSettingViewModel model = (VoiceSettingViewModel) mViewModel;
      model.getTimingAutoPlaySwitch().observe(owner, on -> switchAutoPlay.setChecked(Boolean.TRUE.equals(on)));
      model.getTimingPlayChecked().observe(owner, on -> switchTimingPlay.setChecked(Boolean.TRUE.equals(on)));
      model.getEveryDayChecked().observe(owner, on -> radioEveryDay.setChecked(Boolean.TRUE.equals(on)));
      model.getEveryTimeChecked().observe(owner, on -> radioEveryTime.setChecked(Boolean.TRUE.equals(on)));
    }
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
