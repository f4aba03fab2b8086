/*
 * Wraps an inflated or existing ly_layout_item_home_air_quality layout and gives typed access to
 * six of its descendant views plus the LinearLayout root. The no-parent inflate delegates to the
 * three-argument inflate, which inflates, optionally attaches, and passes the result to bind. bind
 * resolves every id in turn and constructs the binding only when all lookups succeed, so every
 * public field is non-null afterwards. A missing view surfaces as a NullPointerException naming
 * that view's resource.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_home_air_quality. */
public final class LyLayoutItemHomeAirQualityBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. Its value is the view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeaf;

  @NonNull
  public final RecyclerView rvAirQuality;

  @NonNull
  public final TextView tvAirAqi;

  @NonNull
  public final TextView tvAirAqiDesc;

  @NonNull
  public final TextView tvAirAqiDetail;

  @NonNull
  public final FrameLayout zanContainer;

  private LyLayoutItemHomeAirQualityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeaf, @NonNull RecyclerView rvAirQuality, @NonNull TextView tvAirAqi, @NonNull TextView tvAirAqiDesc, @NonNull TextView tvAirAqiDetail, @NonNull FrameLayout zanContainer) {
    this.rootView = rootView;
    this.ivLeaf = ivLeaf;
    this.rvAirQuality = rvAirQuality;
    this.tvAirAqi = tvAirAqi;
    this.tvAirAqiDesc = tvAirAqiDesc;
    this.tvAirAqiDetail = tvAirAqiDetail;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHomeAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHomeAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when the caller asks to attach. The parent only supplies
    // layout params, and the explicit addView below does the attaching, so the returned root is
    // always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.ly_layout_item_home_air_quality, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHomeAirQualityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in source order and the block exits at the first null. For example, if both
    // rv_air_quality and zanContainer are absent, the message names rv_air_quality.
    missingId: {
      id = R.id.iv_leaf;
      ImageView ivLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaf == null) {
        break missingId;
      }

      id = R.id.rv_air_quality;
      RecyclerView rvAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (rvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi;
      TextView tvAirAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAqi == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi_desc;
      TextView tvAirAqiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAqiDesc == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi_detail;
      TextView tvAirAqiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAqiDetail == null) {
        break missingId;
      }

      id = R.id.zanContainer;
      FrameLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null, which is what lets the fields carry
      // @NonNull.
      return new LyLayoutItemHomeAirQualityBinding((LinearLayout) rootView, ivLeaf, rvAirQuality, tvAirAqi, tvAirAqiDesc, tvAirAqiDetail, zanContainer);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
