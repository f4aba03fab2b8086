/*
 * Implements every Application.ActivityLifecycleCallbacks hook as an empty body. Registering this
 * single shared object with an Application therefore receives each activity's create, start,
 * resume, pause, stop, save-state and destroy events and does nothing with them.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleObserver2 : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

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
