/*
 * Holds a channel list reply with a status, a code and a nullable list of channels. Each channel
 * has a name, id, source, subtitle flag and percent value.
 */
package com.module.weathernews.bean

class LyChannelListBean {

    var status: String? = null
    var code: Int = 0
    var channels: List<ChannelsBean>? = null

    class ChannelsBean {
        var channel_name: String? = null
        var channelId: String? = null
        var source: String? = null
        var isShowSubbtile: Boolean = false
        var subTitile: String? = null
        var percent: Float = 0.toFloat()
    }
}
