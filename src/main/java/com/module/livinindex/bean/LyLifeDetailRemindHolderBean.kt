/*
 * Holds a list of detail entries as an item with view type 2.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.TsCommItemBean

class LyLifeDetailRemindHolderBean(var itemDatas: List<LifeIndexDetailBeanItem>) : TsCommItemBean() {

    override fun getViewType(): Int {
        return 2
    }
}
