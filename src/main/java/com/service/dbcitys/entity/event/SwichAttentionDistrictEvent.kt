/*
 * Event object carrying one non-null attention city entity.
 */
package com.service.dbcitys.entity.event

import com.service.dbcitys.entity.AttentionCityEntity

import androidx.annotation.NonNull

class SwichAttentionDistrictEvent(@NonNull var attentionCityEntity: AttentionCityEntity)
