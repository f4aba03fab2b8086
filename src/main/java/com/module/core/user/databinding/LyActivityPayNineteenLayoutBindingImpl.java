/*
 * Maps the eight id-tagged views of ly_activity_pay_nineteen_layout into an array and hands them,
 * cast, to the abstract binding. Construction runs in this order: the public constructor,
 * mapBindings over a nine-slot array, the private constructor's casts, the root tag, and a queued
 * rebind. That rebind ends in an empty executeBindings.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_pay_nineteen_layout by id; its variables are only stored. */
public class LyActivityPayNineteenLayoutBindingImpl extends LyActivityPayNineteenLayoutBinding {
  /**
   * Id-to-slot table in which each slot from 1 to 8 appears once, so no two ids share a slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.pay_nineteen_commontitle, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.pay_nineteen_recyclerview, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycoupon_endtime_millisecond, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycoupon_endtime_minute, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycoupon_endtime_second, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycoupon_alipay_rlyt, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycoupon_wechat_rlyt, 7);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycoupon_now_pay, 8);
  }

  public LyActivityPayNineteenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: eight ids plus the unused slot 0. Each id added to the table needs a new slot
    // number and a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private LyActivityPayNineteenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 4 and 5 are all TextViews, so a mix-up among them in this order would be caught by
    // neither the cast nor the compiler.
    super(bindingComponent, root, 0, (CommonTitleLayout) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[8]);
    // Lets a later bind on this same root return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since nothing is ever left to bind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False for any id: this layout accepts no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so the queued rebind leaves all eight views as inflated.
   */
  @Override
  protected void executeBindings() {
  }
}
