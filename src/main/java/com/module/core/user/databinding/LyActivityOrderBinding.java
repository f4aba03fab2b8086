/*
 * Holds typed references to the five id-tagged views of ly_activity_order, including a
 * RecyclerView inside a SmartRefreshLayout from the scwang refresh library. A subclass fills the
 * fields once through the protected constructor. Callers get an instance by inflating the layout
 * or by binding an existing root, and both routes go through the data binding base class.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for ly_activity_order. */
public abstract class LyActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final View feedback;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Arguments are positional; feedback and noDataLayout are both plain View, so swapping them
   * compiles silently.
   */
  protected LyActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout commonTitleLayout, View feedback, View noDataLayout, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.feedback = feedback;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static LyActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; with attachToRoot false, the returned root is not added
    // to the parent.
    return ViewDataBinding.<LyActivityOrderBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes wait until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static LyActivityOrderBinding bind(@NonNull View view) {
    // The base mapper confirms through the layout id that view is a root of ly_activity_order.
    return (LyActivityOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_order);
  }
}
