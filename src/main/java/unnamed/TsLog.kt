/*
 * Sends messages to android Log at a chosen priority, but only while debug logging is switched on,
 * which it is not by default. Long messages are split into 3072-character pieces. Static functions
 * forward to the shared TsLogImpl, and the one-argument forms use the TsLog tag.
 */
package unnamed

import android.util.Log

object TsLog {
    const val TAG = "TsLog"
    private var debugEnabled = false
    @JvmField
    val logger = TsLogImpl()

    class TsLogImpl {
        // Pieces go out in order to logByPriority, each with the same tag and level, so a long
        // message appears as consecutive log lines.
        fun logChunked(tag: String?, msg: String?, level: Int) {
            // A null or empty tag or message logs nothing at all.
            if (tag == null || tag.length == 0 || msg == null || msg.length == 0) {
                return
            }
            // Log long messages in pieces of at most 3072 characters
            val segmentSize = 3072
            var str: String = msg
            // For example, a 7000-character message logs 3072 characters, then 3072 more, and then
            // the remaining 856, which ends the loop on the short branch.
            while (true) {
                if (str.length <= segmentSize) {
                    logByPriority(tag, str, level)
                    return
                } else {
                    val substring = str.substring(0, segmentSize)
                    str = str.substring(segmentSize)
                    logByPriority(tag, substring, level)
                }
            }
        }

        fun logByPriority(tag: String, msg: String, priority: Int) {
            // Maps android priority constants to their Log calls; any other integer falls back to
            // debug.
            when (priority) {
                Log.VERBOSE -> Log.v(tag, msg)
                Log.DEBUG -> Log.d(tag, msg)
                Log.INFO -> Log.i(tag, msg)
                Log.WARN -> Log.w(tag, msg)
                Log.ERROR -> Log.e(tag, msg)
                else -> Log.d(tag, msg)
            }
        }

        // The property is backed by the object's private field, so TsLog.setDebug and
        // logger.setDebug toggle the same flag.
        var isDebugEnabled: Boolean
            get() = debugEnabled
            set(enabled) {
                debugEnabled = enabled
            }

        fun setDebug(isDebug: Boolean) {
            this.isDebugEnabled = isDebug
        }

        fun verbose(msg: String?) {
            verbose(TAG, msg)
        }

        fun verbose(tag: String?, msg: String?) {
            // This gate applies to every level, including warn and error, so with debug off
            // nothing is logged at all.
            if (isDebugEnabled) {
                logChunked(tag, msg, Log.VERBOSE)
            }
        }

        fun debug(msg: String?) {
            debug(TAG, msg)
        }

        fun debug(tag: String?, msg: String?) {
            if (isDebugEnabled) {
                logChunked(tag, msg, Log.DEBUG)
            }
        }

        fun info(msg: String?) {
            info(TAG, msg)
        }

        fun info(tag: String?, msg: String?) {
            if (isDebugEnabled) {
                logChunked(tag, msg, Log.INFO)
            }
        }

        fun warn(msg: String?) {
            warn(TAG, msg)
        }

        fun warn(tag: String?, msg: String?) {
            if (isDebugEnabled) {
                logChunked(tag, msg, Log.WARN)
            }
        }

        fun error(msg: String?) {
            error(TAG, msg)
        }

        fun error(tag: String?, msg: String?) {
            if (isDebugEnabled) {
                logChunked(tag, msg, Log.ERROR)
            }
        }
    }

    /**
     * Static entry point that forwards to the shared logger, which changes output for all levels
     * process-wide.
     */
    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        logger.setDebug(isDebug)
    }

    @JvmStatic
    fun verbose(msg: String?) {
        logger.verbose(msg)
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
        logger.verbose(tag, msg)
    }

    @JvmStatic
    fun debug(msg: String?) {
        logger.debug(msg)
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        logger.debug(tag, msg)
    }

    @JvmStatic
    fun info(msg: String?) {
        logger.info(msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        logger.info(tag, msg)
    }

    @JvmStatic
    fun warn(msg: String?) {
        logger.warn(msg)
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        logger.warn(tag, msg)
    }

    @JvmStatic
    fun error(msg: String?) {
        logger.error(msg)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        logger.error(tag, msg)
    }
}
