package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Click listeners that drop a click coming too fast after the last one (ClickGuard), and small
 * view size helpers (all sizes in px).
 */
object ViewClickUtils {
    @JvmStatic
    fun setClickListener(view: View?, listener: View.OnClickListener?) {
        view?.setOnClickListener { v ->
            if (!ClickGuard.isFastClick()) listener?.onClick(v)
        }
    }

    @JvmStatic
    fun setOnClickListener(view: View?, listener: View.OnClickListener?) = setClickListener(view, listener)

    @JvmStatic
    fun setSafeClickListener(view: View?, listener: View.OnClickListener?) = setClickListener(view, listener)

    @JvmStatic
    fun setOnClick(view: View?, listener: View.OnClickListener?) = setClickListener(view, listener)

    @JvmStatic
    fun bindClick(view: View?, listener: View.OnClickListener?) = setClickListener(view, listener)

    @JvmStatic
    fun click(view: View?, listener: View.OnClickListener?) = setClickListener(view, listener)

    @JvmStatic
    fun clicks(view: View?, listener: View.OnClickListener?) = setClickListener(view, listener)

    @JvmStatic
    fun setSize(view: View?, width: Int, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setFixedHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun applyDimension(view: View?, height: Float) = setFixedHeight(view, height.toInt())

    /**
     * Sets the top margin.
     */
    @JvmStatic
    fun setMargin(view: View?, top: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = top
        view.layoutParams = params
    }

    /**
     * Widens the touch area of the view by padding on every side.
     */
    @JvmStatic
    fun setTouchPadding(view: View?, padding: Int) {
        view?.setPadding(padding, padding, padding, padding)
    }
}
