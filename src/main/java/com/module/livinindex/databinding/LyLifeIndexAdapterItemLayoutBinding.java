/*
 * View binding for ly_life_index_adapter_item_layout that holds the LinearLayout root and five
 * child views found by id. Inflating goes through bind, which looks the views up in a fixed order.
 * It either returns a binding holding all five or throws naming the first id it could not find.
 */
package com.module.livinindex.databinding;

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

/** Binding for ly_life_index_adapter_item_layout. */
public final class LyLifeIndexAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liIvTop;

  /**
   * Typed as plain View, so narrower widget methods need a cast.
   */
  @NonNull
  public final View liTvSource;

  @NonNull
  public final TextView litvName;

  @NonNull
  public final TextView litvTitle;

  /**
   * Also a plain View.
   */
  @NonNull
  public final View requestOptions;

  private LyLifeIndexAdapterItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView liIvTop, @NonNull View liTvSource, @NonNull TextView litvName, @NonNull TextView litvTitle, @NonNull View requestOptions) {
    this.rootView = rootView;
    this.liIvTop = liIvTop;
    this.liTvSource = liTvSource;
    this.litvName = litvName;
    this.litvTitle = litvTitle;
    this.requestOptions = requestOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLifeIndexAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLifeIndexAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved; attaching happens below.
    View root = inflater.inflate(R.layout.ly_life_index_adapter_item_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLifeIndexAdapterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.li_iv_top;
      ImageView liIvTop = ViewBindings.findChildViewById(rootView, id);
      if (liIvTop == null) {
        break missingId;
      }

      id = R.id.li_tv_source;
      View liTvSource = ViewBindings.findChildViewById(rootView, id);
      if (liTvSource == null) {
        break missingId;
      }

      id = R.id.litv_name;
      TextView litvName = ViewBindings.findChildViewById(rootView, id);
      if (litvName == null) {
        break missingId;
      }

      id = R.id.litv_title;
      TextView litvTitle = ViewBindings.findChildViewById(rootView, id);
      if (litvTitle == null) {
        break missingId;
      }

      id = R.id.request_options;
      View requestOptions = ViewBindings.findChildViewById(rootView, id);
      if (requestOptions == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new LyLifeIndexAdapterItemLayoutBinding((LinearLayout) rootView, liIvTop, liTvSource, litvName, litvTitle, requestOptions);
    }
    // For a missing litv_name, getResourceName gives a name in package:id/litv_name form, and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
