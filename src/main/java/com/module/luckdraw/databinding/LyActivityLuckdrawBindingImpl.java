/*
 * Concrete binding for the luck-draw layout: mapBindings fills a two-slot array with the root and
 * the activity_webview_llyt view, and the private constructor passes that view on as the
 * FrameLayout field. The layout has no variables or observables, so setVariable and onFieldChange
 * decline every id.
 */
package com.module.luckdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_luckdraw by id; its variables are only stored. */
public class LyActivityLuckdrawBindingImpl extends LyActivityLuckdrawBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.activity_webview_llyt, 1);
  }

  public LyActivityLuckdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LyActivityLuckdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Schedules a rebind through the library; the constructor calls this, but executeBindings is
    // empty, so the pass changes nothing.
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
