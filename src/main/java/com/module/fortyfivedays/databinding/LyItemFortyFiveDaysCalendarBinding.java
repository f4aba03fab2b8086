/*
 * Wraps the root of the forty-five-days calendar item layout, which binds no child views, so
 * getRoot is its only view access. inflate inflates the layout unattached, adds it to the parent
 * when asked, and passes the root to bind.
 */
package com.module.fortyfivedays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_item_forty_five_days_calendar. */
public final class LyItemFortyFiveDaysCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LyItemFortyFiveDaysCalendarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemFortyFiveDaysCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemFortyFiveDaysCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_item_forty_five_days_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemFortyFiveDaysCalendarBinding bind(@NonNull View rootView) {
    // No lookups and no missing-ID check: any root is accepted if it is a LinearLayout, and any
    // other class throws ClassCastException.
    return new LyItemFortyFiveDaysCalendarBinding((LinearLayout) rootView);
  }
}
