/*
 * A two-button switch between list (index 0) and chart (index 1) that shows the current mode by
 * visibility. The button for the active mode is hidden and the other is shown, so the visible
 * button is the one that switches. Clicks and setSelected both update selectedIndex, swap
 * visibility and report the new index to changeListener. canSecondSelect gates only the chart
 * side, and a blocked chart click calls noCanSelectListener instead.
 */
package com.dallelor.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cyberia.sky.R

class LySwitchTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attrs, defStyle) {

    private var listButton: TextView
    private var chartButton: TextView

    private var selectedIndex = 0 //0表示选中list，1表示选中chart

    private var changeListener: ((Int) -> Unit)? = null

    private var noCanSelectListener: (()->Unit)? = null

    /**
     * When false, chart cannot be reached by click or by setSelected, while list always can.
     */
    var canSecondSelect: Boolean = true

    init {

        // No visibility is set here, so the starting look comes from the layout while
        // selectedIndex starts at 0.
        View.inflate(context, R.layout.ly_layout_switch_textview, this)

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
        selectedIndex = 0
        updateVisibility(listButton, chartButton)
        changeListener?.invoke(0)
    }

    private fun onChartButtonClicked(view: View) {
        if (canSecondSelect) {
            selectedIndex = 1
            updateVisibility(chartButton, listButton)
            changeListener?.invoke(1)
        } else {
            noCanSelectListener?.invoke()
        }
    }

    private fun updateVisibility(selectedView: TextView, normalView: TextView){
        // Hides the chosen mode's button. For example, after choosing chart, chartButton is GONE
        // and listButton is visible.
        selectedView.visibility = View.GONE
        normalView.visibility = View.VISIBLE
    }

    private fun notifyChange() {
        changeListener?.invoke(0)
    }

    /**
     * Any index other than 0 means chart. For example, setSelected(2) while on chart passes the
     * equality check, re-applies chart and reports 1. A blocked chart request is dropped silently,
     * unlike the click path.
     */
    fun setSelected(index: Int) {
        if (index == selectedIndex) return
        if (index == 0) {
            selectedIndex = 0
            updateVisibility(listButton, chartButton)
            changeListener?.invoke(0)
        } else {
            if (canSecondSelect) {
                selectedIndex = 1
                updateVisibility(chartButton, listButton)
                changeListener?.invoke(1)
            }
        }
    }

    /**
     * Sizes are in dp, so 14f gives 14 density-independent pixels whatever the user's font scale.
     */
    fun setTextSize(size: Float) {
        listButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        chartButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }
}
