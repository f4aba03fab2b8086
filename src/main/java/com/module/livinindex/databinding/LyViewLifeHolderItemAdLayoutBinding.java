/*
 * View binding for the ly_view_life_holder_item_ad_layout layout, whose root is a
 * TsAdRelativeLayoutContainer that must hold a child with ID view_default. The inflate overloads
 * create the view tree and pass it to bind, which looks up the child and builds the only instance
 * through the private constructor. The root itself is exposed twice, as getRoot() and as
 * commAdContainer.
 */
package com.module.livinindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer;
import com.cyberia.sky.R;

public final class LyViewLifeHolderItemAdLayoutBinding implements ViewBinding {
  @NonNull
  private final TsAdRelativeLayoutContainer rootView;

  @NonNull
  public final TsAdRelativeLayoutContainer commAdContainer;

  @NonNull
  public final View viewDefault;

  private LyViewLifeHolderItemAdLayoutBinding(@NonNull TsAdRelativeLayoutContainer rootView,
      @NonNull TsAdRelativeLayoutContainer commAdContainer, @NonNull View viewDefault) {
    this.rootView = rootView;
    this.commAdContainer = commAdContainer;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public TsAdRelativeLayoutContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewLifeHolderItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyViewLifeHolderItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.ly_view_life_holder_item_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyViewLifeHolderItemAdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    TsAdRelativeLayoutContainer commAdContainer = (TsAdRelativeLayoutContainer) rootView;

    int id;
    // Breaking out of this block skips the return and leaves id set to the child that was not
    // found, so the exception can name its resource.
    missingId: {
      View viewDefault = ViewBindings.findChildViewById(rootView, id = R.id.view_default);
      if (viewDefault == null) {
        break missingId;
      }

      return new LyViewLifeHolderItemAdLayoutBinding((TsAdRelativeLayoutContainer) rootView,
          commAdContainer, viewDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
