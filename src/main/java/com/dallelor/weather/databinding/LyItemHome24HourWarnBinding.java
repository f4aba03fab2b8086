/*
 * Gives typed access to the child views of the ly_item_home24_hour_warn layout, whose root is a
 * LinearLayout. The two inflate methods build the view tree and pass its root to bind. bind looks
 * up the twenty required ids in a fixed order and constructs the binding only if all of them are
 * found. A failed lookup leaves the labelled block with id still set to the missing view's id,
 * which becomes a resource name in the exception message. All references are final, so one
 * instance stays tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cyberia.sky.R;

/** Binding for ly_item_home24_hour_warn. */
public final class LyItemHome24HourWarnBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same LinearLayout that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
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
   * Also a plain View; bind checks only that it is present, not its class.
   */
  @NonNull
  public final View layoutHomeRoot;

  @NonNull
  public final ImageView layoutVoice;

  @NonNull
  public final LinearLayout llHourFocus;

  /**
   * Held as a LottieAnimationView; the binding only stores it and starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWaterEntity;

  /**
   * No adapter or layout manager is set here, so callers must supply them.
   */
  @NonNull
  public final RecyclerView rv24Hour;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvWaterEntity;

  @NonNull
  public final TextView tvWeatherDetail;

  @NonNull
  public final ImageView typhoonImg;

  @NonNull
  public final ConstraintLayout warningClyt;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is a real
   * view of the current tree.
   */
  private LyItemHome24HourWarnBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull View cvTop, @NonNull TextView homeItemRealtimeSkycon, @NonNull TextView homeItemRealtimeTemp, @NonNull FrameLayout homeItemSkyconviewFlyt, @NonNull ViewFlipper homeItemViewFlipper, @NonNull ImageView ivIcon, @NonNull ImageView ivWater, @NonNull View layoutHomeRoot, @NonNull ImageView layoutVoice, @NonNull LinearLayout llHourFocus, @NonNull LottieAnimationView lottieBg, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWaterEntity, @NonNull RecyclerView rv24Hour, @NonNull TextView tvDescription, @NonNull TextView tvWaterEntity, @NonNull TextView tvWeatherDetail, @NonNull ImageView typhoonImg, @NonNull ConstraintLayout warningClyt) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cvTop = cvTop;
    this.homeItemRealtimeSkycon = homeItemRealtimeSkycon;
    this.homeItemRealtimeTemp = homeItemRealtimeTemp;
    this.homeItemSkyconviewFlyt = homeItemSkyconviewFlyt;
    this.homeItemViewFlipper = homeItemViewFlipper;
    this.ivIcon = ivIcon;
    this.ivWater = ivWater;
    this.layoutHomeRoot = layoutHomeRoot;
    this.layoutVoice = layoutVoice;
    this.llHourFocus = llHourFocus;
    this.lottieBg = lottieBg;
    this.rlTop = rlTop;
    this.rlWaterEntity = rlWaterEntity;
    this.rv24Hour = rv24Hour;
    this.tvDescription = tvDescription;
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
  public static LyItemHome24HourWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without a container's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemHome24HourWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView makes the result the new layout
    // view itself rather than the parent, while a non-null parent still supplies its layout
    // params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.ly_item_home24_hour_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemHome24HourWarnBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Each break jumps past the return to the exception code. Running through to the return means
    // all twenty views were found.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id. The result is cast to the declared local type when it is assigned.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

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

      id = R.id.ll_hour_focus;
      LinearLayout llHourFocus = ViewBindings.findChildViewById(rootView, id);
      if (llHourFocus == null) {
        break missingId;
      }

      id = R.id.lottieBg;
      LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_water_entity;
      RelativeLayout rlWaterEntity = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterEntity == null) {
        break missingId;
      }

      id = R.id.rv24_hour;
      RecyclerView rv24Hour = ViewBindings.findChildViewById(rootView, id);
      if (rv24Hour == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new LyItemHome24HourWarnBinding((LinearLayout) rootView, adContainer, cvTop, homeItemRealtimeSkycon, homeItemRealtimeTemp, homeItemSkyconviewFlyt, homeItemViewFlipper, ivIcon, ivWater, layoutHomeRoot, layoutVoice, llHourFocus, lottieBg, rlTop, rlWaterEntity, rv24Hour, tvDescription, tvWaterEntity, tvWeatherDetail, typhoonImg, warningClyt);
    }
    // Example: if rl_top is absent, id still equals R.id.rl_top, and getResourceName returns its
    // full name in the package:id/rl_top form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
