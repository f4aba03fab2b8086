/*
 * A list item bean whose getViewType always returns 3.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.TsCommItemBean

class LyNewsItemBean : TsCommItemBean() {
    override fun getViewType(): Int = 3
}
