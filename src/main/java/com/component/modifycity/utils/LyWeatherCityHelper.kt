/*
 * Three entry points pull an area code, parent area code, display name and city type out of an
 * area-picker response, an area entity or a search result. Each hands them to newCity, which
 * builds a fresh AttentionCityEntity stamped with its creation time.
 */
package com.component.modifycity.utils

import com.comm.common_res.entity.TsSearchCityResponseEntity
import com.component.modifycity.entitys.LyAreaEntity
import com.component.modifycity.entitys.LyAreaInfoResponseEntity
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * Makes the followed-city row for an area the user picked (area picker, hot and recommended
 * cities, search results).
 */
object LyWeatherCityHelper {

    @JvmStatic
    fun getUserAttentionCityEntity(area: LyAreaInfoResponseEntity): AttentionCityEntity =
        newCity(area.areaCode, area.parentAreaCode, area.areaName, area.cityType)

    @JvmStatic
    fun getUserAttentionCityEntity(area: LyAreaEntity): AttentionCityEntity =
        newCity(area.areaCode, area.parentAreaCode, area.name, area.cityType)

    /**
     * A search result contributes its showName, so the stored name is the text the search list
     * displayed.
     */
    @JvmStatic
    fun getUserSearchAttentionCityEntity(result: TsSearchCityResponseEntity): AttentionCityEntity =
        newCity(result.areaCode, result.parentAreaCode, result.showName, result.cityType)

    private fun newCity(areaCode: String?, parentAreaCode: String?, name: String?, cityType: Int) =
        AttentionCityEntity().also {
            it.areaCode = areaCode
            it.parentAreaCode = parentAreaCode
            it.cityName = name
            // The name goes into both cityName and district, so getShowName, which reads cityName
            // first and district second, finds it either way.
            it.district = name
            it.cityType = cityType
            // attentionTime is the wall-clock time in milliseconds at which this entity is built.
            it.attentionTime = System.currentTimeMillis()
        }
}
