/*
 * Handles the page countdown: each tick refreshes the clock, showing the remaining count only in
 * visible mode, and completion opens the main activity.
 */
package com.dallelor.main.modules.flash

import android.util.Log
import java.util.Date
import unnamed.CalendarUtils
import unnamed.CountdownHelper

class MasterTimerListener(
    private val showCountDown: Boolean,
    private val activity: LyMasterActivity
) : CountdownHelper.Listener {
    override fun onTick(time: Long) {
        // In hidden mode, masterNextTimer stays untouched while the clock still updates.
        if (showCountDown) {
            activity.binding.masterNextTimer.text = "( $time )"
        }
        activity.binding.masterTime.text =
            CalendarUtils.getFormat("HH:mm:ss").format(Date())
    }

    override fun onComplete(adPosition: String) {
        Log.w("dkk", "@@@@@@@@@@@@ === 完成")
        activity.startMainActivity()
    }
}
