/*
 * A list row of view type 1 that wraps an optional VideoAgBean.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.TsCommItemBean
import com.service.video.bean.VideoAgBean

class LyVideoAgItemBean : TsCommItemBean() {

    var data : VideoAgBean? = null
    override fun getViewType(): Int = 1

}
