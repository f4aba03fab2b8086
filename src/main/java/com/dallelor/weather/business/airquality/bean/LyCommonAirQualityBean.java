package com.dallelor.weather.business.airquality.bean;

import com.comm.common_res.entity.TsCommItemBean;

/**
 * One row of the air quality page; viewType picks its holder in LyAirQualityAdapter
 * (9 top, 10 health, 11 15 days, 12 stations, 14 24 hours).
 */
public class LyCommonAirQualityBean extends TsCommItemBean {
    public int viewType;
    /** The row's text-chain ad is loaded again on its next bind. */
    public boolean refresh;
    public boolean mHaveQualityValue;

    @Override
    public int getViewType() {
        return viewType;
    }
}
