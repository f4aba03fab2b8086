/*
 * Abstract data binding type for ly_layout_phone_pay_ticket_pay. Its static factories inflate the
 * layout or bind a view already made from it, both through the default DataBindingComponent and
 * this layout's id.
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

/** Binding for ly_layout_phone_pay_ticket_pay. */
public abstract class LyLayoutPhonePayTicketPayBinding extends ViewDataBinding {
  protected LyLayoutPhonePayTicketPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyLayoutPhonePayTicketPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<LyLayoutPhonePayTicketPayBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyLayoutPhonePayTicketPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  public static LyLayoutPhonePayTicketPayBinding bind(@NonNull View view) {
    // The cast relies on the view being inflated from this layout.
    return (LyLayoutPhonePayTicketPayBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay);
  }
}
