/*
 * Holds switch settings that Gson fills from JSON, each key mapped by @SerializedName to a
 * same-named Int field. A key missing from the JSON leaves its field at 0.
 */
package com.comm.common_res.config.bean

import com.google.gson.annotations.SerializedName

/**
 * Description 总的开关配置
 */
class SwitchEntity {
    @SerializedName("aoe")
    var aoe: Int = 0
    @SerializedName("aof")
    var aof: Int = 0
    @SerializedName("aoh")
    var aoh: Int = 0
    @SerializedName("aot")
    var aot: Int = 0
    @SerializedName("aotd")
    var aotd: Int = 0
    @SerializedName("aotdd")
    var aotdd: Int = 0
    @SerializedName("aotn")
    var aotn: Int = 0
    @SerializedName("aov")
    var aov: Int = 0
    @SerializedName("aovb")
    var aovb: Int = 0
    @SerializedName("aovi")
    var aovi: Int = 0
    @SerializedName("aovm")
    var aovm: Int = 0
    @SerializedName("aosc")
    var aosc: Int = 0

    //audio
    @SerializedName("aowlt")
    var aowlt: Int = 0

    /**
     * Unlike most fields here, this is a val, so Kotlin code cannot reassign it after
     * construction.
     */
    @SerializedName("aoyt")
    val aoyt: Int = 0

    //join_us
    @SerializedName("aojqt")
    var aojqt: Int = 0

    @SerializedName("aoot")
    var aoot: Int = 0
    //定位失败打开应用设置页面
    @SerializedName("aodv")
    val aodv: Int = 0

    @SerializedName("aopt")
    var aopt: Int = 0
}
