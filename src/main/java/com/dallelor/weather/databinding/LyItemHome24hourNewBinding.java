/*
 * Gives typed access to the nine required child views of ly_item_home24hour_new, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind resolves the ids in order
 * and either returns a complete binding or throws, naming the first id it could not find. Ids
 * after the first miss are never checked.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_item_home24hour_new. */
public final class LyItemHome24hourNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFocusIcon;

  @NonNull
  public final RelativeLayout rlytFocusView;

  @NonNull
  public final RelativeLayout root24hour;

  @NonNull
  public final TextView tv24hourMoreRlyt;

  @NonNull
  public final TextView tv24hourVoiceRlyt;

  @NonNull
  public final TextView tv24hoursMore;

  /**
   * Declared as an ImageView, unlike the TextView fields next to it.
   */
  @NonNull
  public final ImageView tv24hoursMoreTips;

  @NonNull
  public final RecyclerView tv24hoursRecyclerview;

  @NonNull
  public final TextView tvFocusContent;

  /**
   * Called only from bind once all nine lookups have succeeded, so no argument is null.
   */
  private LyItemHome24hourNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFocusIcon, @NonNull RelativeLayout rlytFocusView, @NonNull RelativeLayout root24hour, @NonNull TextView tv24hourMoreRlyt, @NonNull TextView tv24hourVoiceRlyt, @NonNull TextView tv24hoursMore, @NonNull ImageView tv24hoursMoreTips, @NonNull RecyclerView tv24hoursRecyclerview, @NonNull TextView tvFocusContent) {
    this.rootView = rootView;
    this.ivFocusIcon = ivFocusIcon;
    this.rlytFocusView = rlytFocusView;
    this.root24hour = root24hour;
    this.tv24hourMoreRlyt = tv24hourMoreRlyt;
    this.tv24hourVoiceRlyt = tv24hourVoiceRlyt;
    this.tv24hoursMore = tv24hoursMore;
    this.tv24hoursMoreTips = tv24hoursMoreTips;
    this.tv24hoursRecyclerview = tv24hoursRecyclerview;
    this.tvFocusContent = tvFocusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemHome24hourNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemHome24hourNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so the binding's root is always the inflated view. addView
    // attaches it only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.ly_item_home24hour_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemHome24hourNewBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.iv_focus_icon;
      // Returns null when no descendant of rootView has this id, which triggers the break.
      ImageView ivFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusIcon == null) {
        break missingId;
      }

      id = R.id.rlyt_focus_view;
      RelativeLayout rlytFocusView = ViewBindings.findChildViewById(rootView, id);
      if (rlytFocusView == null) {
        break missingId;
      }

      // This lookup comes after rlyt_focus_view, so if both views are missing the message names
      // rlyt_focus_view.
      id = R.id.root_24hour;
      RelativeLayout root24hour = ViewBindings.findChildViewById(rootView, id);
      if (root24hour == null) {
        break missingId;
      }

      id = R.id.tv_24hour_more_rlyt;
      TextView tv24hourMoreRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourMoreRlyt == null) {
        break missingId;
      }

      id = R.id.tv_24hour_voice_rlyt;
      TextView tv24hourVoiceRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourVoiceRlyt == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more;
      TextView tv24hoursMore = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMore == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more_tips;
      ImageView tv24hoursMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMoreTips == null) {
        break missingId;
      }

      id = R.id.tv_24hours_recyclerview;
      RecyclerView tv24hoursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_focus_content;
      TextView tvFocusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a LinearLayout.
      return new LyItemHome24hourNewBinding((LinearLayout) rootView, ivFocusIcon, rlytFocusView, root24hour, tv24hourMoreRlyt, tv24hourVoiceRlyt, tv24hoursMore, tv24hoursMoreTips, tv24hoursRecyclerview, tvFocusContent);
    }
    // Example: with root_24hour absent, the block stops there and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
