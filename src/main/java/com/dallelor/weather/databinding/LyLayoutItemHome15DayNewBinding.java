/*
 * Binds the ly_layout_item_home15_day_new layout, exposing a FrameLayout, an ImageView, a
 * RecyclerView and a RelativeLayout under a LinearLayout root. inflate creates the tree and hands
 * it to bind. bind resolves the four ids in declaration order and returns a fully populated
 * instance, or throws a NullPointerException naming the first missing id.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_home15_day_new. */
public final class LyLayoutItemHome15DayNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlytMore;

  /**
   * Only reachable from bind, so each argument has passed a null check.
   */
  private LyLayoutItemHome15DayNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView ivMore, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlytMore) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.rlytMore = rlytMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHome15DayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHome15DayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; attachment, when requested, happens
    // just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_layout_item_home15_day_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHome15DayNewBinding bind(@NonNull View rootView) {
    int id;
    // Trace: with adContainer present and iv_more absent, the second lookup breaks with id equal
    // to R.id.iv_more, so the message names iv_more and the later two ids are never looked up.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup returns whatever type the assignment asks for, so a non-RecyclerView under this
      // id fails with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlyt_more;
      RelativeLayout rlytMore = ViewBindings.findChildViewById(rootView, id);
      if (rlytMore == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new LyLayoutItemHome15DayNewBinding((LinearLayout) rootView, adContainer, ivMore, recyclerView, rlytMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
