/*
 * Binds ly_activity_test_layout, a layout with no id-mapped views. mapBindings runs over an empty
 * table, the root is tagged, and a rebind is queued that sets nothing.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_test_layout by id; its variables are only stored. */
public class LyActivityTestLayoutBindingImpl extends LyActivityTestLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty, so mapBindings places no view in any id slot.
    sViewsWithIds = new SparseIntArray();
  }

  public LyActivityTestLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, for slot 0 only, and the resulting array is never read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private LyActivityTestLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The mapped array is ignored; only the root and a local field count of 0 reach the base
    // class.
    super(bindingComponent, root, 0);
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
    // Every variable id is rejected.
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
