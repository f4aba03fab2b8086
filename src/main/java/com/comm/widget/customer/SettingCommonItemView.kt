/*
 * Builds a settings row entirely in code: a vertical LinearLayout holding a horizontal row (title,
 * remind text, a small red square, a switch) and then a one-pixel divider. All child views are
 * created once in init. Afterwards the chained setters change only their text, colour and
 * visibility. The switch starts GONE and the remind text visible; showSwitch swaps that, and no
 * method here makes the remind text visible again.
 */
package com.comm.widget.customer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kyleduo.switchbutton.SwitchButton

/**
 * One settings row: a title, a remind text on the right (e.g. the state of a permission) or a
 * switch, and a bottom line. Each setter returns this so calls can be chained.
 */
class SettingCommonItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvTitle = TextView(context)
    private val tvRemind = TextView(context)
    private val switchButton = SwitchButton(context)
    private val line = View(context)
    private val redDot = View(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            val padding = dp(16)
            setPadding(padding, padding, padding, padding)
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Width 0 with weight 1 makes the title take all the width the other row children leave,
        // which pushes those children to the right edge.
        row.addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(tvRemind, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        redDot.setBackgroundColor(0xFFFF3B30.toInt())
        redDot.visibility = GONE
        // Added to the row after the remind text and before the switch, as a 6dp square (for
        // example 18 pixels at density 3); it stays GONE until setRedDotVisible(true).
        row.addView(redDot, LayoutParams(dp(6), dp(6)))
        switchButton.visibility = GONE
        row.addView(switchButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        line.setBackgroundColor(0x1A000000)
        // The height of 1 is in raw pixels, not dp, so the divider stays one pixel thick at any
        // density.
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    /**
     * Converts dp to pixels by the screen density and truncates, so dp(16) at density 2.75 gives
     * 44.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    fun setTitle(title: String?): SettingCommonItemView {
        tvTitle.text = title
        return this
    }

    fun setLineVisible(visible: Boolean): SettingCommonItemView {
        line.visibility = if (visible) VISIBLE else GONE
        return this
    }

    fun showSwitch(): SettingCommonItemView {
        switchButton.visibility = VISIBLE
        tvRemind.visibility = GONE
        return this
    }

    fun setChecked(checked: Boolean): SettingCommonItemView {
        // setCheckedNoEvent changes the state without firing the switch's change listener, so
        // setting a stored value does not look like a user toggle.
        switchButton.setCheckedNoEvent(checked)
        return this
    }

    /**
     * Gives callers direct access to the switch, for example to set a listener; setChecked does
     * not trigger such a listener.
     */
    fun getSwitchButton(): SwitchButton = switchButton

    /** The red dot beside the title that marks something new behind the row. */
    fun setRedDotVisible(visible: Boolean): SettingCommonItemView {
        redDot.visibility = if (visible) VISIBLE else GONE
        return this
    }

    fun setRemind(remind: String?, colorRes: Int): SettingCommonItemView {
        tvRemind.text = remind
        // colorRes must be a colour resource id; ContextCompat.getColor throws
        // Resources.NotFoundException if it does not resolve.
        tvRemind.setTextColor(ContextCompat.getColor(context, colorRes))
        return this
    }
}
