package com.module.weathernews.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import unnamed.NonNull2
import unnamed.Nullable2

class FxBoldTextView : AppCompatTextView {
    var isBold = true

    constructor(@Nullable2 context: Context?) : super(context!!)
    constructor(@Nullable2 context: Context?, @Nullable2 attrs: AttributeSet?) : super(context!!, attrs)
    constructor(@Nullable2 context: Context?, @Nullable2 attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * The typeface is reapplied after every draw, so it tracks the selected state; with isBold
     * false the current typeface is left alone.
     */
    override fun onDraw(@NonNull2 canvas: Canvas) {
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

    /**
     * Passing false stops onDraw from changing the typeface at all.
     */
    fun setDefaultTextBold(bold: Boolean) {
        this.isBold = bold
    }
}
