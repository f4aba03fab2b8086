/*
 * Every public level method hands its varargs to write with an Android log priority, and the many
 * method names are aliases of a few levels. instance, printer and logger all return this same
 * object.
 */
package unnamed

import android.util.Log

/**
 * App log: every level takes a tag and message parts (a single part is logged under the default
 * tag); a Throwable part is logged with its stack trace. Silent after setDebug(false).
 */
object Logger {
    private const val DEFAULT_TAG = "Logger"
    private var debug = true

    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    val printer: Logger
        get() = this

    @JvmStatic
    val logger: Logger
        get() = this

    @JvmStatic
    fun setDebug(enabled: Boolean) {
        debug = enabled
    }

    private fun write(priority: Int, args: Array<out Any?>) {
        // Empty calls, and any call after setDebug(false), log nothing.
        if (!debug || args.isEmpty()) return
        // A first String becomes the tag only when more parts follow: d("Net", "code", 200) logs
        // "code 200" under Net, while d("hello") logs hello under Logger, and a non-String first
        // part is joined into the message.
        val tag = if (args.size > 1 && args[0] is String) args[0] as String else DEFAULT_TAG
        val parts = if (args.size > 1 && args[0] is String) args.drop(1) else args.toList()
        // Only the first Throwable gets its stack trace appended; every Throwable is left out of
        // the joined text, so a second one is not logged at all.
        val error = parts.firstOrNull { it is Throwable } as Throwable?
        val msg = parts.filter { it !is Throwable }.joinToString(" ")
        if (error != null) Log.println(priority, tag, msg + "\n" + Log.getStackTraceString(error))
        else Log.println(priority, tag, msg)
    }

    @JvmStatic fun verbose(vararg args: Any?) = write(Log.VERBOSE, args)
    @JvmStatic fun debug(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun d(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun m(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun log(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun print(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun logWithTag(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun logTagged(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun logMessage(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmStatic fun info(vararg args: Any?) = write(Log.INFO, args)
    @JvmStatic fun i(vararg args: Any?) = write(Log.INFO, args)
    @JvmStatic fun logInfo(vararg args: Any?) = write(Log.INFO, args)
    @JvmStatic fun warn(vararg args: Any?) = write(Log.WARN, args)
    @JvmStatic fun w(vararg args: Any?) = write(Log.WARN, args)
    @JvmStatic fun error(vararg args: Any?) = write(Log.ERROR, args)
    @JvmStatic fun e(vararg args: Any?) = write(Log.ERROR, args)
}
