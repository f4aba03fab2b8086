/*
 * Handles a tap on the voice notification by opening the "/main/FlashActivity" route through
 * ServiceLocator with ACTION_VIEW. The new-task flag is added because the start comes from a
 * receiver context, not an activity.
 */
package com.module.voicebroadcast.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.ServiceLocator

class LyVoiceNotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        ServiceLocator.instance().build("/main/FlashActivity")
            .withAction(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

}
