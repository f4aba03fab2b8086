package com.dallelor.weather.entitys;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The next rain change of the coming hours: while it is not raining, when rain starts (rainTime);
 * while it rains, when it stops (rainStopTime); skycon is the rain's weather code. Times are
 * "yyyy-MM-dd HH:mm" texts.
 */
public class LyHourRainTrendBean implements Serializable {
    public String skycon;
    public boolean isRaining;
    public String rainTime;
    public String rainStopTime;

    /**
     * The time of the coming change: the stop while raining, else the start.
     */
    public String getTime() {
        return isRaining ? rainStopTime : rainTime;
    }

    public boolean isToday() {
        String time = getTime();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return time != null && time.startsWith(today);
    }
}
