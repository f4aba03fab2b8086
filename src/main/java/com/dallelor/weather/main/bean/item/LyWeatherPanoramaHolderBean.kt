/*
 * Item bean with no fields of its own, reporting view type 17.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.TsCommItemBean

class LyWeatherPanoramaHolderBean : TsCommItemBean() {


    override fun getViewType(): Int {
        return 17
    }
}
