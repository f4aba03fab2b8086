/*
 * Callback pair reporting a drawable load's success or failure; both arguments are nullable.
 */
package unnamed

import android.graphics.drawable.Drawable

interface ImageLoadListener {
    fun onLoadSuccess(resource: Drawable?)
    fun onLoadFailed(e: Exception?)
}
