/*
 * Carries one day's D45WeatherX and whether that day is today into the day detail list;
 * getViewType returns VIEW_TYPE 2, which LyWeatherDetailTypeAdapter turns into its air quality
 * holder.
 */
package com.dallelor.weather.business.weatherdetail.bean;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;

/** The AQI row of one day in the day detail. */
public class LyDetail15AirQualityItemBean extends TsCommItemBean {
    public static final int VIEW_TYPE = 2;
    public D45WeatherX dayEntity;
    public boolean isToday;

    public LyDetail15AirQualityItemBean(D45WeatherX dayEntity, boolean isToday) {
        this.dayEntity = dayEntity;
        this.isToday = isToday;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
