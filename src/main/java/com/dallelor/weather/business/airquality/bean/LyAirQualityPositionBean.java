package com.dallelor.weather.business.airquality.bean;

import java.util.List;

/** The nearby stations row with the city's position for the map. */
public class LyAirQualityPositionBean extends LyCommonAirQualityBean {
    public List<LyAqiPositionBean> mAqiPositionBeanList;
    public String aqiCityLatitude;
    public String aqiCityLongitude;
    public boolean isSameArea;

    public LyAirQualityPositionBean() {
        viewType = 12;
    }
}
