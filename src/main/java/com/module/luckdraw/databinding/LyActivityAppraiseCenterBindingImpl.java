/*
 * Concrete data binding for the appraise-centre layout. The public constructor has mapBindings
 * gather the root and the view carrying appraise_webview_llyt into a two-slot array, and the
 * private constructor passes slot 1 to the parent as its FrameLayout. The layout has no variables
 * or observed fields, so setVariable, onFieldChange and hasPendingBindings all return false and
 * executeBindings does nothing.
 */
package com.module.luckdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_appraise_center by id; its variables are only stored. */
public class LyActivityAppraiseCenterBindingImpl extends LyActivityAppraiseCenterBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the mapped array holds the root, so the one tagged view goes to slot 1, which is
    // why mapBindings is asked for 2 slots.
    sViewsWithIds.put(com.cyberia.sky.R.id.appraise_webview_llyt, 1);
  }

  public LyActivityAppraiseCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LyActivityAppraiseCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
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
