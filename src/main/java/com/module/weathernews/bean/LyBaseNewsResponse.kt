/*
 * Wraps a news API reply: the caller picks the payload type T, passback carries paging keys, and
 * the stat field decides success.
 */
package com.module.weathernews.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LyBaseNewsResponse<T> : Serializable {
    var info: String? = null
    var data: T? = null

    @SerializedName("stat")
    var state = 0
    var passback: PassbackEntity? = null

    /**
     * Only stat equal to 1 counts as success, so a reply without stat keeps the default 0 and
     * reads as failed.
     */
    fun isSuccess(): Boolean {
        return state == 1
    }

    class PassbackEntity {
        var direction: Int? = null
        var newkey: String? = null
        var negativePgNum: Int? = null
        var positivePgNum: Int? = null
        var endkey: String? = null
    }
}
