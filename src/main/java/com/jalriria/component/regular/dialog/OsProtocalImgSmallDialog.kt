/*
 * Shows a dialog with up to three captioned icons, a title, a highlighted description and two
 * buttons, filled from an optional bean. As in the big-image variant, the init block first wires
 * the button taps to the inherited mDialogListener and styles the positive button. It then copies
 * colours, backgrounds, icons and texts from the bean. setIcons maps list positions 0, 1 and 2
 * onto three fixed icon slots and hides any slot that has no entry.
 */
package com.jalriria.component.regular.dialog

import android.content.Context
import android.util.Log
import android.view.View

import com.jalriria.component.regular.OsBaseDialog
import com.jalriria.component.regular.bean.OsDialogBean
import com.jalriria.component.regular.bean.OsRegularIconBean
import com.cyberia.sky.R

import unnamed.ViewBackgroundUtils

class OsProtocalImgSmallDialog(context: Context, dialogBean: OsDialogBean?) :
    OsBaseDialog(context, dialogBean) {

    init {
        initListener()
        ViewBackgroundUtils.applyDefaultBackground(findViewById<View>(R.id.tv_regular_positive)!!)

        dialogBean?.let {


            // A colour or background of 0 counts as unset and leaves the view unchanged.
            if (it.okColor != 0) {
                setTextColor(R.id.tv_regular_positive, it.okColor)
            }

            if (it.contentColor != 0) {
                setTextColor(R.id.tv_regular_describe, it.contentColor)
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

            // bigBackground is ignored while isBlur is true.
            if (!it.isBlur && it.bigBackground != 0)
                setBackground(R.id.llyt_regular_rootview, it.bigBackground)


            // threeBackground goes to lay_regular_image_content and follows the same rule that 0
            // means unset.
            if (it.threeBackground != 0) {
                setBackground(R.id.lay_regular_image_content, it.threeBackground)
            }

            setIcons(it.icons)

            setTitle(it.title)

            // The description text is set only when a highlight list exists; with a null list,
            // this block leaves tv_regular_describe unchanged.
            if (it.highLightText != null)
                setContent(it.content, it.contentColor, *it.highLightText)

            setCancelText(it.cancel)

            setOkText(it.ok)


        }

    }

    override fun getLayoutId(): Int {
        return R.layout.os_regular_dialog_img_small
    }


    fun setTitle(title: String?) {
        setText(R.id.tv_regular_title, title)
    }

    /**
     * The text is set first, and then the highlighting is applied to that same view using
     * contentColor.
     */
    fun setContent(content: String?, contentColor: Int, vararg highlight: String) {
        setText(R.id.tv_regular_describe, content)


        setHighLightForContent(
            R.id.tv_regular_describe, contentColor,
            *highlight
        )
    }

    /**
     * A null list leaves all three slots untouched, while an empty list hides all of them.
     */
    fun setIcons(icons: List<OsRegularIconBean>?) {

        icons?.let {

            // Example: with two icons, slots one and two are shown and slot three is hidden. A
            // fourth or later entry is never shown, because only indices 0 to 2 are read.
            var size = it.size

            val layoutOne = findViewById<View>(R.id.lay_regular_image_one)!!
            if (size > 0) {
                layoutOne.visibility = View.VISIBLE
                setText(R.id.tv_regular_image_one, it.get(0).iconDescribe)
                // Each icon's textColor is applied without the 0 check used for the bean's own
                // colours.
                setTextColor(R.id.tv_regular_image_one, it.get(0).textColor)
                setImageResource(R.id.iv_regular_image_one, it.get(0).icon)
            } else {
                layoutOne.visibility = View.GONE
            }

            val layoutTwo = findViewById<View>(R.id.lay_regular_image_two)!!
            if (size > 1) {
                layoutTwo.visibility = View.VISIBLE
                setText(R.id.tv_regular_image_two, it.get(1).iconDescribe)
                setTextColor(R.id.tv_regular_image_two, it.get(1).textColor)
                setImageResource(R.id.iv_regular_image_two, it.get(1).icon)
            } else {
                layoutTwo.visibility = View.GONE
            }

            if (size > 2) {
                val layoutThree = findViewById<View>(R.id.lay_regular_image_three)!!
                layoutThree.visibility = View.VISIBLE
                setText(R.id.tv_regular_image_three, it.get(2).iconDescribe)
                setTextColor(R.id.tv_regular_image_three, it.get(2).textColor)
                setImageResource(R.id.iv_regular_image_three, it.get(2).icon)
            } else {
                val layoutThree = findViewById<View>(R.id.lay_regular_image_three)!!
                layoutThree.visibility = View.GONE
            }


        }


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
                // With no listener set, a tap only logs.
                if (mDialogListener != null) {
                    mDialogListener!!.onNegativeClick(view)
                }
                Log.w("dkk", "click cancel")
            }
        })


    }


}
