/*
 * Binds the ly_weather_common_toast_view layout: a LinearLayout root with one TextView, toast_msg.
 * inflate creates the tree, and bind looks up toast_msg beneath the root, returning both or
 * throwing when it is absent.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyberia.sky.R;

public final class LyWeatherCommonToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastMsg;

  private LyWeatherCommonToastViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyWeatherCommonToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is left detached with no container layout params; callers
    // take it from getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyWeatherCommonToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_weather_common_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyWeatherCommonToastViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toast_msg;
      // The search runs beneath rootView, so a root that itself has id toast_msg does not satisfy
      // it.
      TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
      if (toastMsg == null) {
        break missingId;
      }

      return new LyWeatherCommonToastViewBinding((LinearLayout) rootView, toastMsg);
    }
    // The message names the missing view by its resource name, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
