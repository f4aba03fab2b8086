/*
 * Binds ly_layout_item_scenic_card, whose LinearLayout root must contain a FrameLayout with id
 * item_card_fragment_container, the one child bind looks for. Its fields are set once by bind;
 * inflate creates the tree and ends in bind.
 */
package com.module.video.databinding;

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

/** Binding for ly_layout_item_scenic_card. */
public final class LyLayoutItemScenicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemCardFragmentContainer;

  /**
   * Private, so bind is the only way to build it.
   */
  private LyLayoutItemScenicCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemCardFragmentContainer) {
    this.rootView = rootView;
    this.itemCardFragmentContainer = itemCardFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemScenicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemScenicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.ly_layout_item_scenic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemScenicCardBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure can only name item_card_fragment_container.
    missingId: {
      id = R.id.item_card_fragment_container;
      FrameLayout itemCardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCardFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LyLayoutItemScenicCardBinding((LinearLayout) rootView, itemCardFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing container surfaces as a NullPointerException carrying the resource name, not as a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
