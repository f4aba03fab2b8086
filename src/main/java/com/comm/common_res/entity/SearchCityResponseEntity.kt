/*
 * City search result bean that is Serializable, with the parent code read from the areaCodeParent
 * JSON key.
 */
package com.comm.common_res.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 搜索城市接口返回bean
 */
class SearchCityResponseEntity : Serializable {
    /**
     * 城市编码
     */
    var areaCode: String? = null

    /**
     * 城市名
     */
    var areaName: String? = null

    /**
     * 城市展示名称
     */
    var showName: String? = null

    /**
     * 父城市编码
     */
    @SerializedName("areaCodeParent")
    var parentAreaCode: String? = null

    /**
     * 国内 1，(国外,2)
     */
    var cityType = 0
    /**
     * Coordinates are kept as strings, so callers must parse them before use.
     */
    var latitude: String? = null
    var longitude: String? = null

    //发热门诊诊所个数
    var extra1: String? = null

    //诊所的类型
    //1-新冠病毒核酸采样点类型  2-新冠病毒核酸检测点类型  3-新冠病毒核酸检测点类型  4-新冠病毒抗体检测点所
    var extra2: String? = null

    /**
     * Leaves out latitude, longitude, extra1 and extra2, so log output does not show them.
     */
    override fun toString(): String {
        return "SearchCityResponseEntity{" +
                "areaCode='" + areaCode + '\'' +
                ", showName='" + showName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", parentAreaCode='" + parentAreaCode + '\'' +
                ", cityType=" + cityType +

                '}'
    }

    companion object {
        /**
         * As a const in the companion, it compiles to a static final field on this class, where
         * Java serialization reads the version id.
         */
        const val serialVersionUID = -291729978918510112L
    }
}
