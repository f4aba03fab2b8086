/*
 * A selectable time row of view type 0 that keeps its list position and checked state.
 */
package com.module.video.core.bean

import com.comm.common_res.entity.TsCommItemBean

class LyChooseBean(var time: String?)  : TsCommItemBean() {
    var position:Int = 0
    var checked = false
    override fun getViewType(): Int = 0

}
