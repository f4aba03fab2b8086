/*
 * Binds the activity_remind_festival_dialog layout. It inflates the layout, or takes an already
 * inflated root, finds ten required views by id, and exposes them as final fields next to the root
 * LinearLayout. Both inflate overloads end in bind, which either returns a binding holding every
 * view or throws if any is absent. The data-binding hooks are empty, so the fields are the only
 * way to reach the views.
 */
package com.module.remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for activity_remind_festival_dialog. */
public final class ActivityRemindFestivalDialogBinding extends ViewDataBinding {
  /**
   * getRoot returns this view, and bind casts the passed root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivTodaySkycon;

  @NonNull
  public final ImageView ivTomorrowSkycon;

  @NonNull
  public final TextView tvHolidayDesc;

  @NonNull
  public final TextView tvHolidayName;

  @NonNull
  public final TextView tvHolidayPlan;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final View vParent;

  @NonNull
  public final View vRoot;

  private ActivityRemindFestivalDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish, @NonNull ImageView ivTodaySkycon, @NonNull ImageView ivTomorrowSkycon, @NonNull TextView tvHolidayDesc, @NonNull TextView tvHolidayName, @NonNull TextView tvHolidayPlan, @NonNull TextView tvTodayTemp, @NonNull TextView tvTomorrowTemp, @NonNull View vParent, @NonNull View vRoot) {
    // Passes no binding component and zero observed fields, which matches the empty hooks at the
    // end of the class.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivTodaySkycon = ivTodaySkycon;
    this.ivTomorrowSkycon = ivTomorrowSkycon;
    this.tvHolidayDesc = tvHolidayDesc;
    this.tvHolidayName = tvHolidayName;
    this.tvHolidayPlan = tvHolidayPlan;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.vParent = vParent;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindFestivalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindFestivalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by the explicit addView.
    // That means attachToParent true needs a non-null parent, and bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_remind_festival_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindFestivalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first lookup that returns null leaves the block with
    // id still holding that view's id.
    missingId: {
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

      id = R.id.tv_holiday_desc;
      TextView tvHolidayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDesc == null) {
        break missingId;
      }

      id = R.id.tv_holiday_name;
      TextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayName == null) {
        break missingId;
      }

      id = R.id.tv_holiday_plan;
      TextView tvHolidayPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayPlan == null) {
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

      // Reached only after all ten lookups succeed. A root that is not a LinearLayout fails this
      // cast.
      return new ActivityRemindFestivalDialogBinding((LinearLayout) rootView, ivFinish, ivTodaySkycon, ivTomorrowSkycon, tvHolidayDesc, tvHolidayName, tvHolidayPlan, tvTodayTemp, tvTomorrowTemp, vParent, vRoot);
    }
    // getResourceName gives the id's package:type/name form. For example, a layout lacking
    // iv_finish fails at the first check and the message names iv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There are no variables or observed fields, so there is nothing to invalidate and nothing
   * pending.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Returns false for every variable id, reporting that no variable belongs to this layout.
   */
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Applies nothing, so pending bindings leave the views unchanged.
   */
  @Override
  protected void executeBindings() {
  }
}
