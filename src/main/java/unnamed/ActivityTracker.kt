/*
 * Holds one Activity reference per process: setActivity stores it and getActivity returns it, or
 * null until the first call to setActivity.
 */
package unnamed

import android.app.Activity

class ActivityTracker private constructor() {

    private var currentActivity: Activity? = null

    fun getActivity(): Activity? = currentActivity

    fun setActivity(activity: Activity) {
        currentActivity = activity
    }

    companion object {

        private var instance: ActivityTracker? = null

        @Synchronized
        fun getInstance(): ActivityTracker =
            ensureInstance()!!

        /**
         * Has no lock of its own; only getInstance runs it under the companion's lock.
         */
        fun ensureInstance(): ActivityTracker? {
            if (instance == null) {
                instance = ActivityTracker()
            }
            return instance
        }
    }
}
