/*
 * Row model that carries the health advice list; the constructor sets view type 10 so the adapter
 * picks the health holder.
 */
package com.dallelor.weather.business.airquality.bean;

import com.dallelor.weather.entitys.LyHealthAdviceBean;

import java.util.List;

/** The health advice row. */
public class LyAirQualityHealthBean extends LyCommonAirQualityBean {
    public List<LyHealthAdviceBean> healthAdviceBeanList;

    public LyAirQualityHealthBean() {
        viewType = 10;
    }
}
