/*
 * Event object carrying one non-null attention city entity to add.
 */
package com.service.dbcitys.entity.event

import com.service.dbcitys.entity.AttentionCityEntity

import androidx.annotation.NonNull

class AddAttentionDistrictEvent(@NonNull var attentionCityEntity: AttentionCityEntity)
