/*
 * Gives typed access to the three TextViews of the item_out_remid layout under a LinearLayout
 * root, as a plain ViewBinding. inflate creates the layout and passes its root to bind. bind finds
 * tv_copywriting, tv_jump and tv_tips in that order and throws, naming the first one missing.
 */
package com.module.remind.databinding;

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

/** Binding for item_out_remid. */
public final class ItemOutRemidBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopywriting;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTips;

  private ItemOutRemidBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopywriting, @NonNull TextView tvJump, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvCopywriting = tvCopywriting;
    this.tvJump = tvJump;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutRemidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutRemidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_out_remid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutRemidBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id, which the message below names after a break. With tv_jump
    // missing, tv_tips is never looked up.
    int id;
    missingId: {
      id = R.id.tv_copywriting;
      TextView tvCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywriting == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ItemOutRemidBinding((LinearLayout) rootView, tvCopywriting, tvJump, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
