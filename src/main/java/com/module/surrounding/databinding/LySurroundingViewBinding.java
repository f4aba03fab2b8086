/*
 * Binds the surrounding panel layout, which holds a list view, a more row and that row's icon.
 * inflate creates the panel view and passes it to bind. bind finds each required child by id and
 * either returns a binding with all three or throws on the first one missing.
 */
package com.module.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.recyclerview.TsRecyclerViewAtViewPager2;
import com.cyberia.sky.R;

public final class LySurroundingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TsRecyclerViewAtViewPager2 recyclerview;

  @NonNull
  public final RelativeLayout rlytMore;

  private LySurroundingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull TsRecyclerViewAtViewPager2 recyclerview, @NonNull RelativeLayout rlytMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.recyclerview = recyclerview;
    this.rlytMore = rlytMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LySurroundingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LySurroundingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ly_surrounding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LySurroundingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is set before each lookup, so on a break it still names the child that was not found.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      TsRecyclerViewAtViewPager2 recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlyt_more;
      RelativeLayout rlytMore = ViewBindings.findChildViewById(rootView, id);
      if (rlytMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new LySurroundingViewBinding((ConstraintLayout) rootView, ivMore, recyclerview,
          rlytMore);
    }
    // Reports the missing child by resource name rather than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
