package com.dallelor.weather.main.bean;

import android.graphics.drawable.Drawable;

import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.entitys.LySunRiseSet;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.SkyconConverter;

/**
 * The hourly forecast of an area (the weather answer's "h24_weather" list).
 */
public class LyHours72Bean implements Serializable {
    public ArrayList<HoursEntity> hours;

    /**
     * One hour: its date ("yyyy-MM-dd HH:mm:ss") and time ("HH:mm") texts, weather code, AQI,
     * temperature and wind.
     */
    public static class HoursEntity implements Serializable, Cloneable {
        public String date;
        public String time;
        public String skycon;
        public long aqi;
        public int temperValue;
        public String windSpeed;
        public String windSpeedDirect;
        /** Sunrise and sunset of the hour's day (the 24-hour card marks them). */
        public transient LySunRiseSet mSunRiseSet;

        @Override
        public HoursEntity clone() {
            try {
                return (HoursEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /** A shallow copy, or null when it can't be made. */
        public HoursEntity cloneOrNull() {
            try {
                return (HoursEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public int getTemperValue() {
            return temperValue;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getWindSpeedDirect() {
            return windSpeedDirect;
        }

        public String getSkyConDesc() {
            return SkyconConverter.getWeather(skycon);
        }

        public Drawable getSkyconDrawable() {
            return SkyconConverter.getSkyconDrawable(LyMainApp.getContext(), skycon, isNight());
        }

        /**
         * Hours from 18:00 to 05:59 show the night icon.
         */
        private boolean isNight() {
            if (time == null || time.length() < 2) {
                return false;
            }
            try {
                int hour = Integer.parseInt(time.substring(0, 2));
                return hour >= 18 || hour < 6;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }
}
