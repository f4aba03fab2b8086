package com.dallelor.weather.entitys;

import java.io.Serializable;

/**
 * Real-time weather of one area, as the weather server's `realTime` block gives it, with the
 * page's own marks (location city, parse time).
 */
public class LyRealTimeWeatherBean implements Serializable {
    public String areaCode;
    public String cityName;
    public String skycon;
    public double temperature;
    public boolean isNight;
    public String publishTime;
    public double airQualityValue;
    public String aqiDesc;
    public double humidity;
    public String humidityDesc;
    public String humidityTarget;
    public double pressure;
    public String pressureNoDesc;
    public String pressureTarget;
    public double windSpeed;
    public String windSpeedDesc;
    public String windDirectionDesc;
    public String windTarget;
    public String weatherDesc;
    public String sunrise;
    public String sunset;
    public double lng;
    public double lat;
    /** True when this is the located city's weather. */
    public boolean isLoactionCity;

    public double getTemperature() {
        return temperature;
    }

    public void setIsLoactionCity(boolean isLoactionCity) {
        this.isLoactionCity = isLoactionCity;
    }
}
