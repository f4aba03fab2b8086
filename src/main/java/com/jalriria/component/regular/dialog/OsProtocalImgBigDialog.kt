/*
 * Shows a dialog with one icon, a title, a description with highlighted phrases, two buttons and
 * an optional settings tip, all taken from an optional bean. The init block wires the button taps
 * to the inherited mDialogListener and styles the positive button, then applies the bean. The
 * public setters each rewrite a single view and can be called again after construction. With a
 * null bean, only the listeners and the button background are set up.
 */
package com.jalriria.component.regular.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import com.jalriria.component.regular.OsBaseDialog
import com.jalriria.component.regular.OsRegularConfig
import com.jalriria.component.regular.bean.OsDialogBean
import com.cyberia.sky.R

import unnamed.ViewBackgroundUtils

class OsProtocalImgBigDialog(context: Context, dialogBean: OsDialogBean?) :
    OsBaseDialog(context, dialogBean) {

    init {
        initListener()
        ViewBackgroundUtils.applyDefaultBackground(findViewById<View>(R.id.tv_regular_positive)!!)

        dialogBean?.let {


            // Colour and background values of 0 are treated as unset and leave the view unchanged.
            if (it.okColor != 0) {
                setTextColor(R.id.tv_regular_positive, it.okColor)
            }

            if (it.cancelColor != 0) {
                setTextColor(R.id.tv_regular_negative, it.cancelColor)
            }

            if (it.titleColor != 0) {
                setTextColor(R.id.tv_regular_title, it.titleColor)
            }

            if (it.contentColor != 0) {
                setTextColor(R.id.tv_regular_describe, it.contentColor)
            }

            if (it.smallBackground != 0) {
                setBackground(R.id.llyt_regular_container, it.smallBackground)
            }

            // When isBlur is true, the root background is never set from bigBackground, even if
            // one is given.
            if (!it.isBlur && it.bigBackground != 0)
                setBackground(R.id.llyt_regular_rootview, it.bigBackground)



            // Unlike the colours, these values are passed on without a zero or null check, except
            // that a null highlight list highlights nothing.
            setIcon(it.icon)

            setTitle(it.title)

            // contentColor is reused as the colour argument handed to setHighLightForContent.
            setContent(it.content, it.contentColor, *(it.highLightText ?: emptyArray()))

            setCancelText(it.cancel)

            setOkText(it.ok)

            // isSetting decides the tip line. When it is true, the tip is shown in the config's
            // tipsColor with permissionTips as its text; otherwise it is set to GONE and takes no
            // space.
            if (it.isSetting) {
                val tipsView = findViewById<TextView>(R.id.tv_regular_tips)!!
                tipsView.visibility = View.VISIBLE
                tipsView.setTextColor(OsRegularConfig.getInstance().tipsColor)
                setText(R.id.tv_regular_tips, it.permissionTips)
            } else {
                val tipsView = findViewById<TextView>(R.id.tv_regular_tips)!!
                tipsView.visibility = View.GONE
            }


        }

    }

    override fun getLayoutId(): Int {
        return R.layout.os_regular_dialog_img_big
    }

    fun setIcon(drawableId: Int) {
        setImageResource(R.id.iv_regular_image, drawableId)
    }


    fun setTitle(title: String?) {
        setText(R.id.tv_regular_title, title)
    }


    /**
     * The text is set before setHighLightForContent runs on the same view, so the highlight step
     * works on the new content.
     */
    fun setContent(content: String?, contentColor: Int, vararg highlight: String) {
        setText(R.id.tv_regular_describe, content)


        setHighLightForContent(
            R.id.tv_regular_describe, contentColor,
            *highlight
        )
    }

    fun setOkText(okText: String?) {
        setText(R.id.tv_regular_positive, okText)
    }

    fun setCancelText(cancelText: String?) {
        setText(R.id.tv_regular_negative, cancelText)
    }


    private fun initListener() {


        setClickListener(R.id.tv_regular_positive, object : ClickCallback {
            override fun onClick(view: View) {
                // With no listener set, a tap only logs.
                if (mDialogListener != null) {
                    mDialogListener!!.onPositiveClick(view)
                }
                Log.w("dkk", "click ok")
            }
        })
        setClickListener(R.id.tv_regular_negative, object : ClickCallback {
            override fun onClick(view: View) {
                if (mDialogListener != null) {
                    mDialogListener!!.onNegativeClick(view)
                }
                Log.w("dkk", "click cancel")
            }
        })


    }


}
