package com.dallelor.weather.business.airquality.bean;

import java.io.Serializable;

/** One monitoring station near the city: its name, AQI and position. */
public class LyAqiPositionBean implements Serializable {
    public String name;
    public double aqi;
    public double latitude;
    public double longitude;
}
