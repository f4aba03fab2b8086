/*
 * View binding for ly_view_life_tab_holder_layout, whose root is a LinearLayout that must contain
 * a RecyclerView item_rlv and a TextView tv_mdl_title. inflate creates the tree and bind looks up
 * both children, failing with a NullPointerException that names the first absent ID.
 */
package com.module.livinindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyberia.sky.R;

public final class LyViewLifeTabHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRlv;

  @NonNull
  public final TextView tvMdlTitle;

  private LyViewLifeTabHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRlv, @NonNull TextView tvMdlTitle) {
    this.rootView = rootView;
    this.itemRlv = itemRlv;
    this.tvMdlTitle = tvMdlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewLifeTabHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyViewLifeTabHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since the root is then added to it directly.
    View root = inflater.inflate(R.layout.ly_view_life_tab_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyViewLifeTabHolderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that failed. item_rlv is
      // checked first, so when both children are missing only item_rlv is reported.
      id = R.id.item_rlv;
      RecyclerView itemRlv = ViewBindings.findChildViewById(rootView, id);
      if (itemRlv == null) {
        break missingId;
      }

      id = R.id.tv_mdl_title;
      TextView tvMdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMdlTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new LyViewLifeTabHolderLayoutBinding((LinearLayout) rootView, itemRlv, tvMdlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
