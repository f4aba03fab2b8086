/*
 * Builds the binding for ly_activity_voice_play_detail from an inflated root. The public
 * constructor gathers the sixteen id-tagged views into one array, and the private one casts each
 * slot and hands the views to the superclass; the overrides report no variables, observed fields
 * or pending work, and executeBindings sets nothing.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import com.module.voicebroadcast.mvp.ui.vm.LyVoiceViewModel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binds the views of ly_activity_voice_play_detail by id; its variables are only stored. */
public class LyActivityVoicePlayDetailBindingImpl extends LyActivityVoicePlayDetailBinding {
  /**
   * Maps each view id to its slot in the bindings array, numbered 1 to 16; no id takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyberia.sky.R.id.bottom_frame_view, 1);
    sViewsWithIds.put(com.cyberia.sky.R.id.icon_back, 2);
    sViewsWithIds.put(com.cyberia.sky.R.id.image_play, 3);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_ad_container, 4);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_black_position, 5);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_content, 6);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_news, 7);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_play_top, 8);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_recyclerview_news, 9);
    sViewsWithIds.put(com.cyberia.sky.R.id.layout_root, 10);
    sViewsWithIds.put(com.cyberia.sky.R.id.scrollView, 11);
    sViewsWithIds.put(com.cyberia.sky.R.id.skycon_flyt, 12);
    sViewsWithIds.put(com.cyberia.sky.R.id.text_cover, 13);
    sViewsWithIds.put(com.cyberia.sky.R.id.text_title, 14);
    sViewsWithIds.put(com.cyberia.sky.R.id.view_bottom_margin, 15);
    sViewsWithIds.put(com.cyberia.sky.R.id.weather_container, 16);
  }

  public LyActivityVoicePlayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the array size: slots 1 to 16 for the mapped ids plus slot 0. Each slot's cast in the
    // private constructor must match the view type the layout declares under that id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private LyActivityVoicePlayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observable local fields; the casts follow the superclass's parameter
    // order, from bindings[1] as ImageView to bindings[16] as FrameLayout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (FrameLayout) bindings[4], (FrameLayout) bindings[5], (ConstraintLayout) bindings[6], (LinearLayoutCompat) bindings[7], (ConstraintLayout) bindings[8], (RecyclerView) bindings[9], (ConstraintLayout) bindings[10], (NestedScrollView) bindings[11], (FrameLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (View) bindings[15], (FrameLayout) bindings[16]);
    // Tags the root with this binding so a later lookup on that view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable LyVoiceViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so nothing counts as waiting to bind after invalidateAll or setViewModel.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no id, BR.voicePlayActivity included; a value passed this way is dropped and false
    // comes back.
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
