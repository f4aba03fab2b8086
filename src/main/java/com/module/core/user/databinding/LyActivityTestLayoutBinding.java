/*
 * Wraps ly_activity_test_layout, which exposes no views or variables; only the root is reachable,
 * through getRoot from ViewDataBinding. inflate builds the tree and the binding together, while
 * bind works on an existing view.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_test_layout. */
public abstract class LyActivityTestLayoutBinding extends ViewDataBinding {
  /**
   * Only passes its arguments through to ViewDataBinding, as there are no fields to set.
   */
  protected LyActivityTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityTestLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_test_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the caller adds the root view.
   */
  @NonNull
  public static LyActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast holds only for a view inflated from ly_activity_test_layout.
   */
  public static LyActivityTestLayoutBinding bind(@NonNull View view) {
    return (LyActivityTestLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_test_layout);
  }
}
