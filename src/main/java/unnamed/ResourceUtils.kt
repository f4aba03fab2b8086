/*
 * Reads colors, dimensions, drawables and strings by resource id from the context held by
 * AppContextHolder2, so callers need no Context of their own.
 */
package unnamed

import android.graphics.drawable.Drawable
import kotlin.jvm.JvmStatic

class ResourceUtils {

    companion object {

        // 获取单个颜色值
        @JvmStatic
        fun getColor(id: Int): Int {
            // AppContextHolder2 must already hold a context; a null one throws
            // NullPointerException at the !!, here and in each getter below.
            val context = AppContextHolder2.getInstance().context!!
            return context.resources.getColor(id)
        }

        // 获取Dimension
        @JvmStatic
        fun getDimension(id: Int): Float {
            // getDimension returns pixels under the current display metrics as an unrounded float.
            val context = AppContextHolder2.getInstance().context!!
            return context.resources.getDimension(id)
        }

        // 获取Drawable
        @JvmStatic
        fun getDrawable(id: Int): Drawable {
            val context = AppContextHolder2.getInstance().context!!
            return context.resources.getDrawable(id)
        }

        // 获取字符串
        @JvmStatic
        fun getString(id: Int): String {
            val context = AppContextHolder2.getInstance().context!!
            return context.resources.getString(id)
        }
    }
}
