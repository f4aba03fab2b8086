/*
 * Wraps a nullable VideoWeatherBean as a common list item that reports view type 4.
 */
package com.dallelor.weather.main.bean

import com.comm.common_res.entity.TsCommItemBean
import com.service.video.bean.VideoWeatherBean

class LyHomeWeatherVideoItemBean(videoWeatherBean: VideoWeatherBean?) : TsCommItemBean() {
    var videoWeatherBean: VideoWeatherBean? = null

    override fun getViewType(): Int {
        return 4
    }


    init {
        this.videoWeatherBean = videoWeatherBean
    }
}
