/*
 * Gives typed access to the six required child views of ly_item_home45day_weather2, whose root is
 * a LinearLayout. inflate creates the tree and passes its root to bind. bind resolves each id in
 * turn and throws with the resource name of the first one missing, so a returned binding always
 * holds every view.
 */
package com.dallelor.weather.databinding;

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

/** Binding for ly_item_home45day_weather2. */
public final class LyItemHome45dayWeather2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomView, vLeft and vRight are typed as plain View, so bind checks only that they are
   * present, not their class.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView iconSignVideoAd;

  @NonNull
  public final TextView textLeftContent;

  @NonNull
  public final TextView textRightContent;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Only bind calls this, after all six lookups returned non-null.
   */
  private LyItemHome45dayWeather2Binding(@NonNull LinearLayout rootView, @NonNull View bottomView, @NonNull ImageView iconSignVideoAd, @NonNull TextView textLeftContent, @NonNull TextView textRightContent, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.iconSignVideoAd = iconSignVideoAd;
    this.textLeftContent = textLeftContent;
    this.textRightContent = textRightContent;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemHome45dayWeather2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemHome45dayWeather2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding's root is the new view. addView follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ly_item_home45day_weather2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemHome45dayWeather2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the code after the block knows which one failed.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.icon_sign_video_ad;
      // findChildViewById returns null if no descendant has this id. A view of another class fails
      // on the cast at assignment instead.
      ImageView iconSignVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (iconSignVideoAd == null) {
        break missingId;
      }

      id = R.id.text_left_content;
      TextView textLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (textLeftContent == null) {
        break missingId;
      }

      id = R.id.text_right_content;
      TextView textRightContent = ViewBindings.findChildViewById(rootView, id);
      if (textRightContent == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LyItemHome45dayWeather2Binding((LinearLayout) rootView, bottomView, iconSignVideoAd, textLeftContent, textRightContent, vLeft, vRight);
    }
    // Example: if v_left is absent, the message gives its full resource name, and v_right is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
