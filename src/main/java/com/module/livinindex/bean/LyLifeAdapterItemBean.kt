/*
 * Data item for a life-index list entry; getViewType reports 4, so adapters can tell it apart from
 * the other item kinds.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.TsCommItemBean

data class LyLifeAdapterItemBean(
    var backgroundImg: String,
    var brief: String,
    var code: String,
    var details: String,
    var livingType: String,
    var livingTypeName: String,
    var name: String,
    var note: String,
    var orderNum: Int
):TsCommItemBean() {
    /**
     * Fixed type code 4; the other item beans use 1, 2, 3 and 5.
     */
    override fun getViewType() :Int{
        return 4
    }
}
