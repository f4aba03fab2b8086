/*
 * Listens for connectivity broadcasts and passes the current network type, read through
 * NetworkTypeProvider, to one registered listener. Any other action is only logged, and with no
 * listener set the type is read and then dropped.
 */
package com.jalriria.upgrade.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import unnamed.Logger
import unnamed.NetworkTypeProvider

class OsNetworkConnectChangedReceiver: BroadcastReceiver() {
    @JvmField
    var listener: NetworkChangeListener? = null

    /**
     * Replaces any earlier listener, so only one is kept. The public listener field can also be
     * set directly.
     */
    fun setNetworkChangeListener(listener: NetworkChangeListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("NetworkConnectChangedReceiver","NetworkConnectChangedReceiver->onReceive()")
        // Only CONNECTIVITY_ACTION gets past this check. Every other intent ends after the first
        // log line.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            Logger.log("NetworkConnectChangedReceiver","NetworkConnectChangedReceiver->onReceive()->CONNECTIVITY_ACTION")
            // 网络状态变化
            val currentNetworkType = NetworkTypeProvider.getNetworkType(context)
            // 当前网络类型
            listener?.onConnectivityChanged(currentNetworkType)
        }
    }

    interface NetworkChangeListener {
        fun onConnectivityChanged(currentNetworkType: Int)
    }
}
