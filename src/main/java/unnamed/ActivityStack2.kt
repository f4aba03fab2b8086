/*
 * Keeps a process-wide list of activities in the order they were added, so code can fetch the
 * newest one, count them or finish all of them.
 */
package unnamed

import android.app.Activity

class ActivityStack2 {
    companion object {
        var activities: MutableList<Activity> = ArrayList()
        @JvmStatic
        fun addActivity(activity: Activity) {
            activities.add(activity)
        }

        @JvmStatic
        fun <T : Activity> getTopActivity(): T {
            // Returns the last added activity with an unchecked cast to the caller's type; throws
            // IndexOutOfBoundsException when the list is empty.
            return activities[activities.size - 1] as T
        }

        @JvmStatic
        fun removeActivity(activity: Activity) {
            if (activities.isNotEmpty()) {
                activities.remove(activity)
            }
        }

        @JvmStatic
        fun finishAllActivities() {
            if (activities.isNotEmpty()) {
                for (activity in activities) {
                    // Only asks each activity to finish; the list is not cleared here.
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun getActivityCount(): Int {
            return activities.size
        }
    }
}
