/*
 * Fills a detail panel's text and image views from a LyAnglingSiteBean.Info. The panel is a
 * LinearLayout that inflates ly_angling_data_item into itself. bindData writes each field, shows
 * "-" for empty text, picks a state image from the index, and then makes the detail text
 * scrollable. A touch listener on that text decides per gesture whether the parent may take over
 * the touch. Inflation happens only in the two-argument constructor, which the one-argument
 * constructor also reaches, so creating the item through the three-argument constructor alone
 * leaves bindData with no child views to find.
 */
package com.module.fishing.mvp.ui.item

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyberia.sky.R
import com.module.fishing.bean.LyAnglingSiteBean
import unnamed.SkyconConverter

/**
 * 详细天气视图
 */
class LyAnglingSiteDataItem : LinearLayout {
    /**
     * Holds the inflated root; because the layout is attached to this, the root is this item
     * itself.
     */
    var view: View? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    ) {
        inflateView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    /**
     * Returns "-" for null or empty input and the input unchanged otherwise. Strings built from
     * templates, such as the temperature range or humidity, are never empty, so the dash never
     * appears for them.
     */
    private fun valueOrDash(src: String?): String? {
        return if (TextUtils.isEmpty(src)) "-" else src
    }

    /**
     * 设置数据
     */
    fun bindData(info: LyAnglingSiteBean.Info) {
        findViewById<TextView>(R.id.anglingState)!!.text = valueOrDash(info.desc)
        findViewById<TextView>(R.id.anglingNum)!!.text = valueOrDash(info.index.toString())

        findViewById<TextView>(R.id.txtContext)!!.text = info.detail
        findViewById<TextView>(R.id.weatherState)!!.text = valueOrDash(SkyconConverter.getSkyconDesc(info.skycons))

        findViewById<TextView>(R.id.txtDegrees)!!.text =
            valueOrDash("${info.temperatureMin}~${info.temperatureMax}°")

        findViewById<TextView>(R.id.windType)!!.text =
            valueOrDash(info.windDirection)

        findViewById<TextView>(R.id.windLeve)!!.text =
            valueOrDash(info.windPower)

        findViewById<TextView>(R.id.txtPressure)!!.text =
            valueOrDash(info.airPress.toString())

        findViewById<TextView>(R.id.txtHumidity)!!.text =
            valueOrDash("${info.humiditys}%")

        // The threshold is 50: an index of 49 shows ly_angling_site_state_no, while 50 or more
        // shows ly_angling_site_state.
        if (info.index < 50) {
            findViewById<ImageView>(R.id.imgState)!!.setImageDrawable(resources.getDrawable(R.drawable.ly_angling_site_state_no))
        } else {
            findViewById<ImageView>(R.id.imgState)!!.setImageDrawable(resources.getDrawable(R.drawable.ly_angling_site_state))
        }
        // Runs on every bind, so the touch listener is replaced each time.
        initDetailText()
    }

    /**
     * 初始化文字
     */
    private fun initDetailText() {
        val view = (findViewById<TextView>(R.id.txtContext)!!)
        view.isScrollbarFadingEnabled = false
        view.movementMethod = ScrollingMovementMethod.getInstance()
        // The lambda captures these values, so the touch-down x survives into the later move
        // events of the same gesture.
        var x1: Float = 0F
        var x2: Float = 0F
        view.setOnTouchListener { v, event ->
            val isScrollDown = view.canScrollVertically(1) //向下滚动
            val isScrollUp = view.canScrollVertically(-1) //向上滚动
            // When the text cannot scroll in either direction, the listener leaves the parent's
            // interception as it is.
            if (isScrollDown || isScrollUp) {
                if (event.action==MotionEvent.ACTION_DOWN) {
                    //手指按下时的位置
                    x1 = event.x
                }
                if (event.action==MotionEvent.ACTION_MOVE) {
                    x2 = event.x
                    // event.x is in pixels. With a down at 100 and a move at 160, the 60-pixel gap
                    // exceeds 50 and the parent may intercept; a move at 130 keeps the gesture
                    // with the text.
                    if ((x1 - x2 > 50 ||
                                x2 - x1 > 50)
                    ) {
                        // 横向滑动, 允许父View拦截触摸事件
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 禁止父View拦截, 由文字自身滚动
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            // The listener returns this LinearLayout's onTouchEvent result; Android passes the
            // event to the TextView's own handling only when that result is false.
            super.onTouchEvent(event)
        }

    }

    fun inflateView(activity: Context) {
        view = LayoutInflater.from(activity)
            .inflate(R.layout.ly_angling_data_item, this)
    }
}
