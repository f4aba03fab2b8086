/*
 * Shows a two-button text dialog whose title, content, button labels, colours and backgrounds come
 * from an optional OsDialogBean, where a colour or background of 0 means the layout's own is kept.
 * The init block wires the click listeners first, then styles the positive button and applies the
 * bean. The public setters below are used during that construction and stay available for changing
 * the text later. Clicks on either button go to mDialogListener, which may be null.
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

class OsProtocalTextDialog(
    context: Context,
    dialogBean: OsDialogBean?
) : OsBaseDialog(context, dialogBean) {

    /**
     * Set only when the bean's isSetting flag is true; otherwise it stays null.
     */
    private var mRegularTips: TextView? = null

    init {
        initListener()
        // The !! makes construction throw if the layout has no positive button view.
        val okView = findViewById<View>(R.id.tv_regular_positive)!!
        ViewBackgroundUtils.applyDefaultBackground(okView)
        // With a null bean only the listeners and the positive button's default background are
        // set, so every text stays as the layout defines it.
        if (dialogBean != null) {
            if (dialogBean.okColor != 0) {
                setTextColor(R.id.tv_regular_positive, dialogBean.okColor)
            }
            if (dialogBean.cancelColor != 0) {
                setTextColor(R.id.tv_regular_negative, dialogBean.cancelColor)
            }
            if (dialogBean.titleColor != 0) {
                setTextColor(R.id.tv_regular_title, dialogBean.titleColor)
            }
            if (dialogBean.contentColor != 0) {
                setTextColor(R.id.tv_regular_describe, dialogBean.contentColor)
            }
            if (dialogBean.smallBackground != 0) {
                setBackground(R.id.llyt_regular_container, dialogBean.smallBackground)
            }
            if (dialogBean.bigBackground != 0) {
                setBackground(R.id.llyt_regular_rootview, dialogBean.bigBackground)
            }
            // The plain title and content setters run before the highlight branches, so when
            // highlight text exists the same strings are written again and then highlighted. The
            // title icon stays visible because the highlight overloads do not touch it.
            setTitle(dialogBean.title, dialogBean.isShowTitleIcon)
            setContent(dialogBean.content)
            setCancelText(dialogBean.cancel)
            setOkText(dialogBean.ok)
            if (dialogBean.highLightText != null) {
                // isThemeHighLight picks the shared highlightColor from OsRegularConfig; otherwise
                // the overload without a colour argument is used.
                if (dialogBean.isThemeHighLight) {
                    setTitle(
                        dialogBean.title,
                        OsRegularConfig.getInstance().highlightColor,
                        *dialogBean.highLightText
                    )
                } else {
                    setTitle(dialogBean.title, *dialogBean.highLightText)
                }
            }
            if (dialogBean.highLightText != null) {
                // The bean's contentColor is passed here as the emphasis colour for the
                // highlighted words.
                setContent(
                    dialogBean.content,
                    dialogBean.contentColor,
                    *dialogBean.highLightText
                )
            }
            // The custom cancel background needs both colours; if either is 0 the cancel button
            // keeps its layout background.
            if (dialogBean.cancelNormalColor != 0
                && dialogBean.cancelPressColor != 0
            ) {
                val cancelView =
                    findViewById<View>(R.id.tv_regular_negative)!!
                ViewBackgroundUtils.applyColorBackground(
                    cancelView,
                    dialogBean.cancelNormalColor,
                    dialogBean.cancelPressColor
                )
            }
            // isSetting reveals the tips line, tinted with the shared tipsColor and filled with
            // permissionTips.
            if (dialogBean.isSetting) {
                mRegularTips = findViewById(R.id.tv_regular_tips)
                mRegularTips?.visibility = View.VISIBLE
                if (mRegularTips != null) {
                    mRegularTips?.setTextColor(OsRegularConfig.getInstance().tipsColor)
                }
                setText(R.id.tv_regular_tips, dialogBean.permissionTips)
            }
        }
    }

    private fun initListener() {
        // The positive button reports through onPositiveClick and the negative one through
        // onNegativeClick.
        setClickListener(R.id.tv_regular_positive, object : ClickCallback {
            override fun onClick(v: View) {
                // mDialogListener is read at click time, so a listener set after construction
                // still gets the click; with none set, the click is only logged.
                mDialogListener?.onPositiveClick(v)
                Log.w("dkk", "click ok")

            }
        })
        setClickListener(R.id.tv_regular_negative, object : ClickCallback {
            override fun onClick(v: View) {
                mDialogListener?.onNegativeClick(v)
                Log.w("dkk", "click cancel")
            }
        })
    }

    override fun getLayoutId(): Int {
        // The blur flag only chooses between two layouts, and both are looked up through the same
        // view ids in this class.
        return if (mIsBlur) R.layout.os_regular_dialog_text_blur else R.layout.os_regular_dialog_text
    }

    override fun isOpenSuspend(): Boolean {
        return super.isOpenSuspend()
    }

    fun setCancelText(cancelText: String?) {
        setText(R.id.tv_regular_negative, cancelText)
    }

    fun setContent(content: String?) {
        setText(R.id.tv_regular_describe, content)
    }

    /**
     * 描述内容中是否存在定制颜色的高亮字符
     * @param content      描述内容
     * @param contentColor 强调颜色
     * @param highlight    描述内容中需要强调的字符
     */
    fun setContent(
        content: String?,
        contentColor: Int,
        vararg highlight: String?
    ) {
        setText(R.id.tv_regular_describe, content)
        // The text is set first and the highlight is applied over it; swapping the two calls would
        // apply it to the previous content.
        setHighLightForContent(R.id.tv_regular_describe, contentColor, *highlight)
    }

    fun setOkText(okText: String?) {
        setText(R.id.tv_regular_positive, okText)
    }

    /**
     * 标题内容中是否存在定制颜色的高亮字符
     * @param title          标题内容
     * @param highlightColor 强调颜色
     * @param highlight      标题内容中需要强调的字符
     */
    fun setTitle(
        title: String?,
        highlightColor: Int,
        vararg highlight: String?
    ) {
        setText(R.id.tv_regular_title, title)
        setHighLight(R.id.tv_regular_title, highlightColor, *highlight)
    }

    /**
     * 是否显示 Title 最前面的图标
     * @param showTitleIcon 是否显示标题图标
     */
    fun setTitle(title: String?, showTitleIcon: Boolean) {
        // The icon is only ever shown here, never hidden, so a later call with false leaves it
        // visible.
        if (showTitleIcon) {
            val viewById = findViewById<View>(R.id.iv_regular_title_icon)!!
            viewById.visibility = View.VISIBLE
        }
        setText(R.id.tv_regular_title, title)
    }

    /**
     * 标题内容中是否存在高亮字符
     * @param title     标题内容
     * @param highlight 需要强调的字符
     */
    fun setTitle(title: String?, vararg highlight: String?) {
        setText(R.id.tv_regular_title, title)
        setHighLight(R.id.tv_regular_title, *highlight)
    }
}
