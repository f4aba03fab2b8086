package com.dallelor.weather.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.NetworkUtils2

/**
 * Tells its listener whether the network is on at each connectivity change.
 */
class LyNetworkBroadcastReceiver : BroadcastReceiver() {
    private var listener: ((Boolean) -> Unit)? = null

    fun setOnNetChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent?) {
        listener?.invoke(NetworkUtils2.isNetworkAvailable(context))
    }
}
