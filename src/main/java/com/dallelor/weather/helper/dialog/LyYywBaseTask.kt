/*
 * Provides the shared start logic for home popup tasks run through LyHomeYywHelper. startTask
 * takes a task id, an ad position and element content. When canShow allows the id,
 * launchHomeDialog starts the popup with a YywTaskCallback, which records the result and later
 * detaches observer. A tab-change subscriber and an immediate check both cancel the returned job
 * and call executeTaskAnyway(true) once the main service allows dialogs in the fragment. When
 * canShow refuses the id, the task is cancelled.
 */
package com.dallelor.weather.helper.dialog

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.comm.common_sdk.utils.registerSubscriber
import com.dallelor.weather.helper.ad.LyHomeYywHelper
import com.service.main.WeatherMainService
import com.service.main.event.XtChangeTabEvent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.BaseDialog
import unnamed.DialogEntity
import unnamed.ServiceLocator

/**
 *  首普弹窗基础类
 */
 abstract class LyYywBaseTask(activity: FragmentActivity?) : BaseDialog(activity) {

    /**
     * Public so YywTaskCallback can remove it from the activity lifecycle and EventBus when the
     * result arrives.
     */
    var observer: LifecycleObserver? = null

    open fun startTask(
        dialogEntity: DialogEntity, taskId: String, adPosition: String,
        elementContent: String
    ) {
        if (LyDialogManagerHelper.canShow(taskId)) {
            val helper = LyHomeYywHelper(
                activity, adPosition, elementContent,
                YywTaskCallback(taskId, this)
            )
            var job = helper.launchHomeDialog()

            // The observer is assigned only after launchHomeDialog returns. The callback detaches
            // it only if the assignment has already happened.
            observer = object : LifecycleObserver {
                @Subscriber(mode = ThreadMode.MAIN)
                fun onEvent(xtChangeTabEvent: XtChangeTabEvent) {
                    Log.e("", "首页 ===================>>>>>>>>> 抽奖5 XtChangeTabEvent")
                    val weatherMainService = ServiceLocator.getInstance().getService(
                        WeatherMainService::class.java
                    )
                    if (weatherMainService.supportShowDialogInFragment()) {
                        executeTaskAnyway(true)
                        dialogEntity.completed = false
                        job?.cancel()
                    }

                }
            }
            activity?.let {
                it.registerSubscriber(observer!!)
            }
            val weatherMainService = ServiceLocator.getInstance().getService(
                WeatherMainService::class.java
            )
            // This is checked once after launch: if fragment dialogs are already allowed, the
            // popup job is cancelled at once.
            if (weatherMainService.supportShowDialogInFragment()) {
                Log.w("kkkk", "")
                executeTaskAnyway(true)
                dialogEntity.completed = false
                job?.cancel()
            }

        } else {
            cancelTask()
        }
    }
}
