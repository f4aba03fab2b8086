/*
 * Declares the binding for ly_voice_layout_item_repeat: the textDate view plus two bindable slots,
 * a click listener and a time entry, both typed Object. The subclass shows the entry's name and
 * selected state on textDate and wires a tap that passes the entry to the listener only when both
 * have the types it expects.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_voice_layout_item_repeat. */
public abstract class LyVoiceLayoutItemRepeatBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDate;

  @Bindable
  protected Object mOnClickListener;

  /**
   * Read again at each tap, so an entry set after the listener still reaches the click.
   */
  @Bindable
  protected Object mTimeEntity;

  protected LyVoiceLayoutItemRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setTimeEntity(@Nullable Object timeEntity);

  @Nullable
  public Object getTimeEntity() {
    return mTimeEntity;
  }

  @NonNull
  public static LyVoiceLayoutItemRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the optional parent with the default binding component.
    return ViewDataBinding.<LyVoiceLayoutItemRepeatBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_voice_layout_item_repeat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyVoiceLayoutItemRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyVoiceLayoutItemRepeatBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (LyVoiceLayoutItemRepeatBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_voice_layout_item_repeat);
  }
}
