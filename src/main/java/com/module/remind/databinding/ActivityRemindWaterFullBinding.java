/*
 * Gives typed access to the views of the activity_remind_water_full layout. It covers every id the
 * dialog binding looks up except iv_finish, vParent and v_root, plus iv_weather_location, tvDate,
 * tv_location, tv_lunar, tv_weather_address, tv_week and video_view. inflate builds the layout and
 * hands its root to bind, which resolves all nineteen ids in declaration order. bind either
 * constructs the binding or throws, naming the first missing id. The binding only locates
 * videoView; feeding and starting it is left to that view's own setDataSource, prepareAsync and
 * start. Its ViewDataBinding overrides are inert, as no variables exist.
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
import com.module.remind.widget.RemindVideoView;

/** Binding for activity_remind_water_full. */
public final class ActivityRemindWaterFullBinding extends ViewDataBinding {
  /**
   * Layout root returned by getRoot. It is set only after bind's cast to LinearLayout succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAirQualityDetail;

  @NonNull
  public final ImageView ivTodaySkycon;

  @NonNull
  public final ImageView ivTomorrowSkycon;

  @NonNull
  public final ImageView ivWaterDetail;

  @NonNull
  public final ImageView ivWeatherLocation;

  @NonNull
  public final RelativeLayout rlAirQuality;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvAirQualityUpdateTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvTodayTemp;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterUpdateTime;

  @NonNull
  public final TextView tvWeatherAddress;

  @NonNull
  public final TextView tvWeek;

  /**
   * Typed as RemindVideoView, so the assignment in bind throws ClassCastException if video_view
   * names a view of another class. The player inside is released once this view's SurfaceTexture
   * is destroyed.
   */
  @NonNull
  public final RemindVideoView videoView;

  /**
   * Reachable only from bind, which passes a view for every parameter.
   */
  private ActivityRemindWaterFullBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAirQualityDetail, @NonNull ImageView ivTodaySkycon, @NonNull ImageView ivTomorrowSkycon, @NonNull ImageView ivWaterDetail, @NonNull ImageView ivWeatherLocation, @NonNull RelativeLayout rlAirQuality, @NonNull RelativeLayout rlWater, @NonNull TextView tvAirQuality, @NonNull TextView tvAirQualityUpdateTime, @NonNull TextView tvDate, @NonNull TextView tvLocation, @NonNull TextView tvLunar, @NonNull TextView tvTodayTemp, @NonNull TextView tvTomorrowTemp, @NonNull TextView tvWater, @NonNull TextView tvWaterUpdateTime, @NonNull TextView tvWeatherAddress, @NonNull TextView tvWeek, @NonNull RemindVideoView videoView) {
    super(null, rootView, 0);
    this.rootView = rootView;
    this.ivAirQualityDetail = ivAirQualityDetail;
    this.ivTodaySkycon = ivTodaySkycon;
    this.ivTomorrowSkycon = ivTomorrowSkycon;
    this.ivWaterDetail = ivWaterDetail;
    this.ivWeatherLocation = ivWeatherLocation;
    this.rlAirQuality = rlAirQuality;
    this.rlWater = rlWater;
    this.tvAirQuality = tvAirQuality;
    this.tvAirQualityUpdateTime = tvAirQualityUpdateTime;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvLunar = tvLunar;
    this.tvTodayTemp = tvTodayTemp;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.tvWater = tvWater;
    this.tvWaterUpdateTime = tvWaterUpdateTime;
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
  public static ActivityRemindWaterFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindWaterFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params apply to the root, while
    // inflate still returns the root itself. addView then attaches it if asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_water_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws even though the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRemindWaterFullBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it is the one the message reports.
    int id;
    // Lookups run in declaration order and stop at the first null. With tv_lunar and video_view
    // both absent, the error names tv_lunar.
    missingId: {
      id = R.id.iv_air_quality_detail;
      // Each lookup searches below rootView and returns null, rather than throwing, when the id is
      // absent.
      ImageView ivAirQualityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAirQualityDetail == null) {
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

      id = R.id.iv_weather_location;
      ImageView ivWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherLocation == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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
      RemindVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Every one of the nineteen lookups succeeded by here, so no field is null.
      return new ActivityRemindWaterFullBinding((LinearLayout) rootView, ivAirQualityDetail, ivTodaySkycon, ivTomorrowSkycon, ivWaterDetail, ivWeatherLocation, rlAirQuality, rlWater, tvAirQuality, tvAirQualityUpdateTime, tvDate, tvLocation, tvLunar, tvTodayTemp, tvTomorrowTemp, tvWater, tvWaterUpdateTime, tvWeatherAddress, tvWeek, videoView);
    }
    // Translates the numeric id into its resource name. An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so the failure names the view at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Nothing to invalidate: no variables or expressions are declared.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Never reports pending work, as there is no expression to evaluate.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Rejects every variableId by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ignores all field changes, since none are observed.
    return false;
  }

  /**
   * Has nothing to write to the views.
   */
  @Override
  protected void executeBindings() {
  }
}
