/*
 * Maps the twenty-two view ids of ly_activity_master to slots 1 to 22 of the array that
 * mapBindings fills in one walk of the view tree. The constructor then casts each slot to its
 * declared type and passes them in slot order to the base class. No variables are declared, so
 * rebinding writes nothing.
 */
package com.dallelor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** Binds the views of ly_activity_master by id; its variables are only stored. */
public class LyActivityMasterBindingImpl extends LyActivityMasterBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the base constructor's parameter order; slot 1 is the container and slot
    // 22 the constraint group passed last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.master_container, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_count, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_date, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_day, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_festival, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_focus, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_holiday, 7);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_ji_textview, 8);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_lunar, 9);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_next_clyt, 10);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_next_img1, 11);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_next_timer, 12);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_time, 13);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_weather_address, 14);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_weather_clyt, 15);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_weather_desc, 16);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_weather_location, 17);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_weather_skycon, 18);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_week, 19);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_welcome, 20);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_yi_textview, 21);
    sViewsWithIds.put(com.cyberia.sky.R.id.master_yiji_clyt, 22);
  }

  public LyActivityMasterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A length of 23 covers the highest slot, 22; slot 0 is not read here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private LyActivityMasterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 11, 17 and 20 are cast to plain View, matching their field types, while every other
    // cast needs the view in the layout to have that exact type or a subtype.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[10], (View) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[15], (TextView) bindings[16], (View) bindings[17], (ImageView) bindings[18], (TextView) bindings[19], (View) bindings[20], (TextView) bindings[21], (ConstraintLayout) bindings[22]);
    setRootTag(root);
    // requestRebind schedules executeBindings, which is empty, so the views keep what the layout
    // set.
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
    // Every variable id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Has no expressions to evaluate, so pending rebinds finish without touching any view.
   */
  @Override
  protected void executeBindings() {
  }
}
