/*
 * Sets a view's width, height or both by writing into its existing layout params and assigning
 * them back to the view. A null view, or a view that has no layout params yet, is left unchanged.
 */
package unnamed

import android.content.Context
import android.view.View

/**
 * Sets a view's layout size in px.
 */
object ViewSizeUtil {
    @JvmStatic
    fun setViewSize(context: Context, view: View?, width: Int, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        params.height = height
        // Assigning the params back makes the view request a new layout. Changing the fields alone
        // would leave the view at its old size until something else relaid it.
        view.layoutParams = params
    }

    /**
     * A square of size px.
     */
    @JvmStatic
    fun setViewSize(context: Context, view: View?, size: Int) = setViewSize(context, view, size, size)

    @JvmStatic
    fun setViewHeight(context: Context, view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewWidth(context: Context, view: View?, width: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    /**
     * This is the same call as setViewHeight; only the height changes.
     */
    @JvmStatic
    fun resizeView(context: Context, view: View?, height: Int) = setViewHeight(context, view, height)
}
