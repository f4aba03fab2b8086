/*
 * Listens for system connectivity broadcasts and passes regained connections on to
 * VersionUpdateHelper. The one shared instance from getInstance registers an
 * OsNetworkConnectChangedReceiver on a given context and sets itself as that receiver's listener.
 * It keeps the context passed to register and hands it on later in onConnectivityChanged. Call
 * register before expecting callbacks, and call unregister with a context when done.
 */
package com.jalriria.upgrade

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.jalriria.upgrade.receivers.OsNetworkConnectChangedReceiver
import unnamed.Logger
import unnamed.NetworkUtils
import unnamed.VersionUpdateHelper

class NetworkRegisterHelper:OsNetworkConnectChangedReceiver.NetworkChangeListener {
    private var context: Context? = null
    private var receiver: OsNetworkConnectChangedReceiver? = null
    /**
     * A non-zero state is passed on only while NetworkUtils.isNetworkBusy() is false; state 0 is
     * only logged.
     */
    override fun onConnectivityChanged(connectState: Int) {
        // 0 means no network connection
        if (connectState == 0) {
            Logger.log("NetworkRegisterHelper", "NetworkRegisterHelper->没有网络链接哦")
        } else {
            Logger.log("NetworkRegisterHelper", "NetworkRegisterHelper->有网络")
            if (NetworkUtils.isNetworkBusy()) {
                return
            }
            VersionUpdateHelper.getHelper().handleNetworkState(context,connectState)
        }
    }

    /**
     * A null context is ignored, and the receiver is created once and reused across later calls.
     */
    fun register(context: Context?) {
        if (context == null) return
        this.context = context
        if (receiver == null)
            receiver = OsNetworkConnectChangedReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, filter)
        receiver!!.setNetworkChangeListener(this)
    }

    /**
     * Exceptions, such as the one thrown when the receiver is not currently registered, are caught
     * and printed rather than thrown.
     */
    fun unregister(context: Context?) {
        if (context == null) return
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: NetworkRegisterHelper? = null
        /**
         * Double-checked locking on the volatile INSTANCE makes every caller share one helper.
         */
        fun getInstance(): NetworkRegisterHelper? {
            if (INSTANCE == null) {
                synchronized(NetworkRegisterHelper::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = NetworkRegisterHelper()
                    }
                }
            }
            return INSTANCE
        }
    }
}
