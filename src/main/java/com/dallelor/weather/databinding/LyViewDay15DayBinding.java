/*
 * Binds the ly_view_day15_day layout: a LinearLayout root and ten descendant views, one of them a
 * LyRadiusTextView. Callers get an instance from bind, either directly or through the inflate
 * overloads, which inflate the layout first. bind looks up each id in turn and constructs the
 * binding only when all ten are present; otherwise it throws a NullPointerException naming the
 * first missing id. The layout contains a descendant with id rootView. The binding's actual root
 * is therefore held in rootView_, and bind's parameter is named view, so these two never collide.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;
import com.dallelor.weather.widget.radius.LyRadiusTextView;

/** Binding for ly_view_day15_day. */
public final class LyViewDay15DayBinding implements ViewBinding {
  /**
   * The actual top-level view returned by getRoot, set from bind's view argument cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LyRadiusTextView air;

  @NonNull
  public final TextView dayDesc;

  @NonNull
  public final ImageView daySkycon;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView nightDesc;

  @NonNull
  public final ImageView nightSkycon;

  /**
   * A descendant found by the id rootView, not the layout's root. Code wanting the top-level view
   * must use getRoot instead.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvTemp;

  /**
   * rootView_ and rootView are different views. Swapping them would still compile, because
   * LinearLayout is a View.
   */
  private LyViewDay15DayBinding(@NonNull LinearLayout rootView_, @NonNull LyRadiusTextView air, @NonNull TextView dayDesc, @NonNull ImageView daySkycon, @NonNull View divideLine, @NonNull TextView nightDesc, @NonNull ImageView nightSkycon, @NonNull View rootView, @NonNull TextView tvDate, @NonNull TextView tvDateInfo, @NonNull TextView tvTemp) {
    this.rootView_ = rootView_;
    this.air = air;
    this.dayDesc = dayDesc;
    this.daySkycon = daySkycon;
    this.divideLine = divideLine;
    this.nightDesc = nightDesc;
    this.nightSkycon = nightSkycon;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateInfo = tvDateInfo;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LyViewDay15DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyViewDay15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The explicit addView below attaches it, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.ly_view_day15_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter is named view so the local rootView below can hold the descendant of that id.
   */
  @NonNull
  public static LyViewDay15DayBinding bind(@NonNull View view) {
    int id;
    // Each id is set before its lookup, and the block exits at the first null. For example, if
    // tvDate and tvTemp are both missing, the message names tvDate.
    missingId: {
      id = R.id.air;
      // A generic lookup assigned to LyRadiusTextView. A view of another class at air throws
      // ClassCastException rather than the missing-view exception.
      LyRadiusTextView air = ViewBindings.findChildViewById(view, id);
      if (air == null) {
        break missingId;
      }

      id = R.id.day_desc;
      TextView dayDesc = ViewBindings.findChildViewById(view, id);
      if (dayDesc == null) {
        break missingId;
      }

      id = R.id.day_skycon;
      ImageView daySkycon = ViewBindings.findChildViewById(view, id);
      if (daySkycon == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(view, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.night_desc;
      TextView nightDesc = ViewBindings.findChildViewById(view, id);
      if (nightDesc == null) {
        break missingId;
      }

      id = R.id.night_skycon;
      ImageView nightSkycon = ViewBindings.findChildViewById(view, id);
      if (nightSkycon == null) {
        break missingId;
      }

      // This lookup searches view's descendants, so it finds the child with id rootView, not view
      // itself.
      id = R.id.rootView;
      View rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(view, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateInfo;
      TextView tvDateInfo = ViewBindings.findChildViewById(view, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(view, id);
      if (tvTemp == null) {
        break missingId;
      }

      // view becomes the root through the cast, while the local rootView fills the rootView field.
      return new LyViewDay15DayBinding((LinearLayout) view, air, dayDesc, daySkycon, divideLine, nightDesc, nightSkycon, rootView, tvDate, tvDateInfo, tvTemp);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
