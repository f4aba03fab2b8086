/*
 * Finds the five id-tagged views of ly_activity_order in one tree walk and passes them to the
 * parent constructor. With no variables or observed fields, each binding pass leaves the views as
 * they are.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds the views of ly_activity_order by id; its variables are only stored. */
public class LyActivityOrderBindingImpl extends LyActivityOrderBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 line up with the cast indices in the private constructor. smart_refresh_layout
    // in slot 5 must really be a SmartRefreshLayout.
    sViewsWithIds.put(com.cyberia.sky.R.id.commonTitleLayout, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.feedback, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.no_data_layout, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.recyclerview, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.smart_refresh_layout, 5);
  }

  public LyActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length: five views plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private LyActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A mismatched class throws ClassCastException; a missing id passes null.
    super(bindingComponent, root, 0, (CommonTitleLayout) bindings[1], (View) bindings[2], (View) bindings[3], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Schedules a pass through the base class; the empty executeBindings makes it a no-op for the
    // views.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, and each call returns false.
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
