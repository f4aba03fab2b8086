/*
 * One holiday entry made of nullable strings, each left null until deserialization or a caller
 * sets it.
 */
package com.module.fortyfivedays.mvp.entity

/**
 * 节假日数据
 */
class LyFestival {

    // 字段名即 json 中的键名
    var j: String? = null
    var k: String? = null
    var l: String? = null
    var p: String? = null
    var r: String? = null
    var t: String? = null
    var v: String? = null
    var y: String? = null

}
