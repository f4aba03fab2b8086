/*
 * The list item for the bottom row, whose content defaults to an empty string.
 */
package com.module.fortyfivedays.mvp.entity

import com.comm.common_res.entity.TsCommItemBean

/**
 * 底部实体
 */
data class TsWeatherHolderBottomBean(val content: String? = "") : TsCommItemBean() {
    /**
     * View type 5 identifies the bottom row.
     */
    override fun getViewType(): Int {
        return 5
    }
}
