package com.dallelor.weather.tips

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The home title's status text; it knows which kind of tip it shows, so a tap can open the fix.
 */
class LyTipsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var status: LyTipsStatus? = null

    fun isLocationStatus() = status == LyTipsStatus.location

    fun isGPSStatus() = status == LyTipsStatus.gps

    fun isNetStatus() = status == LyTipsStatus.network_cache || status == LyTipsStatus.unnetwork_cache

    fun isTimeStatus() = status == LyTipsStatus.time_invalidate
}
