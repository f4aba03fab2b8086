/*
 * Binds the ly_layout_item_home layout to a holder with fifteen typed descendant-view fields and a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind. bind resolves the views one id at a time inside a labelled block.
 * The first lookup that yields null ends the block, and the method throws a NullPointerException
 * naming that id. The instance is created only after all fifteen lookups succeed, so a holder
 * never exists with some of its fields missing. The fields are final and public, and callers read
 * them directly to update the views.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_home. */
public final class LyLayoutItemHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast to LinearLayout means this layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class for cv_top. Callers needing a subclass
   * must cast it themselves.
   */
  @NonNull
  public final View cvTop;

  @NonNull
  public final TextView homeItemRealtimeSkycon;

  @NonNull
  public final TextView homeItemRealtimeTemp;

  @NonNull
  public final FrameLayout homeItemSkyconviewFlyt;

  @NonNull
  public final ViewFlipper homeItemViewFlipper;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWater;

  /**
   * Also a plain View. It is distinct from rootView: it is looked up by id among the root's
   * descendants rather than being the root itself.
   */
  @NonNull
  public final View layoutHomeRoot;

  @NonNull
  public final ImageView layoutVoice;

  /**
   * A Lottie animation view. Its lookup result is assigned to this type, so a view of another
   * class at lottieBg fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final RelativeLayout rlWaterEntity;

  @NonNull
  public final TextView tvWaterEntity;

  @NonNull
  public final TextView tvWeatherDetail;

  @NonNull
  public final ImageView typhoonImg;

  @NonNull
  public final ConstraintLayout warningClyt;

  /**
   * Argument order must match the field order used in bind's final constructor call. Several
   * parameters share a type, for example five ImageViews and four TextViews, so a swap would still
   * compile.
   */
  private LyLayoutItemHomeBinding(@NonNull LinearLayout rootView, @NonNull View cvTop, @NonNull TextView homeItemRealtimeSkycon, @NonNull TextView homeItemRealtimeTemp, @NonNull FrameLayout homeItemSkyconviewFlyt, @NonNull ViewFlipper homeItemViewFlipper, @NonNull ImageView ivIcon, @NonNull ImageView ivWater, @NonNull View layoutHomeRoot, @NonNull ImageView layoutVoice, @NonNull LottieAnimationView lottieBg, @NonNull RelativeLayout rlWaterEntity, @NonNull TextView tvWaterEntity, @NonNull TextView tvWeatherDetail, @NonNull ImageView typhoonImg, @NonNull ConstraintLayout warningClyt) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.homeItemRealtimeSkycon = homeItemRealtimeSkycon;
    this.homeItemRealtimeTemp = homeItemRealtimeTemp;
    this.homeItemSkyconviewFlyt = homeItemSkyconviewFlyt;
    this.homeItemViewFlipper = homeItemViewFlipper;
    this.ivIcon = ivIcon;
    this.ivWater = ivWater;
    this.layoutHomeRoot = layoutHomeRoot;
    this.layoutVoice = layoutVoice;
    this.lottieBg = lottieBg;
    this.rlWaterEntity = rlWaterEntity;
    this.tvWaterEntity = tvWaterEntity;
    this.tvWeatherDetail = tvWeatherDetail;
    this.typhoonImg = typhoonImg;
    this.warningClyt = warningClyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing true instead would make inflate return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.ly_layout_item_home, parent, false);
    // Attaching requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. If several views are absent, only
    // the earliest in this sequence is reported; for example, a missing cv_top hides a missing
    // warning_clyt.
    missingId: {
      // id is set before each lookup so the exception path below knows which id failed.
      id = R.id.cv_top;
      View cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.home_item_realtime_skycon;
      TextView homeItemRealtimeSkycon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRealtimeSkycon == null) {
        break missingId;
      }

      id = R.id.home_item_realtime_temp;
      TextView homeItemRealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRealtimeTemp == null) {
        break missingId;
      }

      id = R.id.home_item_skyconview_flyt;
      FrameLayout homeItemSkyconviewFlyt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemSkyconviewFlyt == null) {
        break missingId;
      }

      id = R.id.home_item_view_flipper;
      ViewFlipper homeItemViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (homeItemViewFlipper == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_water;
      ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.layout_home_root;
      View layoutHomeRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeRoot == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      ImageView layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.lottieBg;
      LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.rl_water_entity;
      RelativeLayout rlWaterEntity = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterEntity == null) {
        break missingId;
      }

      id = R.id.tv_water_entity;
      TextView tvWaterEntity = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterEntity == null) {
        break missingId;
      }

      id = R.id.tv_weather_detail;
      TextView tvWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDetail == null) {
        break missingId;
      }

      id = R.id.typhoon_img;
      ImageView typhoonImg = ViewBindings.findChildViewById(rootView, id);
      if (typhoonImg == null) {
        break missingId;
      }

      id = R.id.warning_clyt;
      ConstraintLayout warningClyt = ViewBindings.findChildViewById(rootView, id);
      if (warningClyt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView can still throw if the root
      // is not a LinearLayout.
      return new LyLayoutItemHomeBinding((LinearLayout) rootView, cvTop, homeItemRealtimeSkycon, homeItemRealtimeTemp, homeItemSkyconviewFlyt, homeItemViewFlipper, ivIcon, ivWater, layoutHomeRoot, layoutVoice, lottieBg, rlWaterEntity, tvWaterEntity, tvWeatherDetail, typhoonImg, warningClyt);
    }
    // getResourceName converts the last assigned id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
