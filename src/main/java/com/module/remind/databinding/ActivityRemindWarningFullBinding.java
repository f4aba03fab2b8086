/*
 * Binds the activity_remind_warning_full layout. It inflates it or takes an inflated root, finds
 * eighteen required views by id, including a RecyclerView, a RelativeLayout and a RemindVideoView,
 * and holds them as final fields with the root LinearLayout. Both inflate overloads pass the root
 * to bind, which returns a complete binding or throws on the first absent view. The data-binding
 * hooks are empty, so the fields are the only link to the views.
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
import com.module.remind.widget.RemindVideoView;

/** Binding for activity_remind_warning_full. */
public final class ActivityRemindWarningFullBinding extends ViewDataBinding {
  /**
   * getRoot returns this view. bind casts the root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgWarningCard;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTodaySkycon;

  @NonNull
  public final ImageView ivTomorrowSkycon;

  @NonNull
  public final ImageView ivWeatherLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final View singleWarning;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final TextView tvWeatherAddress;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final RemindVideoView videoView;

  private ActivityRemindWarningFullBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBgWarningCard, @NonNull ImageView ivIcon, @NonNull ImageView ivTodaySkycon, @NonNull ImageView ivTomorrowSkycon, @NonNull ImageView ivWeatherLocation, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlWarning, @NonNull View singleWarning, @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvLunar, @NonNull TextView tvTitle, @NonNull TextView tvTodayTemp, @NonNull TextView tvTomorrowTemp, @NonNull TextView tvWeatherAddress, @NonNull TextView tvWeek, @NonNull RemindVideoView videoView) {
    // Passes a null binding component and zero observed fields, in line with the empty overrides
    // at the end.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.ivBgWarningCard = ivBgWarningCard;
    this.ivIcon = ivIcon;
    this.ivTodaySkycon = ivTodaySkycon;
    this.ivTomorrowSkycon = ivTomorrowSkycon;
    this.ivWeatherLocation = ivWeatherLocation;
    this.recyclerView = recyclerView;
    this.rlWarning = rlWarning;
    this.singleWarning = singleWarning;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvLunar = tvLunar;
    this.tvTitle = tvTitle;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.tvWeatherAddress = tvWeatherAddress;
    this.tvWeek = tvWeek;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindWarningFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindWarningFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching is done by the explicit addView.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_warning_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindWarningFullBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first missing one breaks out with id still holding
    // its id, so the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_bg_warning_card;
      ImageView ivBgWarningCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWarningCard == null) {
        break missingId;
      }

      // The icon is looked up under ivIcon here, so a layout that names it iv_icon fails this
      // check.
      id = R.id.ivIcon;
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

      id = R.id.iv_weather_location;
      ImageView ivWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view under recyclerView must be a RecyclerView. A different type fails the cast at
      // this assignment instead of returning null.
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
      // single_warning is kept as a plain View, so it accepts any view type.
      View singleWarning = ViewBindings.findChildViewById(rootView, id);
      if (singleWarning == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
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

      id = R.id.tv_weather_address;
      TextView tvWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherAddress == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.video_view;
      // video_view must be a RemindVideoView. Any other view type under that id fails the cast
      // here.
      RemindVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. A root that is not a LinearLayout fails
      // this cast.
      return new ActivityRemindWarningFullBinding((LinearLayout) rootView, ivBgWarningCard, ivIcon, ivTodaySkycon, ivTomorrowSkycon, ivWeatherLocation, recyclerView, rlWarning, singleWarning, tvDate, tvDescription, tvLocation, tvLunar, tvTitle, tvTodayTemp, tvTomorrowTemp, tvWeatherAddress, tvWeek, videoView);
    }
    // The resource name has package:type/name form. For example, a layout missing video_view
    // passes seventeen checks and then reports video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There are no variables or observed fields, so invalidation marks nothing.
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
    // Returns false for every variable id, reporting that no variable belongs to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change can trigger a rebind.
    return false;
  }

  /**
   * Applies nothing, so pending bindings leave the views untouched.
   */
  @Override
  protected void executeBindings() {
  }
}
