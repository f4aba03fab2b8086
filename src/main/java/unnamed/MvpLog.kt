/*
 * Logs debug and warning messages to Logcat through static companion functions. One shared enabled
 * flag gates every call, and null or empty text is dropped. The class itself cannot be
 * instantiated, and debugLongTag splits long text into several log lines.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

/**
 * ================================================
 * MVPArms 自己实现的[Logger]
 *
 */
class MvpLog {

    init {
        // Every constructor call throws, so only the companion members are usable.
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {

        const val TAG = "MVPArms"

        /**
         * Shared by all callers, true by default, and changed only through setEnabled.
         */
        private var enabled = true

        @JvmStatic
        fun debug(text: String?) = debugTag(TAG, text)

        @JvmStatic
        fun debugTag(tag: String?, text: String?) {
            // Null or empty text returns here, so the !! below cannot throw.
            if (!isEnabled() || TextUtils.isEmpty(text?.toString())) return
            Log.d(tag, text!!)
        }

        @JvmStatic
        fun debugLong(text: String) = debugLongTag(TAG, text)

        /**
         * Trims the text, then logs it in 3500-character chunks, each trimmed again. For example,
         * 8000 characters give chunks starting at 0, 3500 and 7000, of lengths 3500, 3500 and
         * 1000.
         */
        @JvmStatic
        fun debugLongTag(tag: String?, text: String) {
            if (!isEnabled() || TextUtils.isEmpty(text)) return
            var i = 0
            val max = 3500
            val str = text.trim()
            while (i < str.length) {
                val message = if (str.length > i + max) str.substring(i, i + max) else str.substring(i)
                Log.d(tag, message.trim())
                // 隔段打印
                i += max
            }
        }

        fun isEnabled(): Boolean = enabled
        fun setEnabled(value: Boolean) {
            enabled = value
        }

        @JvmStatic
        fun warn(text: String?) {
            warnTag(TAG, text)
        }

        @JvmStatic
        fun warnTag(tag: String?, text: String?) {
            // Uses the same enabled and empty-text guard as debugTag.
            if (!isEnabled() || TextUtils.isEmpty(text?.toString())) return
            Log.w(tag, text!!)
        }
    }
}
