/*
 * Abstract data binding for the product-detail layout, whose only bound view is the FrameLayout
 * awardWebviewLlyt, set once in the constructor. inflate and bind both resolve the concrete
 * binding through ViewDataBinding, using the app's default DataBindingComponent and the
 * ly_activity_product_detail layout id.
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

/** Binding for ly_activity_product_detail. */
public abstract class LyActivityProductDetailBinding extends ViewDataBinding {
  /**
   * Assigned once from the view the subclass maps by id; being final, it cannot be replaced after
   * construction.
   */
  @NonNull
  public final FrameLayout awardWebviewLlyt;

  protected LyActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout awardWebviewLlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardWebviewLlyt = awardWebviewLlyt;
  }

  @NonNull
  public static LyActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded to the inflater; when a parent is given, it decides whether the
    // new root is added to that parent.
    return ViewDataBinding.<LyActivityProductDetailBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_product_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LyActivityProductDetailBinding bind(@NonNull View view) {
    return (LyActivityProductDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_product_detail);
  }
}
