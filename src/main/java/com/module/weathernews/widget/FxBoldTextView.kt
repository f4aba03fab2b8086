/*
 * Text view that sets its typeface from its selected state after each draw: the bold default face
 * when selected, and the normal sans-serif face when not. Turning isBold off stops these changes
 * and leaves the last typeface in place.
 */
package com.module.weathernews.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable

class FxBoldTextView : AppCompatTextView {
    var isBold = true

    constructor(@Nullable context: Context?) : super(context!!)
    constructor(@Nullable context: Context?, @Nullable attrs: AttributeSet?) : super(context!!, attrs)
    constructor(@Nullable context: Context?, @Nullable attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * The typeface is set after the text has already been drawn, so a new selection state shows
     * only on a later draw.
     */
    override fun onDraw(@NonNull canvas: Canvas) {
        super.onDraw(canvas)
        initSize()
    }

    private fun initSize() {
        if (isBold) {
            if (isSelected) {
                setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            } else {
                setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
            }
        }
    }

    fun setDefaultTextBold(bold: Boolean) {
        this.isBold = bold
    }
}
