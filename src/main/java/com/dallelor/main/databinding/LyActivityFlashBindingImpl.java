/*
 * Maps the four ids of ly_activity_flash to slots 1 to 4 of the bindings array that mapBindings
 * fills from the view tree, and casts those slots into the base constructor in the same order. The
 * binding declares no variables and writes nothing on rebind.
 */
package com.dallelor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_flash by id; its variables are only stored. */
public class LyActivityFlashBindingImpl extends LyActivityFlashBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the indices read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.fl_ads_layout, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.iv_default_splash, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.splash_container, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.iv_splash_bg, 4);
  }

  public LyActivityFlashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A length of 5 covers slots 1 to 4; slot 0 is not read here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LyActivityFlashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[3], (ImageView) bindings[4]);
    setRootTag(root);
    // requestRebind schedules executeBindings, which is empty here, so this only satisfies the
    // rebind cycle.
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
    // Rejects every variable id.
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
