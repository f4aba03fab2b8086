package unnamed

import android.view.View

/**
 * The floating icons at the sides of the main screen: they slide out of sight while the page
 * scrolls and come back when it rests.
 */
class FloatHelper {
    class FloatHandle(val view: View, val left: Boolean)

    private val floats = ArrayList<FloatHandle>()

    fun addFloat(view: View, left: Boolean): FloatHandle = FloatHandle(view, left).also { floats.add(it) }

    fun setVisible(visible: Boolean) {
        for (f in floats) {
            val away = if (f.left) -f.view.width * 0.7f else f.view.width * 0.7f
            f.view.animate().translationX(if (visible) 0f else away).setDuration(300).start()
        }
    }
}
