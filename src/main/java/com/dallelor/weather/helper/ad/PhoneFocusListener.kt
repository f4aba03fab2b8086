/*
 * Shared focus handler for phone fields: every focus change goes to Tracker, and only gaining
 * focus records the phone-input statistic.
 */
package com.dallelor.weather.helper.ad

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.LyStatisticHelper

object PhoneFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        Tracker.onFocusChange(v, hasFocus)
        if (hasFocus) {
            LyStatisticHelper.huaFeiEntryClick("29.9弹窗（有输入框）", "号码输入框")
        }
    }
}
