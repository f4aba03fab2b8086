/*
 * When large-font mode is on, this text view replaces its text size with a pixel dimension from
 * the FontSizeTextView styleable; otherwise the size set in the usual way is kept.
 */
package com.comm.common_res.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dallelor.weather.app.R
import unnamed.FontConfig

/**
 * TextView，开启大字版时使用自定义的字体大小
 */
class TsFontSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    val helper by lazy { FontConfig.getInstance() }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FontSizeTextView)
        // The default 0f stands for an unset attribute, so the size is left alone in that case
        // even when large-font mode is on.
        val textSize = ta.getDimension(0, 0f)
        ta.recycle()
        if (textSize > 0 && helper.isLargeFontEnabled()) {
            //当开启大字版的时候,特殊处理字体大小, 不开启的时候采用系统方案
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }


}
