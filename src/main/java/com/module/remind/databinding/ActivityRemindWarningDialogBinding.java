/*
 * Binds the activity_remind_warning_dialog layout. It inflates it or takes an inflated root, finds
 * fourteen required views by id, including a RecyclerView and a RelativeLayout, and exposes them
 * as final fields with the root LinearLayout. The inflate overloads funnel into bind, which either
 * returns a full binding or throws naming the first absent view. The data-binding hooks do
 * nothing, so the views are changed only through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for activity_remind_warning_dialog. */
public final class ActivityRemindWarningDialogBinding extends ViewDataBinding {
  /**
   * getRoot returns this view. bind requires the root it is given to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgWarningCard;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTodaySkycon;

  @NonNull
  public final ImageView ivTomorrowSkycon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final View singleWarning;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final View vParent;

  @NonNull
  public final View vRoot;

  private ActivityRemindWarningDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBgWarningCard, @NonNull ImageView ivFinish, @NonNull ImageView ivIcon, @NonNull ImageView ivTodaySkycon, @NonNull ImageView ivTomorrowSkycon, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlWarning, @NonNull View singleWarning, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvTodayTemp, @NonNull TextView tvTomorrowTemp, @NonNull View vParent, @NonNull View vRoot) {
    // Passes a null binding component and zero observed fields to the base class, matching the
    // empty hooks at the end.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.ivBgWarningCard = ivBgWarningCard;
    this.ivFinish = ivFinish;
    this.ivIcon = ivIcon;
    this.ivTodaySkycon = ivTodaySkycon;
    this.ivTomorrowSkycon = ivTomorrowSkycon;
    this.recyclerView = recyclerView;
    this.rlWarning = rlWarning;
    this.singleWarning = singleWarning;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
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
  public static ActivityRemindWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching is done by the addView below.
    // attachToParent true thus needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first null breaks out with id still holding that view's
    // id for the error message.
    missingId: {
      id = R.id.iv_bg_warning_card;
      ImageView ivBgWarningCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWarningCard == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.recyclerView;
      // The view under recyclerView must be a RecyclerView. Another type fails the cast at this
      // assignment rather than giving null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_warning;
      RelativeLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlWarning == null) {
        break missingId;
      }

      id = R.id.single_warning;
      // single_warning is kept as a plain View, so any view type under that id is accepted.
      View singleWarning = ViewBindings.findChildViewById(rootView, id);
      if (singleWarning == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only after all fourteen lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new ActivityRemindWarningDialogBinding((LinearLayout) rootView, ivBgWarningCard, ivFinish, ivIcon, ivTodaySkycon, ivTomorrowSkycon, recyclerView, rlWarning, singleWarning, tvDescription, tvTitle, tvTodayTemp, tvTomorrowTemp, vParent, vRoot);
    }
    // getResourceName gives package:type/name. For example, a layout without iv_bg_warning_card
    // fails the first check and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No variables or observed fields exist, so there is nothing to invalidate.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is bound, so nothing is ever pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Returns false for every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever asks for a rebind.
    return false;
  }

  /**
   * Applies nothing, so executing pending bindings leaves the views unchanged.
   */
  @Override
  protected void executeBindings() {
  }
}
