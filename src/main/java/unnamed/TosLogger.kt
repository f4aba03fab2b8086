/*
 * Forwards messages to android.util.Log at four levels, under the tag OSS_TOS or a tag the caller
 * gives. Each call is skipped when enabled is false or the message is null, so nothing is logged
 * in either case.
 */
package unnamed

import android.util.Log

class TosLogger {
    companion object LogHelper {
        val TAG = "OSS_TOS"
        /**
         * enabled is a plain var shared by all callers and read on each call; setting it to false
         * silences every level at once.
         */
        var enabled = true

        fun info(msg: String?) {
            infoWithTag(TAG, msg)
        }

        fun debug(msg: String?) {
            debugWithTag(TAG, msg)
        }

        fun warn(msg: String?) {
            warnWithTag(TAG, msg)
        }

        fun error(msg: String?) {
            errorWithTag(TAG, msg)
        }

        @JvmStatic
        fun infoWithTag(tag: String?, msg: String?) {
            if (!enabled || msg == null) {
                return
            }
            Log.i(tag, msg)
        }

        @JvmStatic
        fun debugWithTag(tag: String?, msg: String?) {
            if (!enabled || msg == null) {
                return
            }
            Log.d(tag, msg)
        }

        @JvmStatic
        fun warnWithTag(tag: String?, msg: String?) {
            if (!enabled || msg == null) {
                return
            }
            Log.w(tag, msg)
        }

        @JvmStatic
        fun errorWithTag(tag: String?, msg: String?) {
            if (!enabled || msg == null) {
                return
            }
            Log.e(tag, msg)
        }
    }
}
