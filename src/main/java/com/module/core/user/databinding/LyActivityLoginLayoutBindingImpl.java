/*
 * Collects the nine views of ly_activity_login_layout by id in one tree walk and passes them to
 * the parent constructor in slot order. Every binding hook does nothing or returns false, so the
 * views change only through the public fields.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_login_layout by id; its variables are only stored. */
public class LyActivityLoginLayoutBindingImpl extends LyActivityLoginLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 match the cast indices in the private constructor. For example,
    // login_loading_clyt sits in slot 3 and is cast to ConstraintLayout.
    sViewsWithIds.put(com.cyberia.sky.R.id.login_app_back, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_app_icon, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_loading_clyt, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_loading_icon, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_protocal_checkbox, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_protocal_desc, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_slogan_tips, 7);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_wx_login_desc, 8);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_wx_login_rlyt, 9);
  }

  public LyActivityLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array length: nine views plus the unused slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private LyActivityLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another class throws ClassCastException here; an id absent from the layout passes
    // null.
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[9]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The scheduled pass calls the empty executeBindings, so no view is touched.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id with false.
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
