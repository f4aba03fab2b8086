package com.dallelor.weather.business.airquality.bean;

/** The top row: the current AQI and pollutants. */
public class LyAirQualityRealTimeBean extends LyCommonAirQualityBean {
    public LyRealAqiBean realtimeBean;

    public LyAirQualityRealTimeBean() {
        viewType = 9;
    }
}
