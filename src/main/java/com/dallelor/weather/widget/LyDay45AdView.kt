/*
 * Inflates the days-45 ad layout into this frame and forwards taps on its tv_goto text to one
 * optional callback. Taps before setCallback do nothing.
 */
package com.dallelor.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cyberia.sky.R

/*
 * 45天广告
 */
class LyDay45AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attrs, defStyle) {

    private val gotoView: TextView
    private var callback:(()->Unit)? = null
    init {

        View.inflate(context, R.layout.ly_weather_days45_ad, this)

        // The !! fails during construction if the layout lacks tv_goto.
        gotoView = findViewById<TextView>(R.id.tv_goto)!!

        gotoView.setOnClickListener(this::onGotoClicked)
    }

    private fun onGotoClicked(view: View) {
        callback?.invoke()
    }

    /**
     * Replaces any earlier callback, and no method clears it.
     */
    fun setCallback(noCanSelectListener: () -> Unit) {
        callback = noCanSelectListener
    }


}
