package com.module.fishing.bean

import com.comm.common_res.entity.TsCommItemBean

/** The fishing page's news row. */
class LyAnglingSiteNewsBean : TsCommItemBean() {
    override fun getViewType(): Int = 3
}
