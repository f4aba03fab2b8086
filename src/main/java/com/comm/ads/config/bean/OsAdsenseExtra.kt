package com.comm.ads.config.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extra settings of one ad position in the server's ad config (times in seconds).
 */
class OsAdsenseExtra : Serializable {
    /** auto close time */
    @SerializedName("aot")
    var aot = 0

    /** delay before showing */
    @SerializedName("dst")
    var dst = 0

    /** carousel interval */
    @SerializedName("ic")
    var ic = 0

    /** longest splash show time */
    @SerializedName("osmt")
    var osmt = 0

    /** refresh split time */
    @SerializedName("rst")
    var rst = 0

    /** text carousel interval */
    @SerializedName("stcs")
    var stcs = 0
}
