/*
 * Wraps one Living object as an item with view type 5.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.TsCommItemBean

class LyLifeTabViewHolderBean(
    var rootBean: Living
):TsCommItemBean() {
    override fun getViewType() :Int{
        return 5
    }
}
