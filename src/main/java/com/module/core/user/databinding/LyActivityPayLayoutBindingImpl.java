/*
 * Finds the two row views of ly_activity_pay_layout by id and supplies them to the abstract
 * binding. The public constructor maps the tree into a three-slot array. The private constructor
 * casts slots 1 and 2, tags the root and queues a rebind that sets nothing.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_pay_layout by id; its variables are only stored. */
public class LyActivityPayLayoutBindingImpl extends LyActivityPayLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.pay_alipay_rlyt, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.pay_wxpay_rlyt, 2);
  }

  public LyActivityPayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 3 covers the two id slots plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LyActivityPayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes to payAlipayRlyt and slot 2 to payWxpayRlyt, matching the table above. A view
    // that is not a RelativeLayout throws at its cast.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
    setRootTag(root);
    // Runs after the root tag; the rebind it queues finds nothing to apply.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Rejects every variable id by returning false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The body is empty, so requestRebind has nothing to apply.
   */
  @Override
  protected void executeBindings() {
  }
}
