/*
 * View binding for the ly_wish_item_barrage layout: inflate builds the layout, and bind finds its
 * content text and its rootView child and wraps them with the root LinearLayout. Every inflate
 * path goes through bind, so a layout that lacks either id fails at once with a
 * NullPointerException naming that id, instead of leaving a field null.
 */
package com.module.wish.databinding;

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

/** Binding for ly_wish_item_barrage. */
public final class LyWishItemBarrageBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; not the same view as the rootView field, which is the
   * child with id rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView content;

  @NonNull
  public final View rootView;

  private LyWishItemBarrageBinding(@NonNull LinearLayout rootView_, @NonNull TextView content, @NonNull View rootView) {
    this.rootView_ = rootView_;
    this.content = content;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LyWishItemBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyWishItemBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards, so bind always gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.ly_wish_item_barrage, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyWishItemBarrageBinding bind(@NonNull View view) {
    int id;
    // The block is left by break as soon as a lookup fails; id then holds the missing id for the
    // message below.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rootView;
      View rootView = ViewBindings.findChildViewById(view, id);
      if (rootView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws a ClassCastException.
      return new LyWishItemBarrageBinding((LinearLayout) view, content, rootView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
