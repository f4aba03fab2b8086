/*
 * Finds the six id-tagged views of ly_activity_pay_paid_card and passes them, cast, to the
 * abstract binding. Construction runs mapBindings into a seven-slot array and unpacks slots 1
 * through 6. It then tags the root for later lookup and queues a rebind whose executeBindings is
 * empty.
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

/** Binds the views of ly_activity_pay_paid_card by id; its variables are only stored. */
public class LyActivityPayPaidCardBindingImpl extends LyActivityPayPaidCardBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.btn_pay, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.ctl, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.ivBg, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.ivWeixin, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.rlAlipay, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.rlWeixin, 6);
  }

  public LyActivityPayPaidCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: six ids plus slot 0, which the private constructor never reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LyActivityPayPaidCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 3 holds the view with id ivBg, which is cast to ImageView and stored as
    // ivBg. If a view's real type does not match its cast, ClassCastException is thrown here.
    super(bindingComponent, root, 0, (View) bindings[1], (CommonTitleLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Schedules a rebind only; no view changes, because executeBindings does nothing.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every change notice is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
