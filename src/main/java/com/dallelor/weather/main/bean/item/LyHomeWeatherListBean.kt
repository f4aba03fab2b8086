/*
 * Holds the same nullable D45WeatherX list as LyHomeDay45ItemBeanNew but reports view type 23
 * instead of 21.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean

import java.util.ArrayList

class LyHomeWeatherListBean : TsCommItemBean() {
    var day45List: ArrayList<D45WeatherX>? = null

    override fun getViewType(): Int {
        return 23
    }
}
