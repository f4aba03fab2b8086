/*
 * Marks a list row as view type 5, with no data of its own.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.TsCommItemBean

class LyAgOtherItemBean : TsCommItemBean() {
    override fun getViewType(): Int {
        return 5
    }
}
