package unnamed

import android.app.Activity

/**
 * Activity events of the whole app, with the app's own passages to the foreground and background.
 */
interface AppLifecycleCallback {
    fun onActivityCreated(activity: Activity?)
    fun onActivityStarted(activity: Activity?)
    fun onAppForeground(activity: Activity)
    fun onAppBackground(activity: Activity)
    fun onActivityStopped(activity: Activity?)
    fun onActivityDestroyed(activity: Activity?)
    fun onPaused(activity: Activity)
}
