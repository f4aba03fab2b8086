package com.service.editcity.bean

import com.service.dbcitys.entity.AttentionCityEntity

import unnamed.NonNull2

/**
 * Wraps a single label type, so data-class equality compares only labelType.
 */
data class SearchWeatherMyCityPopupLabelPojo(
    @NonNull2
    var labelType:AttentionCityEntity.LabelType
)
