/*
 * Sets a TextView's text color from the color state list named by a theme attribute; views of
 * other types, and any failure while resolving the attribute, leave the view unchanged.
 */
package unnamed

import android.view.View
import android.widget.TextView

/**
 * Applies text color from color list referenced by [type].
 */
class TextColorApplier(val type: Int) : ViewStyler {
    override fun apply(@NonNull view: View) {
        if (view is TextView) {
            try {
                val typedArray = view.context.theme.obtainStyledAttributes(intArrayOf(type))
                // getIndex(0) gives the index of the first requested attribute that has a value,
                // and the color list is read at that index.
                val id = typedArray.getIndex(0)
                val colorStateList = typedArray.getColorStateList(id)
                if (colorStateList != null) {
                    view.setTextColor(colorStateList)
                }
                typedArray.recycle()
            } catch (e: Throwable) {
                //ignore
            }
        }
    }
}
