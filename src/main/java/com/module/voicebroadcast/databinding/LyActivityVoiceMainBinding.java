/*
 * Base binding for the voice main layout. It holds the layout's single Button and the
 * LyVoicePlayActivity variable, while the concrete subclass supplies setVoicePlayActivity and the
 * binding logic. Every inflate overload ends in inflateInternal with this layout's id. The bind
 * overloads go through the registered mappers, where DataBinderMapperImpl checks the view's tag
 * before it builds the implementation.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.voicebroadcast.mvp.ui.activity.LyVoicePlayActivity;

public abstract class LyActivityVoiceMainBinding extends ViewDataBinding {
  @NonNull
  public final Button click;

  /**
   * Set through setVoicePlayActivity, which also marks the change dirty, and read by the
   * subclass's click callback.
   */
  @Bindable
  public LyVoicePlayActivity mVoicePlayActivity;

  public LyActivityVoiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button click) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click = click;
  }

  public abstract void setVoicePlayActivity(@Nullable LyVoicePlayActivity voicePlayActivity);

  @Nullable
  public LyVoicePlayActivity getVoicePlayActivity() {
    return mVoicePlayActivity;
  }

  /**
   * Overloads that take no component use DataBindingUtil's default component and delegate to the
   * deprecated variants below.
   */
  @NonNull
  public static LyActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LyActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyActivityVoiceMainBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_voice_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LyActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated unattached, and the caller
    // has to add it to a hierarchy.
    return ViewDataBinding.<LyActivityVoiceMainBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_voice_main, null, false, component);
  }

  public static LyActivityVoiceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyActivityVoiceMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, once the tag matches, DataBinderMapperImpl returns the voice main
    // implementation for this layout id. A missing or wrong tag throws there instead.
    return (LyActivityVoiceMainBinding)bind(component, view, com.cyberia.sky.R.layout.ly_activity_voice_main);
  }
}
