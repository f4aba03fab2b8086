package com.module.redpacket.service

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.redpacket.activity.LyRedPacketActivity
import com.service.redpacket.RedPacketService

/**
 * The red-packet module seen from the rest of the app: opens the red-packet page, telling it where
 * it was opened from ("key_redPacket": "0" a packet is due, "1" one was just received).
 */
@Route(path = "/redPacket/server")
class LyRedPacketServiceImpl : RedPacketService {
    override fun init(context: Context?) {
    }

    /** The page itself offers the packet when one is due. */
    override fun checkOpenRedPacket(context: Context, redPacketType: String?, triggerNum: Int) {
        open(context, "0")
    }

    override fun openRedPacket(context: Context, adCode: String?) {
        open(context, "0")
    }

    override fun showRedPacket(context: Context, from: String?, money: Int) {
        open(context, from)
    }

    private fun open(context: Context, from: String?) {
        val intent = Intent(context, LyRedPacketActivity::class.java).putExtra("key_redPacket", from)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
