package unnamed

import android.view.View
import android.view.ViewTreeObserver

/** Hides a view, or runs an action once a view has become visible. */
object ViewVisibilityHelper {
    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** The action runs once, at the first layout pass after the view is visible. */
    @JvmStatic
    fun runWhenVisible(view: View, action: Runnable) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.visibility != View.VISIBLE) return
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.run()
            }
        })
    }
}
