/*
 * Click handler for LyTopTipsPopup: it records the click with Tracker, runs the popup's onClick
 * lambda, then dismisses the popup.
 */
package com.module.voicebroadcast.widget

import android.view.View
import com.bytedance.applog.tracker.Tracker

class PopupClickListener(private val popup: LyTopTipsPopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        popup.onClick()
        popup.dismiss()
    }

}
