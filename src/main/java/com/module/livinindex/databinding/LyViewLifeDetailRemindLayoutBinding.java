/*
 * View binding for ly_view_life_detail_remind_layout, holding its LinearLayout root and two text
 * views. inflate builds the layout and passes it to bind. bind finds both text views by id in
 * order and throws naming the first missing one, so a returned binding always has both.
 */
package com.module.livinindex.databinding;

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

/** Binding for ly_view_life_detail_remind_layout. */
public final class LyViewLifeDetailRemindLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lifeTvBaike;

  @NonNull
  public final TextView lifeTvBaikeRemind;

  private LyViewLifeDetailRemindLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lifeTvBaike, @NonNull TextView lifeTvBaikeRemind) {
    this.rootView = rootView;
    this.lifeTvBaike = lifeTvBaike;
    this.lifeTvBaikeRemind = lifeTvBaikeRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewLifeDetailRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyViewLifeDetailRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; adding happens next.
    View root = inflater.inflate(R.layout.ly_view_life_detail_remind_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyViewLifeDetailRemindLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.life_tv_baike;
      // Looks below rootView; on null the break leaves id at life_tv_baike for the message.
      TextView lifeTvBaike = ViewBindings.findChildViewById(rootView, id);
      if (lifeTvBaike == null) {
        break missingId;
      }

      id = R.id.life_tv_baike_remind;
      TextView lifeTvBaikeRemind = ViewBindings.findChildViewById(rootView, id);
      if (lifeTvBaikeRemind == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LyViewLifeDetailRemindLayoutBinding((LinearLayout) rootView, lifeTvBaike, lifeTvBaikeRemind);
    }
    // Resolves the failed id to its full resource name, for example one ending in
    // id/life_tv_baike_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
