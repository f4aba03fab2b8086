/*
 * Gives typed access to the title bar and RecyclerView of ly_activity_pay_nineteen_layout_old.
 * These have the same field names as in the binding for ly_activity_pay_nineteen_layout, but the
 * two types both extend ViewDataBinding directly and cannot stand in for each other. inflate
 * builds the tree and the binding in one call, and bind wraps a view already inflated from this
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_pay_nineteen_layout_old. */
public abstract class LyActivityPayNineteenLayoutOldBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout payNineteenCommontitle;

  @NonNull
  public final RecyclerView payNineteenRecyclerview;

  /**
   * Both views are stored once, and a local field count of 0 means no observable objects are
   * tracked.
   */
  protected LyActivityPayNineteenLayoutOldBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout payNineteenCommontitle, RecyclerView payNineteenRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payNineteenCommontitle = payNineteenCommontitle;
    this.payNineteenRecyclerview = payNineteenRecyclerview;
  }

  @NonNull
  public static LyActivityPayNineteenLayoutOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityPayNineteenLayoutOldBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout_old, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for no parent and no attach; the caller places the returned root.
   */
  @NonNull
  public static LyActivityPayNineteenLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view's layout is ly_activity_pay_nineteen_layout_old.
   */
  public static LyActivityPayNineteenLayoutOldBinding bind(@NonNull View view) {
    return (LyActivityPayNineteenLayoutOldBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout_old);
  }
}
