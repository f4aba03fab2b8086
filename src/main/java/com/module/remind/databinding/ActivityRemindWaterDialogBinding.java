/*
 * Gives typed access to the views of the activity_remind_water_dialog layout. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind on a view tree they
 * already hold. bind looks up each child id in a fixed order. If all are found, it builds the
 * binding in one constructor call; otherwise it throws, naming the first id it could not find. It
 * extends ViewDataBinding but declares no variables, so its data-binding overrides do nothing.
 */
package com.module.remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for activity_remind_water_dialog. */
public final class ActivityRemindWaterDialogBinding extends ViewDataBinding {
  /**
   * Layout root, returned by getRoot. bind casts the view it is given to LinearLayout, so a root
   * of another type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAirQualityDetail;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivTodaySkycon;

  @NonNull
  public final ImageView ivTomorrowSkycon;

  @NonNull
  public final ImageView ivWaterDetail;

  @NonNull
  public final RelativeLayout rlAirQuality;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvAirQualityUpdateTime;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterUpdateTime;

  @NonNull
  public final View vParent;

  @NonNull
  public final View vRoot;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view. The
   * superclass receives a null binding component and the root.
   */
  private ActivityRemindWaterDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAirQualityDetail, @NonNull ImageView ivFinish, @NonNull ImageView ivTodaySkycon, @NonNull ImageView ivTomorrowSkycon, @NonNull ImageView ivWaterDetail, @NonNull RelativeLayout rlAirQuality, @NonNull RelativeLayout rlWater, @NonNull TextView tvAirQuality, @NonNull TextView tvAirQualityUpdateTime, @NonNull TextView tvTodayTemp, @NonNull TextView tvTomorrowTemp, @NonNull TextView tvWater, @NonNull TextView tvWaterUpdateTime, @NonNull View vParent, @NonNull View vRoot) {
    super(null, rootView, 0);
    this.rootView = rootView;
    this.ivAirQualityDetail = ivAirQualityDetail;
    this.ivFinish = ivFinish;
    this.ivTodaySkycon = ivTodaySkycon;
    this.ivTomorrowSkycon = ivTomorrowSkycon;
    this.ivWaterDetail = ivWaterDetail;
    this.rlAirQuality = rlAirQuality;
    this.rlWater = rlWater;
    this.tvAirQuality = tvAirQuality;
    this.tvAirQualityUpdateTime = tvAirQualityUpdateTime;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.tvWater = tvWater;
    this.tvWaterUpdateTime = tvWaterUpdateTime;
    this.vParent = vParent;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindWaterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindWaterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the parent only supplies the root's layout
    // params, and attaching by hand keeps the inflated root, not the parent, as the value passed
    // to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_water_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRemindWaterDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. A failed lookup leaves the block with it still set, and
    // the message below names it.
    int id;
    // Every break jumps past the return to the throw, so only the first absent view in this order
    // is reported. With both iv_finish and v_root absent, the message names iv_finish.
    missingId: {
      id = R.id.iv_air_quality_detail;
      // findChildViewById searches the views under rootView and yields null when none has the id.
      ImageView ivAirQualityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAirQualityDetail == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_today_skycon;
      ImageView ivTodaySkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySkycon == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow_skycon;
      ImageView ivTomorrowSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrowSkycon == null) {
        break missingId;
      }

      id = R.id.iv_water_detail;
      ImageView ivWaterDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDetail == null) {
        break missingId;
      }

      id = R.id.rl_air_quality;
      RelativeLayout rlAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlAirQuality == null) {
        break missingId;
      }

      id = R.id.rl_water;
      RelativeLayout rlWater = ViewBindings.findChildViewById(rootView, id);
      if (rlWater == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_update_time;
      TextView tvAirQualityUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQualityUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_today_temp;
      TextView tvTodayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTemp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temp;
      TextView tvTomorrowTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTemp == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tv_water_update_time;
      TextView tvWaterUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterUpdateTime == null) {
        break missingId;
      }

      id = R.id.vParent;
      View vParent = ViewBindings.findChildViewById(rootView, id);
      if (vParent == null) {
        break missingId;
      }

      id = R.id.v_root;
      View vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so every @NonNull field is filled.
      return new ActivityRemindWaterDialogBinding((LinearLayout) rootView, ivAirQualityDetail, ivFinish, ivTodaySkycon, ivTomorrowSkycon, ivWaterDetail, rlAirQuality, rlWater, tvAirQuality, tvAirQualityUpdateTime, tvTodayTemp, tvTomorrowTemp, tvWater, tvWaterUpdateTime, vParent, vRoot);
    }
    // getResourceName gives the id's package:type/name form. An id with no resource makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No variables or expressions are declared, so there is nothing to mark dirty.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since there is no expression that could be waiting to run.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Returns false for every variableId, so no variable is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so every change callback is ignored.
    return false;
  }

  /**
   * Empty, so executing pending bindings leaves every view unchanged.
   */
  @Override
  protected void executeBindings() {
  }
}
