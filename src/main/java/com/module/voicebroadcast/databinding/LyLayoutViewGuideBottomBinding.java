/*
 * Declares the binding for ly_layout_view_guide_bottom, which keeps no views or variables, and
 * creates it by inflating the layout or binding an existing view through the data binding library.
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

/** Binding for ly_layout_view_guide_bottom. */
public abstract class LyLayoutViewGuideBottomBinding extends ViewDataBinding {
  protected LyLayoutViewGuideBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyLayoutViewGuideBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the optional parent with the default binding component.
    return ViewDataBinding.<LyLayoutViewGuideBottomBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_layout_view_guide_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyLayoutViewGuideBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static LyLayoutViewGuideBottomBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from ly_layout_view_guide_bottom.
    return (LyLayoutViewGuideBottomBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_layout_view_guide_bottom);
  }
}
