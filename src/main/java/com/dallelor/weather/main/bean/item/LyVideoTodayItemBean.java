package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;
import com.dallelor.weather.entitys.LyHourRainTrendBean;
import com.dallelor.weather.entitys.LyRealTimeWeatherBean;
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;

import java.util.ArrayList;

/**
 * The "today" row of the voice/video page for one city: now, today and tomorrow, the rain trend,
 * the hourly data and the alerts; invalidate tells that the alerts are unchanged since last shown.
 */
public class LyVideoTodayItemBean extends TsCommItemBean {
    public String areaCode;
    public String cityName;
    public LyRealTimeWeatherBean realTime;
    public ArrayList<D45WeatherX> day2List;
    public LyHourRainTrendBean hourRainTrendBean;
    public LyHours72ItemBean tsHours72ItemBean;
    public ArrayList<LyWarnWeatherPushEntity> warnList;
    public boolean invalidate;

    public boolean hasWarnData() {
        return warnList != null && !warnList.isEmpty();
    }

    public boolean hasTodayData() {
        return day2List != null && day2List.size() > 0;
    }

    public boolean hasTomorrowData() {
        return day2List != null && day2List.size() > 1;
    }
}
