package com.comm.ads.core.commbean

import java.io.Serializable

/**
 * One key/value pair of an operation content's extra data (e.g. route parameters, coupon ids).
 */
class OsCommYywExtra : Serializable {
    var key: String? = null
    var value: String? = null
}
