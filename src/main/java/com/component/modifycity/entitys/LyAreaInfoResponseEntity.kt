/*
 * Gson-mapped area returned by a search, with local fields for added state and an icon resource
 * id. clone makes a shallow copy, and toString prints the main fields.
 */
package com.component.modifycity.entitys

import com.google.gson.annotations.SerializedName

/**
 * 描述：搜索后返回的地区数据类
 *
 */
class LyAreaInfoResponseEntity : Cloneable {
    var areaCode: String? = null
    var areaName: String? = null
    var childCities: String? = null

    @SerializedName("isLastArea")
    var isLastArea = false

    /**
     * 返回当前区域父亲的地区信息
     */
    @SerializedName("areaCodeParent")
    var parentAreaCode: String? = null

    var source: String? = null

    @SerializedName("cityType")
    var cityType = 0

    //自定义类型字段用来判断当前是否已经关注
    var isHasAttentioned = false

    //自定义字段来标识大区图标icon
    var imgResId = 0
    override fun clone(): Any {
        // Object.clone throws CloneNotSupportedException only for classes that don't implement
        // Cloneable, so the catch is not reached here. The copy is shallow: the new object refers
        // to the same strings.
        var should: LyAreaInfoResponseEntity? = null
        try {
            should = super.clone() as LyAreaInfoResponseEntity
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return should!!
    }

    /**
     * Leaves out source, isLastArea, isHasAttentioned and imgResId.
     */
    override fun toString(): String {
        return "XtAreaInfoResponseEntity{" +
                "areaCode='" + areaCode + '\'' +
                ", areaName='" + areaName + '\'' +
                ", childCities='" + childCities + '\'' +
                ", parentAreaCode='" + parentAreaCode + '\'' +
                ", cityType=" + cityType +
                '}'
    }
}
