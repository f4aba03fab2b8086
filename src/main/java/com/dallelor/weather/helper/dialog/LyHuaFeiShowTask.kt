/*
 * Runs the dialog flow of LyHomeHuafeiHelper as a queued dialog task with a fixed priority. It
 * first checks LyDialogManagerHelper with dialogTag, then hands the helper a result callback and a
 * JobCallback. The result callback records the dialog as shown or dismissed, ends the task, and
 * removes the tab-change subscriber. That subscriber is created in onJob and registered with the
 * activity. On a tab change, or when the job completes, it can force the task through with
 * executeTaskAnyway and cancel the job if the main service allows dialogs in a fragment.
 */
package com.dallelor.weather.helper.dialog

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.comm.common_sdk.utils.registerSubscriber
import com.dallelor.weather.helper.ad.LyHomeHuafeiHelper
import com.service.main.WeatherMainService
import com.service.main.event.XtChangeTabEvent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.BaseDialog
import unnamed.DialogConfig
import unnamed.DialogEntity
import unnamed.JobCallback
import kotlinx.coroutines.Job
import unnamed.HomeDialogResultCallback
import unnamed.ServiceLocator

class LyHuaFeiShowTask(activity : FragmentActivity?) : BaseDialog(activity) {

    companion object {
        /**
         * The priority constant as a string, used as the key for the canShow, markShown and
         * markDismissed bookkeeping.
         */
        @JvmField
        val dialogTag = DialogConfig.PRIORITY_HUAFEI.toString()
    }

    init {
        //优先级为固定值，无需调用方决定
        config = DialogConfig.PRIORITY_HUAFEI
    }

    override fun showDialog(dialogEntity: DialogEntity) {

        // When the manager refuses this tag, the task ends without contacting the helper.
        if(!LyDialogManagerHelper.canShow((dialogTag))){
            finishTask()
            return
        }

        // Stays null until onJob builds it, so the ?.run removals elsewhere do nothing if onJob
        // never ran.
        var subscriber : LifecycleObserver? = null
        var callback = object : HomeDialogResultCallback {
            override fun onResult(result : Boolean) {
                // Either outcome ends the task and detaches the subscriber; only a true result
                // counts as shown.
                if(result){//显示了才累计
                    LyDialogManagerHelper.markShown((dialogTag))
                } else {
                    LyDialogManagerHelper.markDismissed((dialogTag))
                }
                finishTask()
                subscriber?.run {
                    activity.lifecycle.removeObserver(this)
                    EventBus.getDefault().unregister(this)
                }
            }
        }

        val lyHomeHuafeiHelper = LyHomeHuafeiHelper(activity,callback)
        lyHomeHuafeiHelper.showDialog(object : JobCallback {
            override fun onCompleted(job1: Job?) {
                val weatherHomeService = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
                Log.e("", "receive 首页 ===================>>>>>>>>> 话费33 XtChangeTabEvent")
                // When dialogs are supported inside a fragment, the task is forced through, the
                // entity is marked not showing and the job is cancelled.
                if (weatherHomeService.supportShowDialogInFragment()) {
                    executeTaskAnyway(true)
                    dialogEntity.showing = false
                    job1?.cancel()
                    Log.e("", "receive 首页 ===================>>>>>>>>> 话费44 XtChangeTabEvent")
                    //逻辑结束之前取消注册
                    subscriber?.run {
                        activity.lifecycle.removeObserver(this)
                        EventBus.getDefault().unregister(this)
                    }
                }
            }

            override fun onJob(job1 : Job?) {
                // Serves both as a lifecycle observer and as an EventBus subscriber, so each
                // removal needs both the removeObserver and the unregister calls.
                subscriber = object : LifecycleObserver {

                    @Subscriber(mode = ThreadMode.MAIN)
                    fun onEvent(event: XtChangeTabEvent) {
                        Log.e("", "receive 首页 ===================>>>>>>>>> 话费 XtChangeTabEvent")
                        val weatherHomeService = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
                        if (weatherHomeService.supportShowDialogInFragment()) {
                            executeTaskAnyway(true)
                            dialogEntity.showing = false
                            job1?.cancel()
                            //逻辑结束之前取消注册
                            activity.lifecycle.removeObserver(this)
                            EventBus.getDefault().unregister(this)
                        }

                        // While the job is still active, the subscriber is detached as well, so it
                        // handles at most one tab change in that state.
                        if( job1!=null && job1.isActive  ){
                            //任务仍在进行时取消注册
                            activity.lifecycle.removeObserver(this)
                            EventBus.getDefault().unregister(this)
                        }

                    }

                }
                subscriber?.let {
                    // Registers only when an activity is present; otherwise no tab-change events
                    // reach this task.
                    if (activity != null) {
                        activity.registerSubscriber(it)
                    }
                }
            }
        })

    }
    
}
