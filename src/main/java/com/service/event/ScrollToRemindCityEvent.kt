/*
 * Has the same shape as RemindRefreshPositionCityEvent: one reassignable remindCity
 * AttentionCityEntity and no behavior.
 */
package com.service.event

import com.service.dbcitys.entity.AttentionCityEntity

class ScrollToRemindCityEvent(var remindCity: AttentionCityEntity)
