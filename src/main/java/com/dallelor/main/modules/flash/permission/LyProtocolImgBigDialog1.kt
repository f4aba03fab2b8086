/*
 * Uses the big-image consent dialog with ly_dialog_protocal_big_image1, keeping the parent's
 * binding and click handling.
 */
package com.dallelor.main.modules.flash.permission

import android.content.Context
import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R

class LyProtocolImgBigDialog1: LyProtocolImgBigDialog {
    constructor(
        context: Context,
        dialogBean: OsDialogBean?
    ) : super(context, dialogBean) {
        // The parent's init block has already run both, so the bean values and listeners are
        // applied twice.
        init(dialogBean)
        initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.ly_dialog_protocal_big_image1
    }
}
