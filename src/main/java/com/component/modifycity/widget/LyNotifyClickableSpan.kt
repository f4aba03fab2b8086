/*
 * onClick opens the system notification settings page for this app's package. updateDrawState
 * gives the span a fixed colour and no underline.
 */
package com.component.modifycity.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** The "click to open" part of the no-notification-permission hint: opens the app's notification settings. */
class LyNotifyClickableSpan(private val context: Context) : ClickableSpan() {

    override fun onClick(widget: View) {
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when the context held is not
        // an Activity.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#00A4F9")
        ds.isUnderlineText = false
    }
}
