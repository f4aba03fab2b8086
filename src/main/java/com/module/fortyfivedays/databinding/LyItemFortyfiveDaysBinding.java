/*
 * Gives typed access to eleven views of the 45-day list item layout: an ad icon, five TextViews
 * for the left, right and sign texts, and five views bound as plain View. inflate inflates the
 * layout unattached, attaches it only when asked, and passes it to bind. bind resolves every view
 * by ID under the root and throws for the first one missing.
 */
package com.module.fortyfivedays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_item_fortyfive_days. */
public final class LyItemFortyfiveDaysBinding implements ViewBinding {
  /**
   * bind casts the root, so the item layout must have a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSignVideoAd;

  /**
   * Typed as View, so the layout may use any widget class under this ID; the same holds for
   * layoutItemSignVoice, vLeft, vRight and viewDivider.
   */
  @NonNull
  public final View layoutItemDetail;

  @NonNull
  public final View layoutItemSignVoice;

  /**
   * Each TextView field needs a TextView or subclass under its ID; a different class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView textLeftContent;

  @NonNull
  public final TextView textLeftTitle;

  @NonNull
  public final TextView textRightContent;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textSignContent;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View viewDivider;

  /**
   * Private: built only by bind, with every view already found.
   */
  private LyItemFortyfiveDaysBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSignVideoAd, @NonNull View layoutItemDetail, @NonNull View layoutItemSignVoice, @NonNull TextView textLeftContent, @NonNull TextView textLeftTitle, @NonNull TextView textRightContent, @NonNull TextView textRightTitle, @NonNull TextView textSignContent, @NonNull View vLeft, @NonNull View vRight, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.iconSignVideoAd = iconSignVideoAd;
    this.layoutItemDetail = layoutItemDetail;
    this.layoutItemSignVoice = layoutItemSignVoice;
    this.textLeftContent = textLeftContent;
    this.textLeftTitle = textLeftTitle;
    this.textRightContent = textRightContent;
    this.textRightTitle = textRightTitle;
    this.textSignContent = textSignContent;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemFortyfiveDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemFortyfiveDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when requested, so the item root, not the parent, is what bind
    // gets and what the caller receives.
    View root = inflater.inflate(R.layout.ly_item_fortyfive_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemFortyfiveDaysBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup writes its ID to id first, so a break carries out exactly which
    // view was absent. For example, a missing v_right stops the search there, and viewDivider is
    // never looked for.
    missingId: {
      id = R.id.icon_sign_video_ad;
      ImageView iconSignVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (iconSignVideoAd == null) {
        break missingId;
      }

      id = R.id.layout_item_detail;
      View layoutItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDetail == null) {
        break missingId;
      }

      id = R.id.layout_item_sign_voice;
      View layoutItemSignVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSignVoice == null) {
        break missingId;
      }

      id = R.id.text_left_content;
      TextView textLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (textLeftContent == null) {
        break missingId;
      }

      id = R.id.text_left_title;
      TextView textLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeftTitle == null) {
        break missingId;
      }

      id = R.id.text_right_content;
      TextView textRightContent = ViewBindings.findChildViewById(rootView, id);
      if (textRightContent == null) {
        break missingId;
      }

      id = R.id.text_right_title;
      TextView textRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRightTitle == null) {
        break missingId;
      }

      id = R.id.text_sign_content;
      TextView textSignContent = ViewBindings.findChildViewById(rootView, id);
      if (textSignContent == null) {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new LyItemFortyfiveDaysBinding((LinearLayout) rootView, iconSignVideoAd, layoutItemDetail, layoutItemSignVoice, textLeftContent, textLeftTitle, textRightContent, textRightTitle, textSignContent, vLeft, vRight, viewDivider);
    }
    // Converted to its package:type/name form for the message of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
