package unnamed

import com.module.voicebroadcast.bean.LyInfoItemBean

/** A tap on a news row of the voice player: the row's item. */
fun interface ItemClickAdapter {
    fun onItemClick(item: LyInfoItemBean)
}
