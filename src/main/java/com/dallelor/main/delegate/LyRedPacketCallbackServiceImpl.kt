/*
 * ARouter-registered RedPacketCallbackService that dispatches the RED_PACKET event code with the
 * given context when a red packet is closed; init does nothing.
 */
package com.dallelor.main.delegate

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.redpacket.RedPacketCallbackService
import unnamed.EventDispatcher
import unnamed.EventCodes

@Route(path = "/callback_redPacket/service")
class LyRedPacketCallbackServiceImpl : RedPacketCallbackService {

    override fun init(context: Context?) {

    }
    override fun onRedPacketClosed(context: Context) {
        EventDispatcher.dispatch(context, EventCodes.RED_PACKET)
    }

}
