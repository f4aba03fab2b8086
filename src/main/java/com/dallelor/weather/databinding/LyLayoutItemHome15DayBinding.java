/*
 * Binds the ly_layout_item_home15_day layout: a LinearLayout root holding two FrameLayouts, a
 * ConstraintLayout, a RelativeLayout, a RecyclerView and a TextView. Callers inflate, optionally
 * attaching to a parent, or pass an existing tree to bind. bind looks up the six ids in a fixed
 * order and either returns an instance with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_home15_day. */
public final class LyLayoutItemHome15DayBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * adContainer and zanContainer share the FrameLayout type, so only their ids tell them apart.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout clTrend;

  @NonNull
  public final RelativeLayout rl15Day;

  @NonNull
  public final RecyclerView rv15Day;

  @NonNull
  public final TextView tvJumpRemind;

  @NonNull
  public final FrameLayout zanContainer;

  /**
   * The argument order must match the new call in bind, since several parameters share a type and
   * a swap would compile silently.
   */
  private LyLayoutItemHome15DayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ConstraintLayout clTrend, @NonNull RelativeLayout rl15Day, @NonNull RecyclerView rv15Day, @NonNull TextView tvJumpRemind, @NonNull FrameLayout zanContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clTrend = clTrend;
    this.rl15Day = rl15Day;
    this.rv15Day = rv15Day;
    this.tvJumpRemind = tvJumpRemind;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHome15DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHome15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own top view, which bind
    // needs.
    View root = inflater.inflate(R.layout.ly_layout_item_home15_day, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHome15DayBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if adContainer is found but cl_trend is not, id is R.id.cl_trend at the break, and
    // the exception reads "Missing required view with ID: " plus that id's resource name.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_trend;
      // The ConstraintLayout type is taken from this assignment; a view of another type under
      // cl_trend throws ClassCastException rather than breaking out.
      ConstraintLayout clTrend = ViewBindings.findChildViewById(rootView, id);
      if (clTrend == null) {
        break missingId;
      }

      id = R.id.rl15_day;
      RelativeLayout rl15Day = ViewBindings.findChildViewById(rootView, id);
      if (rl15Day == null) {
        break missingId;
      }

      id = R.id.rv15_day;
      RecyclerView rv15Day = ViewBindings.findChildViewById(rootView, id);
      if (rv15Day == null) {
        break missingId;
      }

      id = R.id.tv_jump_remind;
      TextView tvJumpRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpRemind == null) {
        break missingId;
      }

      id = R.id.zanContainer;
      FrameLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LyLayoutItemHome15DayBinding((LinearLayout) rootView, adContainer, clTrend, rl15Day, rv15Day, tvJumpRemind, zanContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
