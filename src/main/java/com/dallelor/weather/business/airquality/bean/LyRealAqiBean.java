/*
 * Read-only holder of one area's real-time air quality: the AQI, six pollutant readings, a detail
 * text and a release time, each returned by its getter as stored. The grade text is not stored; it
 * is computed from airAqi on every call.
 */
package com.dallelor.weather.business.airquality.bean;

import java.io.Serializable;

/**
 * Real-time air quality of an area (the weather server's `real_aqi` block).
 */
public class LyRealAqiBean implements Serializable {
    private double airAqi;
    private double airPm25;
    private double airPm10;
    private double airO3;
    private double airNo2;
    private double airSo2;
    private double airCo;
    private String airAqiDetail;
    private String releaseTime;

    /**
     * A double that was never set reads as 0.0, and LyAirQualityFragment treats an AQI of 0 or
     * below as no value.
     */
    public double getAirAqi() { return airAqi; }
    public double getAirPm25() { return airPm25; }
    public double getAirPm10() { return airPm10; }
    public double getAirO3() { return airO3; }
    public double getAirNo2() { return airNo2; }
    public double getAirSo2() { return airSo2; }
    public double getAirCo() { return airCo; }
    public String getAirAqiDetail() { return airAqiDetail; }
    public String getReleaseTime() { return releaseTime; }

    /** The grade text of airAqi ("优", "良", ...). */
    public String getAirAqiDesc() { return unnamed.WeatherDisplayHelper.INSTANCE.getAqiLevel((float) airAqi); }
}
