package unnamed

import android.view.View
import me.majiajie.pagerbottomtabstrip.BottomLayoutController

/**
 * Hides or shows the main screen's bottom bar: the bar slides out of its container (the view)
 * and back.
 */
object TabAnimator {
    @JvmStatic
    fun animate(view: View, show: Boolean, controller: BottomLayoutController?) {
        if (show) {
            view.visibility = View.VISIBLE
            controller?.showBottomLayout()
        } else {
            controller?.hideBottomLayout()
        }
    }
}
