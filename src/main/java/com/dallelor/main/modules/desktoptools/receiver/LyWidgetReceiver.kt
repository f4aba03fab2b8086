package com.dallelor.main.modules.desktoptools.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AppFlags
import unnamed.AppWidgetManagerHelper

/**
 * The launcher's answer to a pin request ("WidgetReceiverAction"): the widget was placed, so the
 * request is over and the widgets are drawn with the current data.
 */
class LyWidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        AppFlags.enabled = false
        AppWidgetManagerHelper.getInstance().refreshAllWidgets(context)
    }
}
