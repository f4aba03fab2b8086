/*
 * Inflates or wraps the ly_layout_item_home3_day layout and exposes five of its descendant views
 * as typed final fields, alongside the LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each required id in a fixed order and builds the instance only when every view is
 * found. Otherwise it throws a NullPointerException naming the first id that was not found. An
 * instance holds nothing but these view references, which are set once in the private constructor.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** Binding for ly_layout_item_home3_day. */
public final class LyLayoutItemHome3DayBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever view it is given to
   * LinearLayout, so a root of another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RelativeLayout rl3Day;

  @NonNull
  public final RecyclerView rv3Day;

  @NonNull
  public final TextView tvTextLeft;

  @NonNull
  public final TextView tvTextRight;

  private LyLayoutItemHome3DayBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTop, @NonNull RelativeLayout rl3Day, @NonNull RecyclerView rv3Day, @NonNull TextView tvTextLeft, @NonNull TextView tvTextRight) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.rl3Day = rl3Day;
    this.rv3Day = rv3Day;
    this.tvTextLeft = tvTextLeft;
    this.tvTextRight = tvTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHome3DayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHome3DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. That keeps root equal to the layout's own top view, which is what
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.ly_layout_item_home3_day, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHome3DayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that was not found.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.rl3_day;
      RelativeLayout rl3Day = ViewBindings.findChildViewById(rootView, id);
      if (rl3Day == null) {
        break missingId;
      }

      id = R.id.rv3_day;
      RecyclerView rv3Day = ViewBindings.findChildViewById(rootView, id);
      if (rv3Day == null) {
        break missingId;
      }

      id = R.id.tv_text_left;
      TextView tvTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLeft == null) {
        break missingId;
      }

      id = R.id.tvTextRight;
      TextView tvTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRight == null) {
        break missingId;
      }

      return new LyLayoutItemHome3DayBinding((LinearLayout) rootView, clTop, rl3Day, rv3Day, tvTextLeft, tvTextRight);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
