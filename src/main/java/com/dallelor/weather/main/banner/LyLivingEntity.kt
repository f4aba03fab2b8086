package com.dallelor.weather.main.banner

import java.io.Serializable

/**
 * One life index of the weather answer's living list: its code and name, a short text (brief),
 * the full advice (details) and its icon.
 */
class LyLivingEntity : Serializable {
    var code: String? = null
    var name: String? = null
    var brief: String? = null
    var details: String? = null
    var iconUrl: String? = null
}
