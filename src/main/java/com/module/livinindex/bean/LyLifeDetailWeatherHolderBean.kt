/*
 * Holds a list of detail entries as an item with view type 1.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.TsCommItemBean

class LyLifeDetailWeatherHolderBean(var itemDatas: List<LifeIndexDetailBeanItem>) : TsCommItemBean() {

    override fun getViewType(): Int {
        return 1
    }
}
