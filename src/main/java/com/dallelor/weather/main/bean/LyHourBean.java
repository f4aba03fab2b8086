package com.dallelor.weather.main.bean;

import com.comm.common_res.entity.TsCommItemBean;

/**
 * One hour of an hourly list, and whether it is the selected one.
 */
public class LyHourBean extends TsCommItemBean {
    private LyHours72Bean.HoursEntity hoursEntity;
    public boolean isSelect;

    public LyHours72Bean.HoursEntity getHoursEntity() {
        return hoursEntity;
    }

    public void setHoursEntity(LyHours72Bean.HoursEntity hoursEntity) {
        this.hoursEntity = hoursEntity;
    }
}
