/*
 * Provides debug-gated logging: each method forwards to android.util.Log only after
 * setDebug(true), and because debug starts false, every call is dropped until then. One-argument
 * overloads use the fixed TAG, and two-argument overloads use the caller's tag.
 */
package com.comm.ads.core.commbean.utils

import android.util.Log

import kotlin.jvm.JvmStatic

class OsAdLog {
    companion object {
        val TAG = ">>>AD"
        private var debug = false

        @JvmStatic
        fun setDebug(debug: Boolean) {
            // The class qualifier is needed because the parameter shadows the companion's private
            // field of the same name.
            OsAdLog.debug = debug
        }

        @JvmStatic
        fun i(string: String?) {
            if (debug) {
                // toString on a null String? gives the text "null", so a null message is still
                // logged.
                Log.i(TAG, string.toString())
            }
        }

        @JvmStatic
        fun e(string: String?) {
            if (debug) {
                Log.e(TAG, string.toString())
            }
        }

        @JvmStatic
        fun d(string: String?) {
            if (debug) {
                Log.d(TAG, string.toString())
            }
        }

        @JvmStatic
        fun w(string: String?) {
            if (debug) {
                Log.w(TAG, string.toString())
            }
        }

        @JvmStatic
        fun i(tag: String?, string: String?) {
            if (debug) {
                Log.i(tag, string.toString())
            }
        }

        @JvmStatic
        fun e(tag: String?, string: String?) {
            if (debug) {
                Log.e(tag, string.toString())
            }
        }

        @JvmStatic
        fun d(tag: String?, string: String?) {
            if (debug) {
                Log.d(tag, string.toString())
            }
        }

        @JvmStatic
        fun w(tag: String?, string: String?) {
            if (debug) {
                Log.w(tag, string.toString())
            }
        }
    }
}
