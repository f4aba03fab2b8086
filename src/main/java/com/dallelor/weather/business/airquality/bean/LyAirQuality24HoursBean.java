package com.dallelor.weather.business.airquality.bean;

import com.dallelor.weather.main.bean.item.LyHours72ItemBean;

/** The 24-hour AQI row; the current AQI fills the "now" slot. */
public class LyAirQuality24HoursBean extends LyCommonAirQualityBean {
    public LyHours72ItemBean mHours72ItemBean;
    public long mCurrentAirQuality;

    public LyAirQuality24HoursBean() {
        viewType = 14;
    }
}
