/*
 * Tints the cursor of an EditText with a drawable read from a theme attribute.
 */
package unnamed

import android.content.res.TypedArray
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView

class CursorTintApplier(val type: Int) : ViewStyler {
    override fun apply(view: View) {
        if (view is EditText) {
            var styleTypedArray: TypedArray? = null
            // runCatching swallows every failure here, so a missing attribute or field leaves the
            // cursor unchanged.
            runCatching {
                styleTypedArray =
                    view.context.theme.obtainStyledAttributes(intArrayOf(type))
                // The attribute index found at position 0 is then used to read the drawable.
                val resourceId = styleTypedArray!!.getIndex(0)
                val drawable = styleTypedArray!!.getDrawable(resourceId)
                // The reflective write to mCursorDrawable only runs on API level Q and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val cursorDrawable = TextView::class.java.getDeclaredField("mCursorDrawable")
                    cursorDrawable.isAccessible = true
                    cursorDrawable[view] = drawable
                }
            }
            styleTypedArray?.recycle()
        }
    }
}
