/*
 * Lays a SeekBar over a LyMinWaterTimeLayout so that its track runs from the centre of the first
 * time marker to the right edge of the last one. On the first global layout of the time row, it
 * fills in default labels, sizes and offsets the bar, and derives max and stepSize from the track
 * width and interval. The bar stays hidden until 500 ms later. setProgress and progressIndex
 * convert between a step index and raw progress with the same stepSize.
 */
package com.module.meteorogram.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.cyberia.sky.R

class LyMinWaterSeekView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var timeLayout: LyMinWaterTimeLayout? = null
    var seekBar: SeekBar? = null
        private set
    private var startOffset = 0
    private var trackWidth = 0
    private var stepSize = 0
    private var seekBarWidth = 0
    private var seekBarHeight = 0
    private var interval: Int = 24

    fun inflateViews() {
        val rootView = inflate(context, R.layout.ly_weather_graphic_min_water_custom_progross, this)
        seekBar = rootView.findViewById<View>(R.id.seekBar) as SeekBar?
        if (seekBar != null) {
            seekBar!!.visibility = INVISIBLE
        }
        timeLayout = rootView.findViewById<View>(R.id.min_water_time_view) as LyMinWaterTimeLayout?
    }

    init {
        inflateViews()
        observeLayout()
    }

    /**
     * Integer division maps raw progress back to a step: width 600 and interval 24 give stepSize
     * 250, so progress 3100 reads as step 12; before layout stepSize is 0 and this returns 0.
     */
    val progressIndex: Int get() {
        var pos = 0
        try {
            if (stepSize != 0) {
                pos = (seekBar!!.progress - startOffset) / stepSize
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pos
    }

    /**
     * 根据时间文字的位置，重新调整seekBar的宽度
     */
    fun observeLayout() {
        timeLayout!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                seekBarWidth = seekBar!!.measuredWidth
                seekBarHeight = seekBar!!.height
                Log.i(
                    TAG,
                    ("onGlobalLayout()->seekBarWidth:" + seekBarWidth + ",seekBarHeight:"
                            + seekBarHeight)
                )
                // This runs before the marker positions are read, and it replaces any strings
                // passed to setDatas before the first layout.
                setDefaultTimeStrings()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val start = timeLayout!!.firstTimePosX
                val end = timeLayout!!.lastTimePosX
                val params = seekBar!!.layoutParams as LayoutParams
                params.width = end - start
                params.leftMargin = start
                seekBar!!.layoutParams = params
                startOffset = 0
                trackWidth = params.width
                // The progress range is the track width times 10: a 600 px track gets max 6000 and
                // stepSize 6000 / 24 = 250.
                stepSize = trackWidth * 10 / interval
                seekBar!!.max = trackWidth * 10

                // 延迟500毫秒后显示seekBar并重置进度
                seekBar!!.postDelayed({
                    seekBar!!.visibility = VISIBLE
                    seekBar!!.progress = startOffset
                }, 500)
            }
        })
    }

    /**
     * 默认的时间字符串
     */
    fun setDefaultTimeStrings() {
        val timeStrings = arrayOf<String?>("现在", "30分钟", "60分钟", "90分钟", "120分钟")
        timeLayout!!.setTimeStrings(timeStrings)
    }

    fun setDatas(timeStrings: Array<String?>?) {
        timeLayout!!.setTimeStrings(timeStrings)
    }

    /**
     * Takes effect on the next setProgress; an interval of zero makes the division there throw
     * ArithmeticException.
     */
    fun setInterval(interval: Int) {
        this.interval = interval
    }

    fun setProgress(progress: Int) {
       stepSize = trackWidth * 10 / interval
       seekBar!!.progress = startOffset + stepSize * progress
    }

    companion object {
        private val TAG: String = "XtMinWaterSeekView"
    }
}
