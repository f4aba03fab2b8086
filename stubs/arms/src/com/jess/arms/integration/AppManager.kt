// Stand-in for MVPArms' AppManager: keeps the app's live activities in start order and which one is in front.
package com.jess.arms.integration

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Keeps the app's live activities in start order, and which one is in front.
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activityList = LinkedList<Activity>()
    private var currentActivity: Activity? = null

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getActivityList(): List<Activity> = activityList

    fun getCurrentActivity(): Activity? = currentActivity

    fun getTopActivity(): Activity? = activityList.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
