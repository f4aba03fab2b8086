/*
 * Inflates the 45 ad layout into this frame, reports each click on its goto text to the tracker
 * and then runs the optional callback.
 */
package com.dallelor.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.cyberia.sky.R

class LyVp45AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var gotoButton: TextView
    private var callback: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.ly_weather_vp_45_ad, this)
        gotoButton = findViewById<TextView>(R.id.tv_goto)!!

        gotoButton.setOnClickListener {
            Tracker.onClick(it)
            callback?.invoke()
        }
    }

    /**
     * Replaces any earlier callback. Until one is set, clicks are still tracked but trigger
     * nothing else.
     */
    fun setCallback(noCanSelectListener: () -> Unit) {
        callback = noCanSelectListener
    }
}
