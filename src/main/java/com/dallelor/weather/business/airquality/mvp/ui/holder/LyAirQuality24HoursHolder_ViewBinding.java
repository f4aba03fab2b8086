/*
 * Looks up the air-quality item view, root frame and first-guide layout of
 * LyAirQuality24HoursHolder by resource id, and nulls those fields on unbind.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.ui.view.LyAirQualityItemView;

public class LyAirQuality24HoursHolder_ViewBinding implements Unbinder {
  public LyAirQuality24HoursHolder target;

  @UiThread
  public LyAirQuality24HoursHolder_ViewBinding(LyAirQuality24HoursHolder target, View source) {
    this.target = target;

    // A missing view or a wrong type throws here, when the binding is created.
    target.airQualityItemView = Utils.findRequiredViewAsType(source, R.id.view_air_quality, "field 'airQualityItemView'", LyAirQualityItemView.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'mLayoutRoot'", FrameLayout.class);
    target.firstGuideLayout = Utils.findRequiredViewAsType(source, R.id.rl_first_guide_layout, "field 'firstGuideLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LyAirQuality24HoursHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airQualityItemView = null;
    target.mLayoutRoot = null;
    target.firstGuideLayout = null;
  }
}
