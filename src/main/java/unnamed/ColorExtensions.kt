/*
 * Resolve color resource ids to color ints from a Context or a View.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

fun Context.getContextColor(id: Int): Int = ContextCompat.getColor(this, id)
fun View.getViewColor(id: Int): Int = this.context.getContextColor(id)
