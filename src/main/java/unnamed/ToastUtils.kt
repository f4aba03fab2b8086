/*
 * Builds a long, centred toast from an inflated layout resource and passes it to ToastCompat to
 * display. A null context returns at once and shows nothing.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.IdRes

class ToastUtils {
    companion object {
        fun showToast(
            context: Context?,
            @IdRes id: Int
        ) {
            if (context == null) {
                return;
            }
            // 用传入的布局作为居中显示的长时 Toast
            val view = LayoutInflater.from(context).inflate(id, null)
            val toast = Toast(context)
            toast.duration = Toast.LENGTH_LONG
            toast.view = view
            toast.setGravity(Gravity.CENTER, 0, 0)
            ToastCompat.show(toast)
        }
    }
}
