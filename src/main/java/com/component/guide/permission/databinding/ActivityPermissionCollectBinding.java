/*
 * View binding for the activity_permission_collect layout. inflate inflates the layout without
 * attaching it, adds it to the parent when asked, then passes the root to bind. bind looks up
 * fifteen required children by id in a fixed order, eight held as plain View and seven as
 * TextView. It either returns a binding whose fields are all non-null or throws, naming the first
 * id it could not find. The root must be a LinearLayout.
 */
package com.component.guide.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for activity_permission_collect. */
public final class ActivityPermissionCollectBinding implements ViewBinding {
  /**
   * The layout's root, which is also the view given to bind and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a View, so callers get View methods such as click listeners and visibility but
   * nothing type-specific without a cast.
   */
  @NonNull
  public final View permissionBack;

  @NonNull
  public final View permissionLock;

  @NonNull
  public final View permissionPower;

  @NonNull
  public final View permissionQuick;

  @NonNull
  public final View permissionSelf;

  @NonNull
  public final View permissionToast;

  /**
   * Also a plain View, found by the same id lookup as the permission views.
   */
  @NonNull
  public final View remindActBack;

  /**
   * Held as a TextView; bind fails with a ClassCastException if the view carrying this id is of
   * another type.
   */
  @NonNull
  public final TextView tvBackState;

  @NonNull
  public final TextView tvLockState;

  @NonNull
  public final TextView tvPowerState;

  @NonNull
  public final TextView tvQuickState;

  @NonNull
  public final TextView tvSelfState;

  @NonNull
  public final TextView tvToastState;

  @NonNull
  public final TextView tvkf;

  /**
   * The last field bind fills, and also the last id it checks.
   */
  @NonNull
  public final View weatherPlaceholderLeft;

  /**
   * Private, so only bind creates a binding, and only after every lookup has succeeded.
   */
  private ActivityPermissionCollectBinding(@NonNull LinearLayout rootView, @NonNull View permissionBack, @NonNull View permissionLock, @NonNull View permissionPower, @NonNull View permissionQuick, @NonNull View permissionSelf, @NonNull View permissionToast, @NonNull View remindActBack, @NonNull TextView tvBackState, @NonNull TextView tvLockState, @NonNull TextView tvPowerState, @NonNull TextView tvQuickState, @NonNull TextView tvSelfState, @NonNull TextView tvToastState, @NonNull TextView tvkf, @NonNull View weatherPlaceholderLeft) {
    this.rootView = rootView;
    this.permissionBack = permissionBack;
    this.permissionLock = permissionLock;
    this.permissionPower = permissionPower;
    this.permissionQuick = permissionQuick;
    this.permissionSelf = permissionSelf;
    this.permissionToast = permissionToast;
    this.remindActBack = remindActBack;
    this.tvBackState = tvBackState;
    this.tvLockState = tvLockState;
    this.tvPowerState = tvPowerState;
    this.tvQuickState = tvQuickState;
    this.tvSelfState = tvSelfState;
    this.tvToastState = tvToastState;
    this.tvkf = tvkf;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root,
    // while adding the view happens explicitly below.
    View root = inflater.inflate(R.layout.activity_permission_collect, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionCollectBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for, so after a break it names the
    // missing view.
    missingId: {
      id = R.id.permission_back;
      View permissionBack = ViewBindings.findChildViewById(rootView, id);
      if (permissionBack == null) {
        break missingId;
      }

      id = R.id.permission_lock;
      View permissionLock = ViewBindings.findChildViewById(rootView, id);
      if (permissionLock == null) {
        break missingId;
      }

      id = R.id.permission_power;
      View permissionPower = ViewBindings.findChildViewById(rootView, id);
      if (permissionPower == null) {
        break missingId;
      }

      id = R.id.permission_quick;
      View permissionQuick = ViewBindings.findChildViewById(rootView, id);
      if (permissionQuick == null) {
        break missingId;
      }

      id = R.id.permission_self;
      View permissionSelf = ViewBindings.findChildViewById(rootView, id);
      if (permissionSelf == null) {
        break missingId;
      }

      id = R.id.permission_toast;
      View permissionToast = ViewBindings.findChildViewById(rootView, id);
      if (permissionToast == null) {
        break missingId;
      }

      id = R.id.remind_act_back;
      View remindActBack = ViewBindings.findChildViewById(rootView, id);
      if (remindActBack == null) {
        break missingId;
      }

      // From here on, the generic lookup returns a TextView, so the type is checked at assignment
      // as well as presence.
      id = R.id.tv_back_state;
      TextView tvBackState = ViewBindings.findChildViewById(rootView, id);
      if (tvBackState == null) {
        break missingId;
      }

      id = R.id.tv_lock_state;
      TextView tvLockState = ViewBindings.findChildViewById(rootView, id);
      if (tvLockState == null) {
        break missingId;
      }

      id = R.id.tv_power_state;
      TextView tvPowerState = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerState == null) {
        break missingId;
      }

      id = R.id.tv_quick_state;
      TextView tvQuickState = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickState == null) {
        break missingId;
      }

      id = R.id.tv_self_state;
      TextView tvSelfState = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfState == null) {
        break missingId;
      }

      id = R.id.tv_toast_state;
      TextView tvToastState = ViewBindings.findChildViewById(rootView, id);
      if (tvToastState == null) {
        break missingId;
      }

      id = R.id.tvkf;
      TextView tvkf = ViewBindings.findChildViewById(rootView, id);
      if (tvkf == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all fifteen children exist.
      id = R.id.weather_placeholder_left;
      View weatherPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholderLeft == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPermissionCollectBinding((LinearLayout) rootView, permissionBack, permissionLock, permissionPower, permissionQuick, permissionSelf, permissionToast, remindActBack, tvBackState, tvLockState, tvPowerState, tvQuickState, tvSelfState, tvToastState, tvkf, weatherPlaceholderLeft);
    }
    // The message carries the resource name in package:type/name form, e.g. naming the first id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
