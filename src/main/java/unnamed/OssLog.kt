/*
 * Sends messages to android Log behind a single enabled flag, which starts as true, and a fixed
 * default tag. The object's static functions delegate to one shared OssLogImpl. Its isEnabled
 * property reads and writes the object's private flag, so switching it through logger affects
 * every caller.
 */
package unnamed

import android.util.Log

object OssLog {
    @JvmField
    val logger = OssLogImpl()
    private const val TAG = "OSS_TOS"
    private var enabled = true

    class OssLogImpl {
        val tag: String
            get() = TAG

        /**
         * Setting this mutes or restores all four levels at once, because every log method checks
         * it.
         */
        var isEnabled: Boolean
            get() = enabled
            set(value) {
                enabled = value
            }

        fun error(msg: String?) {
            error(this.tag, msg)
        }

        fun error(tag: String?, msg: String?) {
            // Null messages are dropped rather than passed to Log, but a null tag is passed
            // through unchanged.
            if (isEnabled && msg != null) {
                Log.e(tag, msg)
            }
        }

        fun warn(msg: String?) {
            warn(this.tag, msg)
        }

        fun warn(tag: String?, msg: String?) {
            if (isEnabled && msg != null) {
                Log.w(tag, msg)
            }
        }

        fun info(msg: String?) {
            info(this.tag, msg)
        }

        fun info(tag: String?, msg: String?) {
            if (isEnabled && msg != null) {
                Log.i(tag, msg)
            }
        }

        fun debug(msg: String?) {
            debug(this.tag, msg)
        }

        fun debug(tag: String?, msg: String?) {
            if (isEnabled && msg != null) {
                Log.d(tag, msg)
            }
        }
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        logger.error(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        logger.warn(tag, msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        logger.info(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        logger.debug(tag, msg)
    }
}
