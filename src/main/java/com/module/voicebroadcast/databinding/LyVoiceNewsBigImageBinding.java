/*
 * Declares the binding for ly_voice_news_big_image, with no id-mapped views and two bindable
 * slots, a click listener and a data bean, both typed Object. It is created by inflating the
 * layout or binding an existing view, and the subclass's setters keep the values without touching
 * any view.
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

/** Binding for ly_voice_news_big_image. */
public abstract class LyVoiceNewsBigImageBinding extends ViewDataBinding {
  /**
   * Any object is accepted; nothing here checks its type.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected Object mDataBean;

  protected LyVoiceNewsBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setDataBean(@Nullable Object dataBean);

  @Nullable
  public Object getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static LyVoiceNewsBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the optional parent with the default binding component.
    return ViewDataBinding.<LyVoiceNewsBigImageBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_voice_news_big_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyVoiceNewsBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyVoiceNewsBigImageBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from ly_voice_news_big_image.
    return (LyVoiceNewsBigImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_voice_news_big_image);
  }
}
