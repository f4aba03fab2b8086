/*
 * Finds the four account views by id in one scan of the root and hands them to the base class. It
 * then requests a rebind, which does nothing because there are no variables or expressions.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.comm.widget.title.CommonTitleLayout;

/** Binds the views of ly_activity_account_layout by id; its variables are only stored. */
public class LyActivityAccountLayoutBindingImpl extends LyActivityAccountLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array. Slot 0 is left for the root, so the table ends
    // at 4 and mapBindings is asked for 5 slots.
    sViewsWithIds.put(com.cyberia.sky.R.id.account_common_avatar, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.account_common_exit, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.account_common_nickname, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.account_common_title, 4);
  }

  public LyActivityAccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LyActivityAccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast by their number, so changing a slot in the table without changing this line
    // hands the wrong view to a field.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (TextView) bindings[3], (CommonTitleLayout) bindings[4]);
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
