/*
 * Abstract data binding for ly_activity_announcement exposing one view, the FrameLayout
 * awardWebviewLlyt. Its static methods inflate the layout with its binding or bind a view already
 * inflated from it, through DataBindingUtil's default component.
 */
package com.module.luckdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_announcement. */
public abstract class LyActivityAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout awardWebviewLlyt;

  /**
   * The subclass passes the FrameLayout it pulled from its mapped bindings.
   */
  protected LyActivityAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout awardWebviewLlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardWebviewLlyt = awardWebviewLlyt;
  }

  @NonNull
  public static LyActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityAnnouncementBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_announcement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached.
    return inflate(inflater, null, false);
  }

  public static LyActivityAnnouncementBinding bind(@NonNull View view) {
    // The view must come from this layout for the cast to hold.
    return (LyActivityAnnouncementBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_announcement);
  }
}
