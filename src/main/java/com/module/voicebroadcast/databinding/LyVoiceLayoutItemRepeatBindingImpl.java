package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_voice_layout_item_repeat by id; the day entry sets its text, state and click. */
public class LyVoiceLayoutItemRepeatBindingImpl extends LyVoiceLayoutItemRepeatBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.textDate, 1);
  }

  public LyVoiceLayoutItemRepeatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LyVoiceLayoutItemRepeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]); // the day text is the row itself (the list sets its margins)
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setOnClickListener(@Nullable Object onClickListener) {
    this.mOnClickListener = onClickListener;
    // the layout's click expression: a tap on the day hands its entry to the listener
    textDate.setOnClickListener(v -> {
      if (mOnClickListener instanceof unnamed.TimeClickHolder && mTimeEntity instanceof unnamed.TimeEntity) {
        ((unnamed.TimeClickHolder) mOnClickListener).onTimeClicked((unnamed.TimeEntity) mTimeEntity);
      }
    });
  }

  @Override
  public void setTimeEntity(@Nullable Object timeEntity) {
    this.mTimeEntity = timeEntity;
    // the layout's text and state expressions: the day's name, selected when chosen
    if (timeEntity instanceof unnamed.TimeEntity) {
      textDate.setText(((unnamed.TimeEntity) timeEntity).getDisplayName());
      textDate.setSelected(((unnamed.TimeEntity) timeEntity).isSelected());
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
