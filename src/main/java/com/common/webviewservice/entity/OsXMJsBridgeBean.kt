/*
 * Holds device and request fields as mutable properties. The lateinit fields throw if they are
 * read before being set. type, prizeTitle, osType and logType start with the defaults null, null,
 * "1" and 0.
 */
package com.common.webviewservice.entity

class OsXMJsBridgeBean
{
    lateinit var userAgent: String
    lateinit var ua: String
    var type: String ?= null
    lateinit var networkType: String
    lateinit var pid: String
    lateinit var adType: String
    var osType: String = "1"
    lateinit var imei: String
    lateinit var oaid: String
    lateinit var mac: String
    lateinit var requestId: String
    var logType = 0
    var prizeTitle : String?= null
    lateinit var versionName: String

}
