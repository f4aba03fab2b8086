/*
 * Shows or builds a notification for each incoming push message. Each message's payload is parsed
 * as JSON into another PushMessage, and the nested data feeds PushNotificationHelper.
 * onUmMessageReceived shows the nested message under the app name. buildUmNotification returns a
 * notification for the caller to handle. Both methods init the helper with the context before
 * using it.
 */
package com.dallelor.main.jpush

import android.app.Notification
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyberia.sky.R
import com.service.umpush.UmPushReceiverDelegate
import unnamed.GsonHelper
import unnamed.PushMessage
import unnamed.PushNotificationHelper

@Route(path = "/mainUm/umpushReceiver")
class LyWeatherUmPushImpl: UmPushReceiverDelegate {

    val pushChannel = "umeng_push"

    override fun onUmMessageReceived(context: Context, uMessage: PushMessage) {

        PushNotificationHelper.getInstance().init(context)
        // the message payload is JSON holding another push message
        val bean: PushMessage = GsonHelper.instance.fromJson(
            uMessage.payload,
            PushMessage::class.java
        )
        PushNotificationHelper.getInstance().showNotification(context.getString(R.string.app_name), bean.data().message())
    }

    /**
     * Unlike onUmMessageReceived, this uses the nested title and content, and it returns the
     * notification instead of showing it.
     */
    override fun buildUmNotification(context: Context, uMessage: PushMessage): Notification? {
        PushNotificationHelper.getInstance().init(context)
        val bean: PushMessage = GsonHelper.instance.fromJson(
            uMessage.payload,
            PushMessage::class.java
        )

        return PushNotificationHelper.getInstance().createNotification(bean.data().title(), bean.data().content())
    }

    override fun init(context: Context?) {

    }

}
