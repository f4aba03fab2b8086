/*
 * Holds one info-stream reply: status, code, user, channel and cookie fields, plus the result
 * items.
 */
package com.module.weathernews.bean

class LyYiDianInfoStreamNewEntity {

    public var status: String? = null
    public var yd_userid: String? = null
    public var fromid: String? = null
    public var code: Int = 0
    public var channel: String? = null
    public var cookie: String? = null
    /**
     * Each item chooses its own layout through getItemType.
     */
    public var tsResult: List<LyResultBean>? = null
}
