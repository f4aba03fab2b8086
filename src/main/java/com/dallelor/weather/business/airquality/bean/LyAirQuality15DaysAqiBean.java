/*
 * Row model for the 15-day AQI list; the constructor tags it with view type 11.
 */
package com.dallelor.weather.business.airquality.bean;

import java.util.List;

/** The 15-day AQI row. */
public class LyAirQuality15DaysAqiBean extends LyCommonAirQualityBean {
    public List<LyDayAqiBean> dayAqiBeanList;

    public LyAirQuality15DaysAqiBean() {
        viewType = 11;
    }
}
