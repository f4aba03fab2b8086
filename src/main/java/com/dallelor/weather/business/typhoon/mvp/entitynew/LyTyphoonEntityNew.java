package com.dallelor.weather.business.typhoon.mvp.entitynew;

import java.io.Serializable;

/** The typhoon block of the weather data: typhoon_v3, the encoded list of typhoons. */
public class LyTyphoonEntityNew implements Serializable {
    public String typhoon_v3;
}
