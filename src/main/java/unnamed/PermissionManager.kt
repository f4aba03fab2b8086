package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity that permission requests without a host of their own are asked in. */
class PermissionManager private constructor() {
    private var activity: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun detach(activity: Activity) {
        if (this.activity?.get() === activity) this.activity = null
    }

    fun current(): Activity? = activity?.get()

    companion object {
        private val instance = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager = instance
    }
}
