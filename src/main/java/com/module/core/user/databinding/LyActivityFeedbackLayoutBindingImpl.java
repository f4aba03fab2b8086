/*
 * Finds the five id-tagged views of ly_activity_feedback_layout in one walk of the tree and passes
 * them, cast, to the parent constructor. There are no variables or observed fields, so every
 * binding pass leaves the views unchanged.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.comm.widget.title.CommonTitleLayout;

/** Binds the views of ly_activity_feedback_layout by id; its variables are only stored. */
public class LyActivityFeedbackLayoutBindingImpl extends LyActivityFeedbackLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 feed the cast indices in the private constructor in the same order; slot 0 is
    // not used.
    sViewsWithIds.put(com.cyberia.sky.R.id.feedback_commontitle, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.feedback_how_pay, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.feedback_money, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.feedback_no_want, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.feedback_price, 5);
  }

  public LyActivityFeedbackLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length: five views plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private LyActivityFeedbackLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A wrong view class throws ClassCastException here; a missing id gives null.
    super(bindingComponent, root, 0, (CommonTitleLayout) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (TextView) bindings[5]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Schedules a pass through the base class that runs the empty executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable id and returns false for each one.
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
