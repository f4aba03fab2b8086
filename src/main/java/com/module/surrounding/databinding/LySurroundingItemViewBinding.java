/*
 * Binds the views of one surrounding row layout, covering the area name, day and night icons and
 * descriptions, maximum and minimum temperatures, labels, divider and spacer. inflate creates the
 * row view and passes it to bind, which looks up each required child by id in a fixed order. It
 * either returns a binding holding all of them or throws on the first one it cannot find. Callers
 * then reach every child through the public final fields.
 */
package com.module.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.marquee.TsMarqueeTextView;
import com.zalrilor.libary.font.TsFontTextView;
import com.cyberia.sky.R;

public final class LySurroundingItemViewBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind stores the same view here and in the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TsMarqueeTextView areaName;

  @NonNull
  public final TextView dayDesc;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TsFontTextView maxTemp;

  @NonNull
  public final TsFontTextView minTemp;

  @NonNull
  public final TextView nightDesc;

  @NonNull
  public final ImageView nightIcon;

  /**
   * Set from the cast root view itself, not a child lookup, so it holds the same object as the
   * private root field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNight;

  private LySurroundingItemViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TsMarqueeTextView areaName, @NonNull TextView dayDesc, @NonNull ImageView dayIcon,
      @NonNull View divideLine, @NonNull TsFontTextView maxTemp, @NonNull TsFontTextView minTemp,
      @NonNull TextView nightDesc, @NonNull ImageView nightIcon,
      @NonNull ConstraintLayout rootView, @NonNull Space space, @NonNull TextView tvDay,
      @NonNull TextView tvNight) {
    this.rootView_ = rootView_;
    this.areaName = areaName;
    this.dayDesc = dayDesc;
    this.dayIcon = dayIcon;
    this.divideLine = divideLine;
    this.maxTemp = maxTemp;
    this.minTemp = minTemp;
    this.nightDesc = nightDesc;
    this.nightIcon = nightIcon;
    this.rootView = rootView;
    this.space = space;
    this.tvDay = tvDay;
    this.tvNight = tvNight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LySurroundingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LySurroundingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ly_surrounding_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LySurroundingItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching, so the first failed lookup breaks out with id
    // still naming that view and skips all later lookups.
    missingId: {
      id = R.id.area_name;
      TsMarqueeTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.day_desc;
      TextView dayDesc = ViewBindings.findChildViewById(rootView, id);
      if (dayDesc == null) {
        break missingId;
      }

      id = R.id.day_icon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.max_temp;
      TsFontTextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.min_temp;
      TsFontTextView minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.night_desc;
      TextView nightDesc = ViewBindings.findChildViewById(rootView, id);
      if (nightDesc == null) {
        break missingId;
      }

      id = R.id.night_icon;
      ImageView nightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as rootView1 for the public
      // field.
      return new LySurroundingItemViewBinding((ConstraintLayout) rootView, areaName, dayDesc,
          dayIcon, divideLine, maxTemp, minTemp, nightDesc, nightIcon, rootView1, space, tvDay,
          tvNight);
    }
    // Turns the last attempted id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
