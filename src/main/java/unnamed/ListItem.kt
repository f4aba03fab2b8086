/*
 * An open, mutable model holding a title, image view, row index and column count. Java reads the
 * fields directly, and subclasses can override the getters.
 */
package unnamed

import android.widget.ImageView
import kotlin.jvm.JvmField

open class ListItem {
    @JvmField
    var title: String? = null
    @JvmField
    var imageView: ImageView? = null
    @JvmField
    var rowIndex: Int = 0
    @JvmField
    var columnCount: Int = 0
    open fun getColumnCount(): Int {
        return columnCount
    }

    open fun getImageView(): ImageView? {
        return imageView
    }

    open fun getRowIndex(): Int {
        return rowIndex
    }

    open fun getTitle(): String? {
        return title
    }

}
