/*
 * Applies a set of ContextAware objects to each activity as it is created and logs how long that
 * took. Every other lifecycle callback is empty.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ThemeActivityCallbacks(themeSet: Set<ContextAware>) : Application.ActivityLifecycleCallbacks {
    val themes = themeSet

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val startTime = System.nanoTime()
        // Each element of the set receives the new activity through attachContext, in the set's
        // iteration order.
        themes.forEach { it.attachContext(activity) }
        val endTime = System.nanoTime()

        // Nanoseconds divided by 1000 give microseconds, so a 2,500,000 ns run logs 2500.
        val duration = (endTime - startTime) / 1000L
        Logger.log("ActivityThemeHandler", "apply activity theme duration(μs):$duration")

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

    override fun onActivityDestroyed(activity: Activity) {
    }
}
