/*
 * List item with no fields whose getViewType returns the fixed code 3.
 */
package com.module.livinindex.bean

import com.comm.common_res.entity.TsCommItemBean

class LyLifeDetailNewsBean : TsCommItemBean() {

    override fun getViewType(): Int {
        return 3
    }
}
