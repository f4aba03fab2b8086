/*
 * Null-or-empty checks for text and collections, plus a debug log that writes null as empty text.
 */
package unnamed

import android.util.Log

object ValueUtils {
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(value: Collection<*>?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun logDebug(message: String?) {
        Log.d("ValueUtils", message ?: "")
    }
}
