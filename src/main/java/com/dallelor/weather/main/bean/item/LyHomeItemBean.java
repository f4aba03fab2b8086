package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.entity.weather.TsWaterEntity;
import com.dallelor.weather.business.airquality.bean.LyRealAqiBean;
import com.dallelor.weather.entitys.LyRealTimeWeatherBean;
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;
import com.dallelor.weather.main.bean.LyHourFocusBean;
import com.dallelor.weather.main.bean.LyHours72Bean;

import java.util.ArrayList;

/**
 * The top card of a city page: real-time weather, AQI, alerts, minute rain, typhoon, the next hours
 * and the next two days.
 */
public class LyHomeItemBean extends TsCommItemBean {
    public String areaCode;
    public String cityName;
    public LyRealTimeWeatherBean realTime;
    public LyRealAqiBean realAqiBean;
    public ArrayList<LyWarnWeatherPushEntity> warnList;
    public TsWaterEntity waterEntity;
    public String typhoonJson;
    public ArrayList<LyHours72Bean.HoursEntity> hour24Data;
    public LyHourFocusBean hourFocus;
    public ArrayList<D45WeatherX> day2List;
    /** True when the data came from the server (not the cache). */
    public boolean isNetData;
    /** True until the holder has bound this bean (a new bean binds fully once). */
    public boolean refresh = true;
    /** True when the cached data is out of date. */
    public boolean invalidate;

    @Override
    public int getViewType() {
        return 400;
    }
}
