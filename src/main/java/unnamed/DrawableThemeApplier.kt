/*
 * Sets a view's background to the drawable that the current theme resolves for the attribute id in
 * type; any Throwable raised along the way is swallowed.
 */
package unnamed

import android.view.View

/**
 * Drawable 着色器。
 */
class DrawableThemeApplier(val type: Int) : ViewStyler {
    override fun apply(view: View) {
        try {
            val context = view.context
            val typedArray = context.theme.obtainStyledAttributes(intArrayOf(type))
            val drawable = typedArray.getDrawable(typedArray.getIndex(0))
            view.background = drawable
            typedArray.recycle()
        } catch (_: Throwable) {
        }
    }
}
