/*
 * Holds one AttentionCityEntity in a reassignable remindCity property and has no behavior.
 */
package com.service.event

import com.service.dbcitys.entity.AttentionCityEntity

class RemindRefreshPositionCityEvent(var remindCity: AttentionCityEntity)
