/*
 * View binding for ly_activity_weather_main: bind looks up eleven views under a FrameLayout root,
 * in fixed order, and keeps them in final fields. These are two ad frames, four ad side views, a
 * tab guide, the bottom navigation, a blocking view, a tab container and a ViewPager2. Both
 * inflate paths end in bind, so each lookup runs on every creation, and the first missing view
 * stops it with a NullPointerException naming that id.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyberia.sky.R;

/** Binding for ly_activity_weather_main. */
public final class LyActivityWeatherMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated root, not the parent passed to inflate.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adBottomPush;

  /**
   * The four ad side views, the tab guide, the blocking view and the tab container are typed as
   * plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View adLeft1;

  @NonNull
  public final View adLeft2;

  @NonNull
  public final View adRight1;

  @NonNull
  public final View adRight2;

  @NonNull
  public final FrameLayout adTopPush;

  @NonNull
  public final View bottomTabGuide;

  /**
   * Bottom navigation widget from the pagerbottomtabstrip library.
   */
  @NonNull
  public final PageNavigationView navTab;

  @NonNull
  public final View prohibitUseView;

  @NonNull
  public final View relBottomTab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LyActivityWeatherMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adBottomPush, @NonNull View adLeft1, @NonNull View adLeft2, @NonNull View adRight1, @NonNull View adRight2, @NonNull FrameLayout adTopPush, @NonNull View bottomTabGuide, @NonNull PageNavigationView navTab, @NonNull View prohibitUseView, @NonNull View relBottomTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adBottomPush = adBottomPush;
    this.adLeft1 = adLeft1;
    this.adLeft2 = adLeft2;
    this.adRight1 = adRight1;
    this.adRight2 = adRight2;
    this.adTopPush = adTopPush;
    this.bottomTabGuide = bottomTabGuide;
    this.navTab = navTab;
    this.prohibitUseView = prohibitUseView;
    this.relBottomTab = relBottomTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view; attaching by hand below still
    // gives bind the right tree.
    View root = inflater.inflate(R.layout.ly_activity_weather_main, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyActivityWeatherMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves the first missing id; for example,
    // if nav_tab is absent, the lookups stop there and view_pager is never searched.
    missingId: {
      id = R.id.ad_bottom_push;
      FrameLayout adBottomPush = ViewBindings.findChildViewById(rootView, id);
      if (adBottomPush == null) {
        break missingId;
      }

      id = R.id.ad_left1;
      View adLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (adLeft1 == null) {
        break missingId;
      }

      id = R.id.ad_left2;
      View adLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (adLeft2 == null) {
        break missingId;
      }

      id = R.id.ad_right1;
      View adRight1 = ViewBindings.findChildViewById(rootView, id);
      if (adRight1 == null) {
        break missingId;
      }

      id = R.id.ad_right2;
      View adRight2 = ViewBindings.findChildViewById(rootView, id);
      if (adRight2 == null) {
        break missingId;
      }

      id = R.id.ad_top_push;
      FrameLayout adTopPush = ViewBindings.findChildViewById(rootView, id);
      if (adTopPush == null) {
        break missingId;
      }

      id = R.id.bottom_tab_guide;
      View bottomTabGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabGuide == null) {
        break missingId;
      }

      id = R.id.nav_tab;
      PageNavigationView navTab = ViewBindings.findChildViewById(rootView, id);
      if (navTab == null) {
        break missingId;
      }

      id = R.id.prohibit_use_view;
      View prohibitUseView = ViewBindings.findChildViewById(rootView, id);
      if (prohibitUseView == null) {
        break missingId;
      }

      id = R.id.rel_bottom_tab;
      View relBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (relBottomTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails with
      // ClassCastException.
      return new LyActivityWeatherMainBinding((FrameLayout) rootView, adBottomPush, adLeft1, adLeft2, adRight1, adRight2, adTopPush, bottomTabGuide, navTab, prohibitUseView, relBottomTab, viewPager);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
