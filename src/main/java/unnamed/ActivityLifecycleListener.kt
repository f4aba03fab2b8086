/*
 * Declares callbacks for seven activity lifecycle events, each receiving a nullable Activity;
 * implementers decide what each event does.
 */
package unnamed

import android.app.Activity

interface ActivityLifecycleListener {
    fun onActivityCreated(activity: Activity?)
    fun onActivityResumed(activity: Activity?)
    fun onActivityPaused(activity: Activity?)
    fun onActivitySaveInstanceState(activity: Activity?)
    fun onActivityDestroyed(activity: Activity?)
    fun onActivityStarted(activity: Activity?)
    fun onActivityStopped(activity: Activity?)
}
