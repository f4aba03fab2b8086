package com.comm.common_res.entity

import java.io.Serializable

/**
 * The weather maps of the radar page (weather_map_caiyun): the bounds lat1/lng1 - lat2/lng2 and
 * the frames of wind, temperature (t2m) and humidity (rh2m), each an image url and its time.
 */
class TsGraphicBean : Serializable {
    var lat1: Double = 0.0
    var lat2: Double = 0.0
    var lng1: Double = 0.0
    var lng2: Double = 0.0
    var windList: List<Frame> = emptyList()
    var t2mList: List<Frame> = emptyList()
    var rh2mList: List<Frame> = emptyList()

    class Frame : Serializable {
        var time: String? = null
        var url: String = ""
    }
}
