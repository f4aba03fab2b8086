/*
 * Runs the sixth lucky-draw popup within the home dialog sequence, gated by
 * LyDialogManagerHelper.canShow on taskKey. showDialog starts an LyHomeLuckDrawHelper draw with
 * content "6". Its callback records the outcome, waits 100 ms, then finishes or cancels the task,
 * and removes the tab-change subscriber. The subscriber is registered on the activity after the
 * draw starts. It and an immediate check each call executeTaskAnyway(true), clear
 * dialogEntity.completed and cancel the draw job whenever WeatherMainService allows dialogs in the
 * fragment.
 */
package com.dallelor.weather.helper.dialog

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.comm.common_sdk.utils.registerSubscriber
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.helper.ad.LyHomeLuckDrawHelper
import com.service.main.WeatherMainService
import com.service.main.event.XtChangeTabEvent
import kotlin.jvm.JvmField
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.BaseDialog
import unnamed.DialogConfig
import unnamed.DialogEntity
import unnamed.HomeDialogResultCallback
import unnamed.ServiceLocator

/**
 * 抽奖任务
 */
class LyLuckDraw6Task(activity: FragmentActivity?) : BaseDialog(activity) {

    init {
        // taskKey comes from the same DialogConfig.LUCK_DRAW_6 constant, so what this task records
        // matches its config.
        config = DialogConfig.LUCK_DRAW_6
    }

    /**
     * The result callback reads this field to detach the subscriber. It is assigned only after
     * showContent has returned.
     */
    public var observer: LifecycleObserver? = null

    override fun showDialog(dialogEntity: DialogEntity) {
        // If canShow returns false, the draw is skipped and the task is cancelled.
        var isClear = LyDialogManagerHelper.canShow(taskKey)
        if (isClear) {
            val dialogHelper = LyHomeLuckDrawHelper(activity, object : HomeDialogResultCallback {
                override fun onResult(success: Boolean) {
                    if (success) {
                        LyDialogManagerHelper.recordShowSuccess(taskKey)
                    } else {
                        LyDialogManagerHelper.recordShowFailure(taskKey)
                    }

                    // 100 ms after the result, the service is asked again. True runs and finishes
                    // the task; false cancels it.
                    LyMainApp.postDelayed({
                        val weatherMainService = ServiceLocator.getInstance().getService(
                            WeatherMainService::class.java
                        )
                        Log.e("", "")
                        if (weatherMainService.supportShowDialogInFragment()) {
                            Log.e("", "")
                            executeTaskAnyway(true)
                            finishTask()
                        } else {
                            cancelTask()
                        }
                    }, 100)
                    // The subscriber is removed from both the lifecycle and EventBus, so later tab
                    // changes no longer touch this task.
                    if (observer != null) {
                        activity.lifecycle.removeObserver(observer!!)
                        EventBus.getDefault().unregister(observer!!)
                    }
                }
            })
            // The job handle is captured by the subscriber below and by the immediate check. Both
            // cancel it with a safe call, because it may be null.
            var job = dialogHelper.showContent("6")

            // Reacts on the main thread to XtChangeTabEvent. It takes the same steps as the
            // immediate check, but runs each time the tab changes while it stays registered.
            observer = object : LifecycleObserver {
                @Subscriber(mode = ThreadMode.MAIN)
                fun onEvent(xtChangeTabEvent: XtChangeTabEvent) {
                    Log.e(
                        "",
                        "首页 ===================>>>>>>>>> 抽奖6 XtChangeTabEvent"
                    )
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
            // If dialogs can already show in the fragment right after the draw starts, the draw
            // job is cancelled at once.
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

    companion object {
        @JvmField
        val taskKey = DialogConfig.LUCK_DRAW_6.toString()
    }

}
