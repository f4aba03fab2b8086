/*
 * Abstract data binding for ly_activity_appraise_center with one exposed view, the FrameLayout
 * appraiseWebviewLlyt. Its static methods inflate the layout together with its binding or bind a
 * view already inflated from it, resolving the concrete class via DataBindingUtil's default
 * component.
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

/** Binding for ly_activity_appraise_center. */
public abstract class LyActivityAppraiseCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appraiseWebviewLlyt;

  /**
   * Stores the FrameLayout a subclass passes in; the field is final, so it stays fixed for the
   * binding's life.
   */
  protected LyActivityAppraiseCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout appraiseWebviewLlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appraiseWebviewLlyt = appraiseWebviewLlyt;
  }

  @NonNull
  public static LyActivityAppraiseCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the inflated view.
    return ViewDataBinding.<LyActivityAppraiseCenterBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_appraise_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityAppraiseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityAppraiseCenterBinding bind(@NonNull View view) {
    return (LyActivityAppraiseCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_appraise_center);
  }
}
