/*
 * Same setup and listeners as OsProtocalDialog on another layout, which must still contain every
 * view id the parent looks up.
 */
package com.jalriria.component.regular.dialog

import android.content.Context

import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R

class OsProtocalDialogLy(context: Context, dialogBean: OsDialogBean?) :
    OsProtocalDialog(context, dialogBean) {

    override fun getLayoutId(): Int {
        return R.layout.os_regular_dialog_protocol_ly
    }

}
