/*
 * Item bean carrying a nullable list of SurroundingEntity, null until set, and reporting view type
 * 22.
 */
package com.dallelor.weather.main.bean.item

import com.comm.common_res.entity.TsCommItemBean
import com.service.surrounding.bean.SurroundingEntity

class LyHomeSurroundingBean:TsCommItemBean() {
    var surroundingList: List<SurroundingEntity>? = null

    override fun getViewType(): Int {
        return 22
    }
}
