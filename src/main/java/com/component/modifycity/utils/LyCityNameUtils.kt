package com.component.modifycity.utils

import com.service.dbcitys.entity.AttentionCityEntity

/** The name a followed city is listed under: the located city adds its address, if known. */
fun getShowName(city: AttentionCityEntity?): String {
    city ?: return ""
    val name = city.cityName ?: city.district ?: ""
    val address = city.detailAddress
    return if (city.isPositionCity && !address.isNullOrEmpty() && address != name) "$name $address" else name
}
