/*
 * Collects the seven views of ly_activity_complain_layout by id in a single tree walk and passes
 * them, cast to their declared types, to the parent constructor. No variables or observable fields
 * are handled, so every rebind leaves the views as they are.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.comm.widget.title.CommonTitleLayout;

/** Binds the views of ly_activity_complain_layout by id; its variables are only stored. */
public class LyActivityComplainLayoutBindingImpl extends LyActivityComplainLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The values 1 to 7 are array slots that mapBindings fills. They must match the cast indices
    // in the private constructor, where complain_phone_ok at slot 2 becomes a plain View.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.complain_phone_et, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.complain_phone_ok, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.complain_questtype_et, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.complain_questtype_login, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.complain_questtype_order, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.complain_questtype_pay, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.paycenter_commontitle, 7);
  }

  public LyActivityComplainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 8 covers the seven mapped views plus an unused slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LyActivityComplainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A type mismatch between a layout view and its cast throws ClassCastException during
    // construction, and a missing id yields null.
    super(bindingComponent, root, 0, (EditText) bindings[1], (View) bindings[2], (EditText) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (CommonTitleLayout) bindings[7]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only schedules a pass through the base class; executeBindings is empty, so nothing in the
    // views is updated.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id by returning false.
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
