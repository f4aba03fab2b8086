/*
 * Maps the eight id-tagged views of ly_activity_paid_card_pay_fail into an array in one tree walk
 * and passes them, cast, to the parent constructor. Every hook is empty or returns false, so the
 * views are changed only through the public fields.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.comm.widget.title.CommonTitleLayout;

/** Binds the views of ly_activity_paid_card_pay_fail by id; its variables are only stored. */
public class LyActivityPaidCardPayFailBindingImpl extends LyActivityPaidCardPayFailBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 match the cast indices in the private constructor. For example, v_title in slot
    // 7 is cast to CommonTitleLayout.
    sViewsWithIds.put(com.cyberia.sky.R.id.ivAlipay, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.ivWeixin, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.line1, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.rlAlipay, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.rlWeixin, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.v_repay, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.v_title, 7);
    sViewsWithIds.put(com.cyberia.sky.R.id.v_to_order, 8);
  }

  public LyActivityPaidCardPayFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array length: eight views plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private LyActivityPaidCardPayFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of the wrong class throws ClassCastException; an id absent from the layout gives
    // null.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (View) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (View) bindings[6], (CommonTitleLayout) bindings[7], (View) bindings[8]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Schedules a pass that runs the empty executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variable id and keeps nothing.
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
