package com.service.umpush

import android.app.Notification
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.PushMessage

/**
 * @Desc 服务接口
 */
interface UmPushReceiverDelegate : IProvider{

    /**
     * 友盟消息被接收
     * @param context
     * @param uMessage
     */
    fun onUmMessageReceived(context: Context, uMessage: PushMessage)
    /**
     * 构建通知内容
     * @param context
     * @param uMessage
     * @return
     */
    fun buildUmNotification(context: Context, uMessage: PushMessage): Notification?

}
