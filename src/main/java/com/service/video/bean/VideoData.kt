/*
 * Gson root grouping an optional banner, weather-video section and agriculture-video section by
 * JSON key.
 */
package com.service.video.bean

import com.google.gson.annotations.SerializedName

class VideoData {

    @SerializedName("banner")
    var banner: BannerBean? = null

    @SerializedName("weatherVideo")
    var weatherVideo: VideoWeatherBean? = null

    @SerializedName("agriculture")
    var agriculture: VideoAgBean? = null

}
