/*
 * Binds the ly_layout_item_middle_news layout, giving its LinearLayout root and three descendant
 * views as final fields. The inflate overloads inflate the layout and hand it to bind. bind looks
 * each id up in order and either constructs the binding or throws a NullPointerException naming
 * the first id that yields null.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;
import com.dallelor.weather.main.view.LyNewsViewPager;

/** Binding for ly_layout_item_middle_news. */
public final class LyLayoutItemMiddleNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View flMiddleNewsRootLayout;

  @NonNull
  public final ViewFlipper middleNewsFlipper;

  /**
   * Assigned from a generic lookup, so a view at rl_news_item_root that is not an LyNewsViewPager
   * fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LyNewsViewPager rlNewsItemRoot;

  private LyLayoutItemMiddleNewsBinding(@NonNull LinearLayout rootView, @NonNull View flMiddleNewsRootLayout, @NonNull ViewFlipper middleNewsFlipper, @NonNull LyNewsViewPager rlNewsItemRoot) {
    this.rootView = rootView;
    this.flMiddleNewsRootLayout = flMiddleNewsRootLayout;
    this.middleNewsFlipper = middleNewsFlipper;
    this.rlNewsItemRoot = rlNewsItemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemMiddleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemMiddleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.ly_layout_item_middle_news, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemMiddleNewsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first null lookup, so id names that view.
    missingId: {
      id = R.id.fl_middle_news_root_layout;
      View flMiddleNewsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMiddleNewsRootLayout == null) {
        break missingId;
      }

      id = R.id.middle_news_flipper;
      ViewFlipper middleNewsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (middleNewsFlipper == null) {
        break missingId;
      }

      id = R.id.rl_news_item_root;
      LyNewsViewPager rlNewsItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsItemRoot == null) {
        break missingId;
      }

      return new LyLayoutItemMiddleNewsBinding((LinearLayout) rootView, flMiddleNewsRootLayout, middleNewsFlipper, rlNewsItemRoot);
    }
    // Only reached by a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
