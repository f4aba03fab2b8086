/*
 * Flat holder for one hot-news item. isNewData starts true for each new instance. readNum, zanNum
 * and the times default to 0, but shareNum stays nullable.
 */
package com.module.weathernews.bean

class LyHotInforItemBean {
    var id: String? = null
    var channel: String? = null
    var authorName: String? = null
    var title: String? = null
    var content: String? = null
    var icons: String? = null
    var authorIcon: String? = null
    var shareNum: Long? = null
    var readNum: Long = 0
    var zanNum: Long = 0
    var showTime: Long = 0
    var timestamp: Long = 0
    var url: String? = null
    var isNewData = true
    var tags: String? = null
    var styleType: Int = 0
    var isShowMoreBtn: Boolean = false
    var isRemoteAccess: Boolean = false
}
