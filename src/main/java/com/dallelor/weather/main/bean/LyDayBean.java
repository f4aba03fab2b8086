package com.dallelor.weather.main.bean;

import com.comm.common_res.entity.D45WeatherX;

/**
 * One day of a day list.
 */
public class LyDayBean {
    public D45WeatherX weatherX;
}
