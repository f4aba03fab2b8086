/*
 * Abstract data binding type for ly_layout_phone_pay_ticket_pay2. It supplies factories to inflate
 * the layout or bind an existing view from it, each resolving the binding through the layout id
 * and the default DataBindingComponent.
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

/** Binding for ly_layout_phone_pay_ticket_pay2. */
public abstract class LyLayoutPhonePayTicketPay2Binding extends ViewDataBinding {
  protected LyLayoutPhonePayTicketPay2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LyLayoutPhonePayTicketPay2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build layout params for the inflated view.
    return ViewDataBinding.<LyLayoutPhonePayTicketPay2Binding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyLayoutPhonePayTicketPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static LyLayoutPhonePayTicketPay2Binding bind(@NonNull View view) {
    // The cast assumes the lookup for this layout id returns this type.
    return (LyLayoutPhonePayTicketPay2Binding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay2);
  }
}
