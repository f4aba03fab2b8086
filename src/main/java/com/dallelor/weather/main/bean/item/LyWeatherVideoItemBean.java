/*
 * A list-card model holding one forecast video entity and a China flag, each behind a getter and
 * setter, and reporting view type 5 from getViewType. The flag starts true, so a card counts as in
 * China until setChina(false) is called.
 */
package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.TsCommItemBean;
import com.module.weathernews.bean.LyWeatherVideoBean;

/**
 * The weather forecast video card: the video and whether the city is in China.
 */
public class LyWeatherVideoItemBean extends TsCommItemBean {
    private LyWeatherVideoBean weatherForecastResponseEntity;
    private boolean china = true;

    public LyWeatherVideoBean getWeatherForecastResponseEntity() {
        return weatherForecastResponseEntity;
    }

    public void setWeatherForecastResponseEntity(LyWeatherVideoBean entity) {
        this.weatherForecastResponseEntity = entity;
    }

    public boolean isChina() {
        return china;
    }

    public void setChina(boolean china) {
        this.china = china;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
