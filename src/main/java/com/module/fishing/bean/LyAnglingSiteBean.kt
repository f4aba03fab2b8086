/*
 * Models a fishing-site list: the outer bean wraps a list of site items, each holding location,
 * distance, rating, image URLs and a list of Info weather entries. Site items extend
 * TsCommItemBean and report a fixed view type.
 */
package com.module.fishing.bean

import com.comm.common_res.entity.TsCommItemBean
import java.io.Serializable

/**
 * 钓场列表
 */
data class LyAnglingSiteBean(
        val fish_farm: List<AnglingSiteBeanItem>
) {

        /**
         * Equality and hashing of this data class use only the constructor fields listed here.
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
        ):TsCommItemBean(){
                /**
                 * Returns 1 for every site item, whatever its field values.
                 */
                override fun getViewType(): Int =1
        }

        /**
         * Every field is a String, Int or Long, so Serializable needs no further Serializable
         * types here.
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
        ):Serializable
}
