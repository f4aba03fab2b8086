/*
 * Keeps a process-wide registry of activities keyed by class in one insertion-ordered map owned by
 * the companion object. addActivity puts or refreshes an entry, and removeActivity and finishAll
 * take entries out. The lookups read the same map to find an activity by class, return the newest
 * one, or test whether one is still alive. Nothing synchronizes access to the map.
 */
package unnamed

import android.app.Activity
import android.os.Build
import androidx.annotation.NonNull
import androidx.annotation.Nullable

class ActivityStack private constructor() {
    companion object {

        /**
         * Declared as HashMap but built as a LinkedHashMap, whose insertion order getTopActivity
         * depends on.
         */
        @JvmField
        var activities: HashMap<Class<*>, Activity>? = LinkedHashMap()

        @JvmStatic
        fun addActivity(@NonNull activity: Activity, @NonNull clz: Class<*>) {
            // Re-adding a class replaces its activity and moves the entry to the end
            // of iteration order.
            activities!!.remove(clz)
            activities!![clz] = activity
        }

        @JvmStatic
        fun <T : Activity> getTopActivity(): T? {
            // the most recently added activity comes last in insertion order
            return activities!!.values.lastOrNull() as T?
        }

        @JvmStatic
        fun finishAll() {
            activities?.let {
                if (it.size > 0) {
                    for (item in it) {
                        val activity = item.value
                        if (!activity.isFinishing) {
                            activity.finish()
                        }
                    }
                    // The map is cleared only after the loop, because removing entries while
                    // iterating would throw ConcurrentModificationException.
                    activities!!.clear()
                }
            }
        }

        @JvmStatic
        fun isActive(@Nullable activity: Activity?): Boolean {
            return activity != null && !activity.isFinishing && !activity.isDestroyed
        }

        @JvmStatic
        fun <T : Activity> isActivityAlive(@NonNull clz: Class<T>): Boolean {
            val activity = getActivity(clz)
            return if (activity != null) {
                // isDestroyed exists only from API 17, so older devices check isFinishing alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    !activity.isFinishing && !activity.isDestroyed
                } else {
                    !activity.isFinishing
                }
            } else {
                false
            }
        }

        @JvmStatic
        fun removeActivity(@NonNull activity: Activity) {
            // The entry removed is the one keyed by the instance's runtime class, which may differ
            // from the class passed to addActivity.
            if (activities!!.containsValue(activity)) {
                activities!!.remove(activity::class.java)
            }
        }

        @JvmStatic
        fun <T : Activity> getActivity(@NonNull clazz: Class<T>): T? {
            return activities!![clazz] as T?
        }

    }

}
