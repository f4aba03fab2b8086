package com.dallelor.weather.entitys.push;

import com.comm.common_res.entity.weather.TsWarnWeatherPushEntity;

/**
 * A weather alert of an area as the weather answer's "alert" list gives it; overdue marks one the user has already seen expire.
 * The same fields as the common TsWarnWeatherPushEntity, under the weather module's name.
 */
public class LyWarnWeatherPushEntity extends TsWarnWeatherPushEntity {
}
