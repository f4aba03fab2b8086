/*
 * Abstract data binding for the ly_activity_add_city2 layout, with no view fields. Both inflate
 * overloads go through inflateInternal with the default binding component, and bind attaches a
 * binding to a view already inflated from this layout.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_add_city2. */
public abstract class LyActivityAddCity2Binding extends ViewDataBinding {
  protected LyActivityAddCity2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityAddCity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityAddCity2Binding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_add_city2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityAddCity2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no parent for layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  public static LyActivityAddCity2Binding bind(@NonNull View view) {
    // The cast holds only when the view is the root of ly_activity_add_city2.
    return (LyActivityAddCity2Binding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_add_city2);
  }
}
