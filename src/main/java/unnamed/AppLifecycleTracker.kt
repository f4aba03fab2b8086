package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jess.arms.integration.AppManager

/**
 * Counts the started activities: the first one started brings the app to the foreground, the last
 * one stopped sends it to the background.
 */
object AppLifecycleTracker {
    @JvmStatic
    fun register(application: Application, callback: AppLifecycleCallback) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // registered after the privacy agreement, the activity in front is started already
            private var started = if (AppManager.getInstance().getCurrentActivity()?.application === application) 1 else 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = callback.onActivityCreated(activity)

            override fun onActivityStarted(activity: Activity) {
                callback.onActivityStarted(activity)
                if (started++ == 0) callback.onAppForeground(activity)
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) = callback.onPaused(activity)

            override fun onActivityStopped(activity: Activity) {
                callback.onActivityStopped(activity)
                if (started > 0 && --started == 0) callback.onAppBackground(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) = callback.onActivityDestroyed(activity)
        })
    }
}
