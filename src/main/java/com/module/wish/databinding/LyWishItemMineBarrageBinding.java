/*
 * View binding for the ly_wish_item_mine_barrage layout: inflate builds the layout, and bind finds
 * its image and its rootView child and wraps them with the root LinearLayout. Both inflate forms
 * end in bind, so a layout missing either id throws a NullPointerException naming that id at once,
 * instead of leaving a field null.
 */
package com.module.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_wish_item_mine_barrage. */
public final class LyWishItemMineBarrageBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the rootView field, which is the child with id rootView, this is
   * the inflated root itself.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View rootView;

  private LyWishItemMineBarrageBinding(@NonNull LinearLayout rootView_, @NonNull ImageView image, @NonNull View rootView) {
    this.rootView_ = rootView_;
    this.image = image;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LyWishItemMineBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyWishItemMineBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards by hand, so bind receives the new root and
    // not the parent.
    View root = inflater.inflate(R.layout.ly_wish_item_mine_barrage, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyWishItemMineBarrageBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of the block, leaving in id the id that was not found, which
    // the message below names.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rootView;
      View rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws a ClassCastException.
      return new LyWishItemMineBarrageBinding((LinearLayout) view, image, rootView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
