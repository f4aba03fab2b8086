package com.dallelor.weather.main.bean.item;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;
import com.dallelor.weather.main.bean.LyHourFocusBean;
import com.dallelor.weather.main.bean.LyHours72Bean;

import java.util.ArrayList;

/**
 * The hourly row of a weather page: the next 24 and 72 hours, the hour focus and today/tomorrow.
 */
public class LyHours72ItemBean extends TsCommItemBean {
    public ArrayList<LyHours72Bean.HoursEntity> hour24Data;
    public ArrayList<LyHours72Bean.HoursEntity> hour72Data;
    public LyHourFocusBean hourFocus;
    public ArrayList<D45WeatherX> day2List;
}
