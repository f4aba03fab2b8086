package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_voice_setting by id; the view model's rows get their clicks. */
public class LyActivityVoiceSettingBindingImpl extends LyActivityVoiceSettingBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_auto_voice_play, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_voice_timing, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.text_play_time, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.text_repeat_time, 4);
  }

  public LyActivityVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LyActivityVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    // the layout's click expressions: the play time and repeat rows open their dialogs
    if (viewModel instanceof com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel) {
      com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel model = (com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel) viewModel;
      textPlayTime.setOnClickListener(v -> model.onPlayTimeClick());
      textRepeatTime.setOnClickListener(v -> model.onSetRepeatTimeClick());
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
