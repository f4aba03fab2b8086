/*
 * Replaces the text size with one from a layout attribute when the app's big-font mode is on;
 * otherwise the size from the normal style chain stays. The override happens once, in the
 * three-argument constructor that the other two delegate to.
 */
package com.comm.common_res.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.cyberia.sky.R
import unnamed.FontConfig

/**
 * 大字体模式下使用自定义属性中设置的字号
 */
@SuppressLint("AppCompatCustomView")
class FontSizeTextView : AppCompatTextView {

    val helper: FontConfig by lazy { FontConfig.getInstance() }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FontSizeTextView)
        // Index 0 is the first FontSizeTextView attribute. getDimension already returns pixels,
        // hence COMPLEX_UNIT_PX below, and a missing attribute gives 0f, which skips the override.
        val defSize = array.getDimension(0, 0f)
        array.recycle()
        if (defSize > 0 && helper.isBigFont()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defSize)
        }
    }
}
