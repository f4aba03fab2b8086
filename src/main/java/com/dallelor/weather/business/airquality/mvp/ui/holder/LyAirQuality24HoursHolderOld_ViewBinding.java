/*
 * Finds the six views of LyAirQuality24HoursHolderOld by resource id, stores them in its public
 * fields, and nulls them again on unbind.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer;
import com.cyberia.sky.R;

public class LyAirQuality24HoursHolderOld_ViewBinding implements Unbinder {
  public LyAirQuality24HoursHolderOld target;

  @UiThread
  public LyAirQuality24HoursHolderOld_ViewBinding(LyAirQuality24HoursHolderOld target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent from source or has another type, so a layout
    // missing any of these ids fails when the holder is created.
    target.llTwentyFour = Utils.findRequiredViewAsType(source, R.id.ll_twenty_four, "field 'llTwentyFour'", LinearLayout.class);
    target.homeHour24RootView = Utils.findRequiredViewAsType(source, R.id.home_hour24_rootview, "field 'homeHour24RootView'", HorizontalScrollView.class);
    target.llHomeHour24Layout = Utils.findRequiredViewAsType(source, R.id.ll_home_hour24_layout, "field 'llHomeHour24Layout'", LinearLayout.class);
    target.llHourClickView = Utils.findRequiredViewAsType(source, R.id.ll_hour_click_view, "field 'llHourClickView'", LinearLayout.class);
    target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", TsAdRelativeLayoutContainer.class);
    target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LyAirQuality24HoursHolderOld target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTwentyFour = null;
    target.homeHour24RootView = null;
    target.llHomeHour24Layout = null;
    target.llHourClickView = null;
    target.flTextlineAd = null;
    target.tvModelTitle = null;
  }
}
