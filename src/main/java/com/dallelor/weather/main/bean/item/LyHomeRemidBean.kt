/*
 * Data class item holding one nullable string and reporting view type 406.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.TsCommItemBean

data class LyHomeRemidBean(
    var data: String? = null
):TsCommItemBean() {
    override fun getViewType(): Int {
        return 406
    }
}
