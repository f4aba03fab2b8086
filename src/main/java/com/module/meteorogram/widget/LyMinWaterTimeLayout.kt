/*
 * Holds a row of five time labels, each paired with a line marker, and reports the pixel positions
 * of the first and last markers so a seek bar can be aligned to them. setTimeStrings fills the
 * labels in order and shows only as many markers as strings given.
 */
package com.module.meteorogram.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cyberia.sky.R

class LyMinWaterTimeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val timeViews = arrayOfNulls<TextView>(5)
    private val lineViews = arrayOfNulls<View>(5)
    private var firstLine: View? = null
    private var lastLine: View? = null

    init {
        initViews()
    }

    fun initViews() {
        val rootView = inflate(context, R.layout.ly_weather_graphic_min_water_time_view, this)
        timeViews[0] = rootView.findViewById<View>(R.id.tvTime1) as TextView?
        timeViews[1] = rootView.findViewById<View>(R.id.tvTime2) as TextView?
        timeViews[2] = rootView.findViewById<View>(R.id.tvTime3) as TextView?
        timeViews[3] = rootView.findViewById<View>(R.id.tvTime4) as TextView?
        timeViews[4] = rootView.findViewById<View>(R.id.tvTime5) as TextView?
        lineViews[0] = rootView.findViewById(R.id.viewFirstLine)
        lineViews[1] = rootView.findViewById(R.id.viewSecondLine)
        lineViews[2] = rootView.findViewById(R.id.viewThirdLine)
        lineViews[3] = rootView.findViewById(R.id.viewForthLine)
        lineViews[4] = rootView.findViewById<View>(R.id.viewLastLine)
        firstLine = rootView.findViewById(R.id.viewFirstLine)
        lastLine = rootView.findViewById<View>(R.id.viewLastLine)
    }

    /**
     * Centre of the first marker within its parent: x 40 and width 2 give 41.
     */
    val firstTimePosX: Int
        get() = firstLine!!.x.toInt() + firstLine!!.measuredWidth / 2

    /**
     * Right edge of the last marker, not its centre: x 640 and width 2 give 642.
     */
    val lastTimePosX: Int
        get() = lastLine!!.x.toInt() + lastLine!!.measuredWidth

    fun setTimeStrings(ss: Array<String?>?) {
        if (ss == null || ss.size == 0) {
            return
        }
        var i = 0
        while (i < ss.size) {
            // Strings beyond the fifth are ignored.
            if (timeViews.size <= i) {
                return
            }
            lineViews[i]!!.visibility = VISIBLE
            timeViews[i]!!.text = ss[i]
            i++
        }
        // With three strings, markers 4 and 5 become GONE while their label text is left as it
        // was.
        while (i < lineViews.size) {
            lineViews[i]!!.visibility = GONE
            i++
        }
    }
}
