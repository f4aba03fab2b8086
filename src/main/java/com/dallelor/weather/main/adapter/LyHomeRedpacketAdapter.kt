/*
 * Binds PacketEntity items to the ly_item_home_red_packet layout, showing the received or the
 * unreceived red packet icon in the img view depending on hasReceived().
 */
package com.dallelor.weather.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.redpacket.bean.PacketEntity

class LyHomeRedpacketAdapter : BaseQuickAdapter<PacketEntity, BaseViewHolder>(R.layout.ly_item_home_red_packet) {

    override fun convert(helper: BaseViewHolder, item: PacketEntity) {
        helper.getView<ImageView>(R.id.img).setImageResource(if (item.hasReceived()) R.mipmap.ly_icon_red_packet_received else R.mipmap.ly_icon_red_packet_unreceived)
    }
}
