/*
 * Wraps android.util.Log behind one debug switch that all callers share. Each level call, with or
 * without a tag, returns at once unless setDebug(true) has set mIsDebug. Calls that pass go to
 * segmentLog, which drops a null or empty tag or message and cuts the rest into pieces of at most
 * 3072 characters. Each piece then goes to log, which picks the Log method that matches the
 * priority. The one-argument forms use TAG.
 */
package com.component.statistic.utils

import android.util.Log
import androidx.annotation.NonNull
import androidx.annotation.Nullable

class LyStatisticHelperLog {

    companion object {
        @NonNull
        const val TAG = "TsLog"

        /**
         * Starts false, so nothing is printed until setDebug(true) is called.
         */
        var mIsDebug = false


        @JvmStatic
        fun setDebug(isDebug: Boolean) {
            mIsDebug = isDebug
        }

        @JvmStatic
        fun v(@Nullable msg: String?) {
            v(TAG, msg)
        }

        @JvmStatic
        fun d(@Nullable msg: String?) {
            d(TAG, msg)
        }

        @JvmStatic
        fun i(@Nullable msg: String?) {
            i(TAG, msg)
        }

        @JvmStatic
        fun w(@Nullable msg: String?) {
            w(TAG, msg)
        }

        @JvmStatic
        fun e(@Nullable msg: String?) {
            e(TAG, msg)
        }

        @JvmStatic
        fun v(@Nullable tag: String?, @Nullable msg: String?) {
            if (mIsDebug) {
                segmentLog(tag, msg, Log.VERBOSE)
            }
        }

        @JvmStatic
        fun d(@Nullable tag: String?, @Nullable msg: String?) {
            if (mIsDebug) {
                segmentLog(tag, msg, Log.DEBUG)
            }
        }

        @JvmStatic
        fun i(@Nullable tag: String?, @Nullable msg: String?) {
            if (mIsDebug) {
                segmentLog(tag, msg, Log.INFO)
            }
        }

        @JvmStatic
        fun w(@Nullable tag: String?, @Nullable msg: String?) {
            if (mIsDebug) {
                segmentLog(tag, msg, Log.WARN)
            }
        }

        @JvmStatic
        fun e(@Nullable tag: String?, @Nullable msg: String?) {
            if (mIsDebug) {
                segmentLog(tag, msg, Log.ERROR)
            }
        }

        /**
         * Unknown priorities fall back to debug level, although segmentLog only passes the five
         * levels above.
         */
        private fun log(tag: String, msg: String, priority: Int) {
            when (priority) {
                Log.VERBOSE -> {
                    Log.v(tag, msg)
                }
                Log.DEBUG -> {
                    Log.d(tag, msg)
                }
                Log.INFO -> {
                    Log.i(tag, msg)
                }
                Log.WARN -> {
                    Log.w(tag, msg)
                }
                Log.ERROR -> {
                    Log.e(tag, msg)
                }
                else -> {
                    Log.d(tag, msg)
                }
            }
        }

        /**
         * 对日志进行分段输出
         */
        private fun segmentLog(tag: String?, msg: String?, priority: Int) {
            // An empty tag or message prints nothing, even in debug mode.
            if (tag.isNullOrEmpty() || msg.isNullOrEmpty()) {
                return
            }
            val maxStrLength = 3072
            //对大于maxStrLength的字符串进行截断输出 分段打印
            var msg: String = msg
            // Example: a 7000-character message prints as pieces of 3072 and 3072 characters, then
            // the remaining 856, in that order.
            while (msg.length > maxStrLength) {
                val logContent = msg.substring(0, maxStrLength)
                msg = msg.substring(maxStrLength)
                log(tag, logContent, priority)
            }
            // Prints the last piece, which is the whole message when it has 3072 characters or
            // fewer.
            log(tag, msg, priority)
        }
    }

}
