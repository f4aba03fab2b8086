/*
 * Declares the data-binding type for the ly_fragment_webview layout. It exposes the layout's
 * FrameLayout and offers static inflate and bind factories that pass the work to ViewDataBinding
 * with the default binding component.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_fragment_webview. */
public abstract class LyFragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webviewLlyt;

  /**
   * Subclasses pass in the FrameLayout they found, and the other arguments go unchanged to
   * ViewDataBinding.
   */
  protected LyFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout webviewLlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewLlyt = webviewLlyt;
  }

  @NonNull
  public static LyFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyFragmentWebviewBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_fragment_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  public static LyFragmentWebviewBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from ly_fragment_webview.
    return (LyFragmentWebviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_fragment_webview);
  }
}
