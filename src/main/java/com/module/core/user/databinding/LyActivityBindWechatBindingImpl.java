/*
 * Finds the seven views of ly_activity_bind_wechat by resource id in one walk of the view tree and
 * hands them to the parent constructor, with no observed fields. Every binding hook here does
 * nothing or returns false, so the views change only through code that uses the public fields
 * directly.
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
import com.comm.widget.title.CommonTitleLayout;

/** Binds the views of ly_activity_bind_wechat by id; its variables are only stored. */
public class LyActivityBindWechatBindingImpl extends LyActivityBindWechatBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot in the array that mapBindings fills. Slots 1 to 7 line up with the
    // casts in the private constructor, and slot 0 is not read.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.commonTitleLayout, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_loading_clyt, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_loading_icon, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_protocal_checkbox, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_protocal_desc, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.login_wx_login_rlyt, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.tvText1, 7);
  }

  public LyActivityBindWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array length: seven mapped views plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LyActivityBindWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class differs from the cast throws ClassCastException here, and an id absent
    // from the layout passes null. The 0 means the base tracks no observable fields.
    super(bindingComponent, root, 0, (CommonTitleLayout) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7]);
    // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns this
    // object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Schedules a binding pass through the base class; because executeBindings is empty, that pass
    // alters no view.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so every call reports false and stores nothing.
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
