package com.dallelor.weather.business.weatherdetail.bean;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;

/** The weather row of one day in the day detail: sky, temperatures, wind, humidity, sun. */
public class LyDetail15WeatherItemBean extends TsCommItemBean {
    public static final int VIEW_TYPE = 1;
    public D45WeatherX dayEntity;

    public LyDetail15WeatherItemBean(D45WeatherX dayEntity) {
        this.dayEntity = dayEntity;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
