/*
 * Holds angling site data as immutable data classes: a list of fish farms, each with location,
 * distance, score, images and a list of weather records.
 */
package com.service.angling.bean

import java.io.Serializable

data class AnglingSiteItemBean(
    val fish_farm: List<AnglingSiteBeanItem>
) {
    /**
     * One fish farm entry; every field is declared with a non-nullable type.
     */
    data class AnglingSiteBeanItem(
        val address: String,
        val distance: Double,
        val fishingType: String,
        val imgUrl: List<String>,
        val info: List<Info>,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val score: Int,
        val tese: String
    )

    /**
     * Weather record for a site; the only class here marked Serializable.
     */
    data class Info(
        val airPress: Int,
        val content: String,
        val date: Long,
        val desc: String,
        val humidity: String,
        val skycons: String,
        val detail: String,
        val index: Int,
        val temperature: String,
        val temperatureMax: Int,
        val temperatureMin: Int,
        val weatherCode: String,
        val windPower: String,
        val humiditys: String,
        val windDirection: String
    ) : Serializable
}
