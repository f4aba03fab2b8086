/*
 * Concrete binding for ly_layout_phone_pay_ticket_pay2 that only ties itself to its root view. It
 * has no mapped views, no observable fields, no accepted variables, and an empty binding pass.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_layout_phone_pay_ticket_pay2 by id; its variables are only stored. */
public class LyLayoutPhonePayTicketPay2BindingImpl extends LyLayoutPhonePayTicketPay2Binding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // An empty map, so mapBindings finds no views by id.
    sViewsWithIds = new SparseIntArray();
  }

  public LyLayoutPhonePayTicketPay2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array, but the private constructor ignores it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private LyLayoutPhonePayTicketPay2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Tags the root so this binding can be retrieved from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since nothing is ever marked pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
