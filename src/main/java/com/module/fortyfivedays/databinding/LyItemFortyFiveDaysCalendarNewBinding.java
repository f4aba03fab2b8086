/*
 * Wraps only the root of ly_item_forty_five_days_calendar_new; no child view has a field. inflate
 * inflates it detached, adds it to the parent itself only when attachToParent is true, then
 * returns bind's result.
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

/** Binding for ly_item_forty_five_days_calendar_new. */
public final class LyItemFortyFiveDaysCalendarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LyItemFortyFiveDaysCalendarNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemFortyFiveDaysCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemFortyFiveDaysCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_item_forty_five_days_calendar_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemFortyFiveDaysCalendarNewBinding bind(@NonNull View rootView) {
    // Only casts the root; nothing inside it is checked, so a LinearLayout with any content binds.
    return new LyItemFortyFiveDaysCalendarNewBinding((LinearLayout) rootView);
  }
}
