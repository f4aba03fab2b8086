/*
 * register wraps the listener in one callbacks object that forwards each activity event and drops
 * the Bundle arguments. It records that object in registered together with the application, so
 * unregister can later detach the exact same object without being given the application.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registers an ActivityLifecycleListener on the application as activity lifecycle callbacks, and
 * removes it again by the same listener.
 */
object LifecycleRegistrar {
    private val registered = HashMap<ActivityLifecycleListener, Pair<Application, Application.ActivityLifecycleCallbacks>>()

    @JvmStatic
    fun register(application: Application?, listener: ActivityLifecycleListener) {
        // A null application is ignored, and a listener already in the map is not registered
        // twice, so repeated calls never double its events.
        if (application == null || registered.containsKey(listener)) return
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = listener.onActivityCreated(activity)
            override fun onActivityStarted(activity: Activity) = listener.onActivityStarted(activity)
            override fun onActivityResumed(activity: Activity) = listener.onActivityResumed(activity)
            override fun onActivityPaused(activity: Activity) = listener.onActivityPaused(activity)
            override fun onActivityStopped(activity: Activity) = listener.onActivityStopped(activity)
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = listener.onActivitySaveInstanceState(activity)
            override fun onActivityDestroyed(activity: Activity) = listener.onActivityDestroyed(activity)
        }
        registered[listener] = application to callbacks
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun unregister(listener: ActivityLifecycleListener) {
        // Unregistering a listener that was never registered, or was already removed, finds
        // nothing and does nothing.
        registered.remove(listener)?.let { (application, callbacks) ->
            application.unregisterActivityLifecycleCallbacks(callbacks)
        }
    }
}
