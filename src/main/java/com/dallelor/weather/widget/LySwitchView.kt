/*
 * A two-button switch between list (index 0) and chart (index 1) that marks the current mode by
 * style. The selected button gets the checked background and white text, and the other gets a
 * transparent background and white_50 text. Clicks and setSelected change selectedIndex, restyle
 * both buttons and report the new index to changeListener. Clicking the already selected button
 * does nothing. canSecondSelect gates only the chart side, and a blocked chart click calls
 * noCanSelectListener.
 */
package com.dallelor.weather.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyberia.sky.R

class LySwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attrs, defStyle) {

    private var listButton: TextView
    private var chartButton: TextView

    private var selectedIndex = 0 //0表示选中list，1表示选中chart

    private var changeListener: ((Int) -> Unit)? = null

    private var noCanSelectListener: (()->Unit)? = null

    /**
     * Checked only when moving to chart, so list stays reachable.
     */
    var canSecondSelect: Boolean = true

    init {

        // No style is applied here, so the initial look comes from the layout while selectedIndex
        // starts at 0.
        View.inflate(context, R.layout.ly_layout_switch_view, this)

        listButton = findViewById<TextView>(R.id.buttonList)!!
        chartButton = findViewById<TextView>(R.id.buttonChart)!!

        listButton.setOnClickListener(this::onListButtonClicked)
        chartButton.setOnClickListener(this::onChartButtonClicked)

        notifyChange()
    }

    fun setOnChangeListener(changeListener: ((Int) -> Unit)?) {
        this.changeListener = changeListener
    }

    fun setOnNoCanSelectedListener(noCanSelectListener: () -> Unit) {
        this.noCanSelectListener = noCanSelectListener
    }

    private fun onListButtonClicked(view: View) {
        // Repeated taps on list while list is selected fire no listener.
        if (selectedIndex != 0) {
            selectedIndex = 0
            updateStyle(listButton, chartButton)
            changeListener?.invoke(0)
        }
    }

    private fun onChartButtonClicked(view: View) {
        // This guard runs first, so a chart tap while chart is already selected does nothing even
        // if canSecondSelect is false. noCanSelectListener fires only when switching from list.
        if (selectedIndex != 1) {

            if (canSecondSelect) {
                selectedIndex = 1

                updateStyle(chartButton, listButton)
                changeListener?.invoke(1)

            } else {
                noCanSelectListener?.invoke()
            }


        }
    }

    /**
     * Styles both buttons on every call, so the checked background never remains on the other
     * button.
     */
    private fun updateStyle(selectedView: TextView, normalView: TextView){
        selectedView.setBackgroundResource(R.drawable.ly_bg_button_fortyfive_33_checked)
        selectedView.setTextColor(ContextCompat.getColor(context, R.color.white))
        normalView.setBackgroundColor(Color.TRANSPARENT)
        normalView.setTextColor(ContextCompat.getColor(context, R.color.white_50))
    }

    private fun notifyChange() {
        changeListener?.invoke(0)
    }

    /**
     * An index other than 0 counts as chart. For example, setSelected(2) while on chart restyles
     * and reports 1 again. A blocked chart request is dropped without calling noCanSelectListener.
     */
    fun setSelected(index: Int) {
        if (index == selectedIndex) return
        if (index == 0) {
            selectedIndex = 0
            updateStyle(listButton, chartButton)
            changeListener?.invoke(0)
        } else {
            if (canSecondSelect) {
                selectedIndex = 1
                updateStyle(chartButton, listButton)
                changeListener?.invoke(1)
            }
        }
    }

    /**
     * Applied in dp to both buttons, so they always share one size.
     */
    fun setTextSize(size: Float) {
        listButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        chartButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }
}
