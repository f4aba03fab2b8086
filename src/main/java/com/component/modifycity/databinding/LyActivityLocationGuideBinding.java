/*
 * Abstract data binding for the ly_activity_location_guide layout, with no view fields. inflate
 * creates it through inflateInternal and the default binding component. bind does the same for an
 * existing view of this layout.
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

/** Binding for ly_activity_location_guide. */
public abstract class LyActivityLocationGuideBinding extends ViewDataBinding {
  protected LyActivityLocationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The field count passed up by the subclass is 0, because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyActivityLocationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the layout id so the library builds the matching binding subclass for it.
    return ViewDataBinding.<LyActivityLocationGuideBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_location_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLocationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  public static LyActivityLocationGuideBinding bind(@NonNull View view) {
    // The view must be the root of ly_activity_location_guide, or the cast throws.
    return (LyActivityLocationGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_location_guide);
  }
}
