/*
 * Plain holder for one channel tab from the channel list API, with an id, names, codes, flags, a
 * version and a sort value. Numeric fields default to 0.
 */
package com.module.weathernews.bean

/**
 * 频道列表接口数据 bean
 */

class LyNewsTabChannelBean {
    var id: Int = 0
    var tabName: String? = null
    var tabCode: String? = null
    var description: String? = null
    var delFlag: Int = 0
    var status: Int = 0
    var version: Int = 0
    var sort: Int = 0
    var source: String? = null
    var codeName: String? = null
    var sourceName: String? = null
}
