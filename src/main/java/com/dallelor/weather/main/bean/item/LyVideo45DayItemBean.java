package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.D45RainTrend;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;

import java.util.List;

/**
 * The "next days" row of the voice/video page for one city: the day list, and the 15-day
 * temperature and rain trends that its card and its broadcast tell.
 */
public class LyVideo45DayItemBean extends TsCommItemBean {
    public String cityName;
    public List<D45WeatherX> day45List;
    public D45RainTrend day15TempTrend;
    public D45RainTrend day15RainTrend;

    public boolean hasRainDays() {
        return day15RainTrend != null && day15RainTrend.getDayInfos() != null && !day15RainTrend.getDayInfos().isEmpty();
    }

    public boolean hasTempUp() {
        return day15TempTrend != null && day15TempTrend.getHeatDays() > 0;
    }

    public boolean hasTempDown() {
        return day15TempTrend != null && day15TempTrend.getCoolDays() > 0;
    }
}
