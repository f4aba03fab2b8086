/*
 * Finds the title bar and the list of ly_activity_pay_nineteen_layout_old by id and passes them to
 * the abstract binding. The public constructor fills a three-slot array. The private constructor
 * casts slots 1 and 2, tags the root and queues a rebind that has nothing to bind.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;

/** Binds the views of ly_activity_pay_nineteen_layout_old by id; its variables are only stored. */
public class LyActivityPayNineteenLayoutOldBindingImpl extends LyActivityPayNineteenLayoutOldBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Uses the same ids as the newer nineteen layout, mapped to the same slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.pay_nineteen_commontitle, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.pay_nineteen_recyclerview, 2);
  }

  public LyActivityPayNineteenLayoutOldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LyActivityPayNineteenLayoutOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An id missing from the inflated tree leaves its slot null, so that field would be null
    // despite @NonNull.
    super(bindingComponent, root, 0, (CommonTitleLayout) bindings[1], (RecyclerView) bindings[2]);
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // False for any id, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is bound, so invalidateAll has no visible effect.
   */
  @Override
  protected void executeBindings() {
  }
}
