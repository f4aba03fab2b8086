package com.module.weatherlist.bean

import java.io.Serializable

/** A weather ranking (temperature or air quality) of the areas, and the asked area's own row. */
class LyRankEntity : Serializable {
    var list: List<RankItem>? = null
    var current: RankItem? = null

    class RankItem : Serializable {
        var rank: Int = 0
        var areaCode: String? = null
        var cityName: String? = null
        var provinceName: String? = null
        var maxTemp: Double = 0.0
        var minTemp: Double = 0.0
        var aqi: Double = 0.0
        var aqiDesc: String? = null
        var skycon: String? = null
    }
}
