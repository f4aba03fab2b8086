/*
 * Gson-mapped area with code, name, parent code and city type, plus a local added flag; CITY_TAG
 * names tag values 1 to 3.
 */
package com.component.modifycity.entitys

import com.google.gson.annotations.SerializedName

class LyAreaEntity {
    //自己的uuid
    var areaCode: String? = null

    //名称
    var name: String? = null

    @SerializedName("cityType")
    var  cityType = 0

    /**
     * Without SerializedName, Gson reads this from the key cityTag.
     */
    var cityTag = 0

    //父亲的uuid
    @SerializedName("areaCodeParent")
    var parentAreaCode: String? = null

    // 是否已添加
    var isHasAttentioned = false

    interface CITY_TAG {
        companion object {
            //基础城市标签
            const val HOT_CITY = 1

            //场景城市标签
            const val HOT_SCENE = 2

            //海外热门
            const val FOREIGN_HOT_CITY = 3
        }
    }
}
