package com.dallelor.weather.main.fragment.mvvm.bean

import com.comm.common_res.entity.TsCommItemBean

/**
 * A new instance reads as not successful, not cached, with a null list.
 */
class LyResponseData {
    var isSuccess = false
    var isCacheData = false
    var list: List<TsCommItemBean>? = null
}
