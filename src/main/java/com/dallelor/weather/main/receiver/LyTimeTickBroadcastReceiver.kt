package com.dallelor.weather.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.MessageBus

/**
 * Counts the minutes (time ticks) since the last real-time update; after REFRESH_MINUTES it asks
 * the home page for the real-time weather again.
 */
class LyTimeTickBroadcastReceiver : BroadcastReceiver() {
    private var minutes = 0

    fun reset() {
        minutes = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != Intent.ACTION_TIME_TICK) return
        minutes++
        if (minutes >= REFRESH_MINUTES) {
            minutes = 0
            MessageBus.getInstance().post("msg_request_realtime_weather", null)
        }
    }

    companion object {
        const val REFRESH_MINUTES = 30
    }
}
