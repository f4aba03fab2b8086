/*
 * Finds the title bar, indicator and pager of ly_activity_appwidget_setting in one pass over the
 * view tree and hands them to the base binding. sViewsWithIds gives each id its slot in the
 * bindings array, and the private constructor casts slots 1 to 3 in that order. No variables are
 * declared, so rebinding has nothing to write.
 */
package com.dallelor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.comm.widget.title.CommonTitleLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binds the views of ly_activity_appwidget_setting by id; its variables are only stored. */
public class LyActivityAppwidgetSettingBindingImpl extends LyActivityAppwidgetSettingBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.commonTitleLayout, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.magic_indicator, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.view_pager, 3);
  }

  public LyActivityAppwidgetSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A length of 4 covers the highest slot, 3; slot 0 is not read here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LyActivityAppwidgetSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0, (CommonTitleLayout) bindings[1], (MagicIndicator) bindings[2], (ViewPager) bindings[3]);
    // Tags the root with this binding, then requestRebind schedules executeBindings, which here
    // does nothing.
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
    // No variable id is accepted, so every call returns false and nothing is stored.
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
