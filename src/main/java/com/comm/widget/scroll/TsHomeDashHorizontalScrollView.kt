package com.comm.widget.scroll

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** The horizontally scrolled row of a forecast card (no scroll bar). */
class TsHomeDashHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    init {
        isHorizontalScrollBarEnabled = false
    }
}
