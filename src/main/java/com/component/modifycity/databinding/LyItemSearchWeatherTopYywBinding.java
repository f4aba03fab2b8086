/*
 * Binds the ly_item_search_weather_top_yyw layout: adContainer, a FrameLayout, and vAdRoot are
 * looked up under the LinearLayout root and kept as final fields. The inflate overloads build the
 * tree and pass it to bind, which either returns a complete binding or throws.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_item_search_weather_top_yyw. */
public final class LyItemSearchWeatherTopYywBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from R.id.adContainer. If the view there is not a FrameLayout, the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View vAdRoot;

  private LyItemSearchWeatherTopYywBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull View vAdRoot) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.vAdRoot = vAdRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemSearchWeatherTopYywBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemSearchWeatherTopYywBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ly_item_search_weather_top_yyw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemSearchWeatherTopYywBinding bind(@NonNull View rootView) {
    int id;
    // adContainer is looked up first, then v_ad_root. The first one that comes back null ends the
    // block, and its ID goes into the exception message.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.v_ad_root;
      View vAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (vAdRoot == null) {
        break missingId;
      }

      return new LyItemSearchWeatherTopYywBinding((LinearLayout) rootView, adContainer, vAdRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
