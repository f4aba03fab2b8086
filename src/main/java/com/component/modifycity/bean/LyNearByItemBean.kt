/*
 * Row model holding nearby SurroundingEntity items in a list that reports view type 3.
 */
package com.component.modifycity.bean

import com.comm.common_res.entity.TsCommItemBean
import com.service.surrounding.bean.SurroundingEntity

/**
 *描述：周边列表
 */
class LyNearByItemBean : TsCommItemBean() {

    var data: List<SurroundingEntity>? = null

    override fun getViewType(): Int {
        return 3
    }

}
