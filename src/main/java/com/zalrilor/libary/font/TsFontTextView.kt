package com.zalrilor.libary.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that shows its text in the app's regular weather font.
 */
open class TsFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        TsFontHelper.setTypeface(this, TsFontHelper.WeatherFont.Regular)
    }
}
