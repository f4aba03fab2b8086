/*
 * Groups holiday entries into three nullable maps from string keys to entry lists.
 */
package com.module.fortyfivedays.mvp.entity

/**
 * 节假日信息
 */
class LyFestivals {

    // 字段名即 json 中的键名
    var l: Map<String, List<LyFestival>>? = null

    var s: Map<String, List<LyFestival>>? = null

    var w: Map<String, List<LyFestival>>? = null

}
