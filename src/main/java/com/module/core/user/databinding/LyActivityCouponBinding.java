/*
 * Holds typed references to the three id-tagged views of ly_activity_coupon, set once by a
 * subclass through the protected constructor. Instances come from inflating the layout or from
 * binding an existing root, and both routes run through the data binding base class.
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

/** Binding for ly_activity_coupon. */
public abstract class LyActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final View noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  protected LyActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout commonTitleLayout, View noDataLayout, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static LyActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. With attachToRoot false, the caller must attach the
    // returned root.
    return ViewDataBinding.<LyActivityCouponBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  public static LyActivityCouponBinding bind(@NonNull View view) {
    // The layout id lets the base mapper verify that view came from ly_activity_coupon.
    return (LyActivityCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_coupon);
  }
}
