package com.service.dbcitys.entity.event

import com.service.dbcitys.entity.AttentionCityEntity

import unnamed.NonNull2

/**
 * Carries the city being added; the entity can never be null.
 */
class AddAttentionDistrictEvent(@NonNull2 var attentionCityEntity: AttentionCityEntity)
