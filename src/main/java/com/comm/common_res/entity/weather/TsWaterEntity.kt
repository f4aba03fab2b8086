package com.comm.common_res.entity.weather

/**
 * Minute rain of the next two hours (the weather server's `minutes_rain` block).
 */
class TsWaterEntity {
    var description: String? = null
    var precipitation2h: ArrayList<Double>? = null
    var serverTime: Long = 0
    /** Latitude, longitude of the point the data is for. */
    var location: ArrayList<String>? = null
    /** Set by the page: true for the first request of a page. */
    var isFirst: Boolean = false
}
