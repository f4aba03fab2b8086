/*
 * Callback for loading news tab channels. The callee receives the loaded list, which may be null,
 * or a retry request.
 */
package unnamed

import com.module.weathernews.bean.LyNewsTabChannelBean

interface NewsTabCallback {

    fun onTabChannelsLoaded(tabChannelList: MutableList<LyNewsTabChannelBean>?)

    fun onRetry()
}
