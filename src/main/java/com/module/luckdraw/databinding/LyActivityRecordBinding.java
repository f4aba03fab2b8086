/*
 * Abstract data binding for the record layout, holding its FrameLayout recordWebviewLlyt. The
 * single-argument inflate delegates to the three-argument one with no parent. bind attaches a
 * binding to a view already inflated from ly_activity_record, and all three paths use the app's
 * default DataBindingComponent.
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

/** Binding for ly_activity_record. */
public abstract class LyActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout recordWebviewLlyt;

  protected LyActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout recordWebviewLlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already found by id and cast by the subclass constructor.
    this.recordWebviewLlyt = recordWebviewLlyt;
  }

  @NonNull
  public static LyActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityRecordBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout's root params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static LyActivityRecordBinding bind(@NonNull View view) {
    return (LyActivityRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_record);
  }
}
