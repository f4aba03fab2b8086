package com.dallelor.weather.main.bean;

import com.comm.common_res.entity.D45WeatherX;

import java.util.List;

/**
 * Days of a city (from the 45-day block), as the day caches keep them.
 */
public class LyDays16Bean {
    public List<D45WeatherX> days;
}
