package com.dallelor.weather.business.airquality.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One day's AQI of the 15-day row: the day (millis), its AQI and the week-day label shown. */
public class LyDayAqiBean {
    private long date;
    private double airAqi;
    private String weekDay;

    public LyDayAqiBean(long date, double airAqi) {
        this.date = date;
        this.airAqi = airAqi;
    }

    public long getDate() {
        return date;
    }

    public double getAirAqi() {
        return airAqi;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getMMDD() {
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(new Date(date));
    }
}
