/*
 * Data class wrapping one attention city label type for a popup label.
 */
package com.service.editcity.bean

import com.service.dbcitys.entity.AttentionCityEntity

import androidx.annotation.NonNull

data class SearchWeatherMyCityPopupLabelPojo(
    @NonNull
    var labelType:AttentionCityEntity.LabelType
)
