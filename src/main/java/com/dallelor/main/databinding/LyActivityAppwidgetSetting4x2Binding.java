/*
 * View binding for ly_activity_appwidget_setting_4x2, with the same shape as the 4x1 binding: a
 * LinearLayout root holding a CommonTitleLayout and a FrameLayout, exposed as final fields.
 * inflate inflates unattached, adds the root to parent when attachToParent is true, and passes it
 * to bind.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.title.CommonTitleLayout;
import com.cyberia.sky.R;

public final class LyActivityAppwidgetSetting4x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final FrameLayout frameLayout;

  private LyActivityAppwidgetSetting4x2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitleLayout, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.commonTitleLayout = commonTitleLayout;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyActivityAppwidgetSetting4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyActivityAppwidgetSetting4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_activity_appwidget_setting_4x2, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyActivityAppwidgetSetting4x2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and break at the first null, and id then still holds that view's R.id.
    // Example: if the title is absent, id is R.id.commonTitleLayout and frame_layout is never
    // searched.
    missingId: {
      id = R.id.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new LyActivityAppwidgetSetting4x2Binding((LinearLayout) rootView, commonTitleLayout,
          frameLayout);
    }
    // getResourceName turns the id into "package:type/entry" form for the message, and it throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
