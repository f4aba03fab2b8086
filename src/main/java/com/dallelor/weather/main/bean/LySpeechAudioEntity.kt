package com.dallelor.weather.main.bean

import com.jalriria.ossservice.data.OsUrlEntity
import java.io.Serializable

/**
 * The audio of one weather broadcast: its area code (with "_day"/"_month"), the merged audio's url
 * and the clips to play in turn.
 */
class LySpeechAudioEntity : Serializable {
    var areaCode: String? = null
    var mergeUrl: String? = null
    var speechMergeList: List<OsUrlEntity>? = null
}
