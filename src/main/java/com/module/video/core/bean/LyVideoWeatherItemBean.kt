/*
 * A list row of view type 2 that wraps an optional VideoWeatherBean payload.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.TsCommItemBean
import com.service.video.bean.VideoWeatherBean

class LyVideoWeatherItemBean : TsCommItemBean() {

    var data : VideoWeatherBean? = null
    override fun getViewType(): Int = 2
}
