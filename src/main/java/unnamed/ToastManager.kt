/*
 * Builds a short, centered toast whose only view is an image of the given resource; showToast and
 * showIconToast just forward to show.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast

/**
 * Toasts that show one picture (e.g. a reward notice) in the middle of the screen.
 */
class ToastManager {
    fun show(activity: Activity?, iconRes: Int) {
        // With no activity, nothing is built or shown.
        if (activity == null) return
        val image = ImageView(activity)
        image.setImageResource(iconRes)
        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = image
        toast.setGravity(Gravity.CENTER, 0, 0)
        // Exceptions from showing are caught and printed, never thrown.
        ToastCompat.show(toast)
    }

    fun showToast(activity: Activity?, iconRes: Int) = show(activity, iconRes)

    fun showIconToast(activity: Activity?, iconRes: Int) = show(activity, iconRes)

    companion object {
        private val instance = ToastManager()

        @JvmStatic
        fun getInstance(): ToastManager = instance
    }
}
