/*
 * Plain holder for a reply's status text, numeric code and reason.
 */
package com.module.weathernews.bean

class LyYiDianInfoFeedBackEntity {
    public var status: String? = null
    public var code: Int = 0
    public var reason: String? = null
}
