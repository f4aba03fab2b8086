package com.dallelor.weather.entitys;

import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The weather blocks asked for by name; the warning page reads the alerts. */
public class LyWeatherCombinationBean implements Serializable {
    @SerializedName("alert")
    private List<LyWarnWeatherPushEntity> alert;

    public List<LyWarnWeatherPushEntity> getAlert() {
        return alert;
    }
}
