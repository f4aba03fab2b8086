/*
 * Item bean wrapping a nullable ArrayList of D45WeatherX that stays null until set, and reporting
 * view type 21.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean

import java.util.ArrayList

class LyHomeDay45ItemBeanNew : TsCommItemBean() {

    var day45List: ArrayList<D45WeatherX>? = null

    override fun getViewType(): Int {
        return 21
    }

}
