package com.module.core.pay.widget

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.cyberia.sky.R
import unnamed.PayViewCallback

/** The pay button block that UserService.createPayButtonView hands to a page (layout ly_layout_pay_view). */
class LyRankingPayView(
    activity: ComponentActivity,
    val bizScene: String?,
    val callback: PayViewCallback?,
    val requestCode: Int
) : FrameLayout(activity) {
    init {
        inflate(activity, R.layout.ly_layout_pay_view, this)
    }
}
