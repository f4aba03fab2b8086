/*
 * Records a home popup's result under taskId and, 310 ms later, resumes the LyYywBaseTask. It
 * removes the task's tab-change observer at once.
 */
package com.dallelor.weather.helper.dialog

import com.dallelor.main.app.LyMainApp
import com.service.main.WeatherMainService
import org.simple.eventbus.EventBus
import unnamed.HomeDialogResultCallback
import unnamed.ServiceLocator

/**
 * 首普回调
 */
class YywTaskCallback(
    private val taskId: String, private val task: LyYywBaseTask
) : HomeDialogResultCallback {

    private fun resumeTask(task: LyYywBaseTask) {
        val service = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
        // When the main service allows dialogs in the fragment, the task is run and finished.
        // Otherwise it is cancelled.
        if (service.supportShowDialogInFragment()) {
            task.executeTaskAnyway(true)
            task.finishTask()
        } else {
            task.cancelTask()
        }
    }

    override fun onResult(success: Boolean) {
        if (success) {
            LyDialogManagerHelper.recordShowSuccess(taskId)
        } else {
            LyDialogManagerHelper.recordShowFailure(taskId)
        }
        LyMainApp.postDelayed({ resumeTask(task) }, 310)
        // Skipped when the result arrives before startTask has assigned the observer.
        if (task.observer != null) {
            task.activity.lifecycle.removeObserver(task.observer!!)
            EventBus.getDefault().unregister(task.observer!!)
        }
    }
}
