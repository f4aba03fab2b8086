package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.D45RainTrend;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;

import java.util.ArrayList;

/**
 * The 45-day data of a city: the days, the rain and temperature trends and their summary.
 */
public class LyDays45ItemBean extends TsCommItemBean {
    public String areaCode;
    public String cityName;
    public ArrayList<D45WeatherX> day45List;
    public ArrayList<D45WeatherX> day3List;
    public D45RainTrend day45RainTrend;
    public D45RainTrend day45TempTrend;
    /** Number of rainy days in the rain trend. */
    public int rainInfo;
    public String tempMax;
    public String tempMin;
    public boolean refresh;

    @Override
    public int getViewType() {
        return 19;
    }
}
