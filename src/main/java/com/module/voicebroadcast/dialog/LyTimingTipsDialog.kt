/*
 * Centered tip dialog whose only action, the confirm button, records the click and closes the
 * dialog.
 */
package com.module.voicebroadcast.dialog

import android.content.Context
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseCenterDialog
import com.cyberia.sky.R

class LyTimingTipsDialog(context: Context) :
    TsBaseCenterDialog(context, R.layout.ly_voice_dialog_timing_tips) {

    init {
        getView(R.id.textConfirm).setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }
}
