package unnamed

import android.view.View

/** Fades in a tab's background when its page is shown (nothing for a tab without one). */
object BgAnimationHelper {
    @JvmStatic
    fun startAnimation(view: View?) {
        if (view == null) return
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }
}
