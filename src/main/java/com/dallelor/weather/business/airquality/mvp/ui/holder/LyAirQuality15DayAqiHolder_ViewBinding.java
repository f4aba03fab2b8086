/*
 * Binds the 15-day air-quality holder's container, click row, horizontal scroll view, column row,
 * chart, ad frame and title by view id, and unbind() clears them again. The fields match the ones
 * LyAirQuality15DayAqiHolder declares with @BindView.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;
import com.dallelor.weather.widget.chart.LySingleLineChartView;

public class LyAirQuality15DayAqiHolder_ViewBinding implements Unbinder {
    public LyAirQuality15DayAqiHolder target;

    /**
     * Every view is looked up as required, so a layout lacking any of these ids fails at bind time
     * with the quoted field name.
     */
    @UiThread
    public LyAirQuality15DayAqiHolder_ViewBinding(LyAirQuality15DayAqiHolder target, View source) {
        this.target = target;

        target.llFifteen = Utils.findRequiredViewAsType(source, R.id.ll_fifteen, "field 'llFifteen'", LinearLayout.class);
        target.llFifteenClickView = Utils.findRequiredViewAsType(source, R.id.ll_fifteen_click_view, "field 'llFifteenClickView'", LinearLayout.class);
        target.fifteenForecastItem = Utils.findRequiredViewAsType(source, R.id.air_quality_fifteen_forecast_item, "field 'fifteenForecastItem'", HorizontalScrollView.class);
        target.llFifteenDayWeather = Utils.findRequiredViewAsType(source, R.id.ll_fifteen_day_weather, "field 'llFifteenDayWeather'", LinearLayout.class);
        target.airFifteenDayChart = Utils.findRequiredViewAsType(source, R.id.air_fifteen_day_chart, "field 'airFifteenDayChart'", LySingleLineChartView.class);
        target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", FrameLayout.class);
        target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyAirQuality15DayAqiHolder target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to its views.
        target.llFifteen = null;
        target.llFifteenClickView = null;
        target.fifteenForecastItem = null;
        target.llFifteenDayWeather = null;
        target.airFifteenDayChart = null;
        target.flTextlineAd = null;
        target.tvModelTitle = null;
    }
}
