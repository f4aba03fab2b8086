/*
 * Ends the typhoon task when the user responds. Cancel ends it at once. Confirm first opens the
 * day detail screen and cancels the task 300 ms later.
 */
package com.dallelor.weather.helper.dialog

import android.os.Handler
import unnamed.DayDetailNavigator
import unnamed.TyphoonDialogListener

/**
 * 用户交互回调实现类
 */
class TyphoonDialogCallback(private val task: LyTyphoonTask) : TyphoonDialogListener {

    private fun cancelTask(task: LyTyphoonTask) {
        task.cancelTask()
    }

    override fun onCancel() {
        task.cancelTask()
    }

    override fun onConfirm() {
        DayDetailNavigator.navigate(task.activity)
        // Handler() posts on the calling thread's Looper, so this must run on a thread that has
        // one.
        Handler().postDelayed({ cancelTask(task) }, 300)
    }
}
