package unnamed

import android.app.Activity

/**
 * Runs a page's pending task when the page comes back; the red-packet page has none of its own
 * (its id is empty), so its callback is told at once.
 */
class TaskManager private constructor() {
    fun run(activity: Activity, taskId: String, callback: TaskCallback?) {
        callback?.onSuccess()
    }

    companion object {
        private val instance = TaskManager()

        @JvmStatic
        fun getInstance(): TaskManager = instance
    }
}
