/*
 * Shows a consent dialog with a large top image, filling its texts, colors, background and image
 * from an OsDialogBean. The init block runs init and then initListener at construction. Both are
 * open so subclasses can change them, and getLayoutId names the layout whose view ids they bind.
 */
package com.dallelor.main.modules.flash.permission

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.jalriria.component.regular.OsBaseDialog
import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R
import unnamed.ImageLoader

/**
 * @describe 同意协议的弹框-最大化图片
 */
open class LyProtocolImgBigDialog(context: Context, dialogBean: OsDialogBean?) :
    OsBaseDialog(context, dialogBean) {
    init {
        init(dialogBean)
        initListener()
    }

    /**
     * A null bean leaves the layout as it is. A color or background of 0 keeps the layout's own
     * value, while the texts and icon are always set.
     */
    open fun init(dialogBean: OsDialogBean?) {
        if (dialogBean != null) {
            if (dialogBean.okColor != 0) {
                setTextColor(R.id.tv_dialog_positive, dialogBean.okColor)
            }
            if (dialogBean.cancelColor != 0) {
                setTextColor(R.id.tv_dialog_negative, dialogBean.cancelColor)
            }
            if (dialogBean.titleColor != 0) {
                setTextColor(R.id.tv_dialog_title, dialogBean.titleColor)
            }
            if (dialogBean.contentColor != 0) {
                setTextColor(R.id.tv_dialog_describe, dialogBean.contentColor)
            }
            if (dialogBean.tipsColor != 0) {
                setTextColor(R.id.tv_dialog_tips, dialogBean.tipsColor)
            }
            if (dialogBean.bigBackground != 0) {
                setBackground(R.id.iv_dialog_top, dialogBean.bigBackground)
            }
            setText(R.id.tv_dialog_title, dialogBean.title)
            ImageLoader.load(context, findViewById<ImageView>(R.id.iv_dialog_top), dialogBean.icon)
            setText(R.id.tv_dialog_describe, dialogBean.content)
            // findViewById returns null when the layout has no tips view, so the tips text is set
            // only where that view exists.
            if (findViewById<View>(R.id.tv_dialog_tips) != null) {
                setText(R.id.tv_dialog_tips, dialogBean.permissionTips)
            }
            setText(R.id.tv_dialog_positive, dialogBean.ok)
            setText(R.id.tv_dialog_negative, dialogBean.cancel)
        }
    }

    /**
     * Neither handler calls dismiss. A null mDialogListener only skips the callback, and the log
     * line is still written.
     */
    open fun initListener() {
        // The ok button reports through onPositiveClick and the cancel button through onNegativeClick.
        setClickListener(R.id.tv_dialog_positive) { v: View? ->
            if (mDialogListener != null) {
                mDialogListener.onPositiveClick(v)
            }
            Log.w("dkk", "click ok")
        }
        setClickListener(R.id.tv_dialog_negative) { v: View? ->
            if (mDialogListener != null) {
                mDialogListener.onNegativeClick(v)
            }
            Log.w("dkk", "click cancel")
        }
    }

    /**
     * Subclasses return other layouts here, which must keep the view ids that init and
     * initListener look up.
     */
    override fun getLayoutId(): Int {
        return R.layout.ly_dialog_protocal_big_image
    }
}
