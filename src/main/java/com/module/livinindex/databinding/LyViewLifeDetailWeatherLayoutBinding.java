/*
 * View binding for ly_view_life_detail_weather_layout: a LinearLayout root with a MagicIndicator
 * and a ViewPager2, both looked up by id. inflate creates the layout detached, adds it to the
 * parent when asked, and hands it to bind. bind throws naming the first missing view instead of
 * returning a partial binding.
 */
package com.module.livinindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyberia.sky.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding for ly_view_life_detail_weather_layout. */
public final class LyViewLifeDetailWeatherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator lifeIndicatorDetail;

  @NonNull
  public final ViewPager2 lifeViewPager;

  private LyViewLifeDetailWeatherLayoutBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator lifeIndicatorDetail, @NonNull ViewPager2 lifeViewPager) {
    this.rootView = rootView;
    this.lifeIndicatorDetail = lifeIndicatorDetail;
    this.lifeViewPager = lifeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewLifeDetailWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyViewLifeDetailWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachment follows when asked.
    View root = inflater.inflate(R.layout.ly_view_life_detail_weather_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyViewLifeDetailWeatherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing view into a single exit that reports id.
    missingId: {
      id = R.id.life_indicator_detail;
      MagicIndicator lifeIndicatorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lifeIndicatorDetail == null) {
        break missingId;
      }

      id = R.id.life_view_pager;
      ViewPager2 lifeViewPager = ViewBindings.findChildViewById(rootView, id);
      // On this branch id already holds life_view_pager, so the error names the pager.
      if (lifeViewPager == null) {
        break missingId;
      }

      // The cast fails if the root is not a LinearLayout.
      return new LyViewLifeDetailWeatherLayoutBinding((LinearLayout) rootView, lifeIndicatorDetail, lifeViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
