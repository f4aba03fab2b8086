/*
 * Reports whether the active network is connected, using the app context or a given one. A null
 * context, a missing connectivity service or no active network each give false, and the two other
 * names only delegate.
 */
package com.zalrilor.libary.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network.
 */
object TsNetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(TsContextUtils.getContext())

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)
}
