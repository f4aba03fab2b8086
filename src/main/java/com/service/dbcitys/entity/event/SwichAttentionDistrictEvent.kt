package com.service.dbcitys.entity.event

import com.service.dbcitys.entity.AttentionCityEntity

import unnamed.NonNull2

/**
 * Carries the city to switch to; the entity can never be null.
 */
class SwichAttentionDistrictEvent(@NonNull2 var attentionCityEntity: AttentionCityEntity)
