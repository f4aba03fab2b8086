/*
 * Finds the nineteen id-tagged views of the pay-center layout and hands them, each cast to its
 * widget type, to the abstract binding's constructor. The public constructor runs mapBindings with
 * sViewsWithIds to fill an array by slot number. The private constructor then unpacks that array,
 * tags the root and queues a rebind. The rebind sets nothing, because no variables or observable
 * fields are declared.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;

/** Binds the views of ly_activity_pay_center_layout by id; its variables are only stored. */
public class LyActivityPayCenterLayoutBindingImpl extends LyActivityPayCenterLayoutBinding {
  /**
   * Maps each view id in the layout to its slot in the array that mapBindings returns. Slots run
   * from 1 to 19, and slot 0 is never read by the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.btn_coupon_receive, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.btn_enable_pay, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_banner, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_commontitle, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_feedback, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_phone_clyt, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_phone_et, 7);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_phone_tips, 8);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_price_recyclerview, 9);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_rule_tips, 10);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_ticket_recyclerview, 11);
    sViewsWithIds.put(com.cyberia.sky.R.id.rl_coupon_exist, 12);
    sViewsWithIds.put(com.cyberia.sky.R.id.rl_coupon_nothing, 13);
    sViewsWithIds.put(com.cyberia.sky.R.id.rl_coupon_receive, 14);
    sViewsWithIds.put(com.cyberia.sky.R.id.tv_coupon_exist, 15);
    sViewsWithIds.put(com.cyberia.sky.R.id.tv_coupon_num, 16);
    sViewsWithIds.put(com.cyberia.sky.R.id.tv_coupon_receive, 17);
    sViewsWithIds.put(com.cyberia.sky.R.id.tvPrice, 18);
    sViewsWithIds.put(com.cyberia.sky.R.id.tv_price_origin, 19);
  }

  public LyActivityPayCenterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 20 covers slots 0 through 19, so any slot added to the table above must stay below
    // this count. The null argument means no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private LyActivityPayCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the slot numbers in the table, so slot 7 becomes the EditText. A view of
    // another type under that id throws ClassCastException here. An id absent from the inflated
    // tree leaves its slot null, and casting null does not throw, so that field receives null.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (android.widget.FrameLayout) bindings[3], (CommonTitleLayout) bindings[4], (View) bindings[5], (ConstraintLayout) bindings[6], (EditText) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[11], (RelativeLayout) bindings[12], (RelativeLayout) bindings[13], (RelativeLayout) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19]);
    // Tags the root with this binding so that a later bind on the same view returns this instance
    // instead of mapping the tree again.
    setRootTag(root);
    // Called last, so every field is set before a rebind is queued.
    invalidateAll();
  }

  /**
   * Only schedules a rebind; because executeBindings is empty, the pass changes no view.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  /**
   * Always false, as no variable or field can become dirty.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Returns false for every id, so no variable is accepted by this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * No observables are registered (the local field count is 0), so there is never a change to
   * report.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The body is empty because no view here carries a binding expression, so a rebind does nothing.
   */
  @Override
  protected void executeBindings() {
  }
}
