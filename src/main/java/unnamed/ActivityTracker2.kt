/*
 * Keeps an ordered list of live activities by registering lifecycle callbacks on the application
 * once. Creation appends an activity, or moves it to the end, and destruction removes it. The list
 * sits in one callbacks object held by the companion, so all instances share it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.LinkedList

class ActivityTracker2 {
    companion object {
        val instance = ActivityTracker2()

        private val callbacks = LifecycleCallbacks()
        private var registered = false
    }

    fun register(context: Context?) {
        if (!registered && context != null) {
            var c: Context = context
            if (context !is Application) {
                // This activity was created before registration, so its onActivityCreated never
                // reaches the callbacks; it is added directly instead.
                if (context is Activity) {
                    trackActivity(context)
                }
                c = context.applicationContext
            }
            (c as Application).registerActivityLifecycleCallbacks(callbacks)
            // The static flag makes every later call a no-op, even one with a different context.
            registered = true
        }
    }

    fun trackActivity(activity: Activity?) {
        callbacks.trackActivity(activity)
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        private val activityStack: LinkedList<Activity?> = LinkedList()

        /**
         * Moves an already known activity to the end, e.g. [A, B, C] tracked with A gives [B, C,
         * A]; tracking the current last entry, or null, changes nothing.
         */
        fun trackActivity(activity: Activity?) {
            if (activity == null) return
            if (activityStack.contains(activity)) {
                if (activityStack.last == activity) {
                    return
                }
                activityStack.remove(activity)
            }
            activityStack.addLast(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            trackActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }
}
