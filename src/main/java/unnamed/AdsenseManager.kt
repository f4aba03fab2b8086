package unnamed

import android.content.Context
import com.comm.ads.core.commbean.utils.OsAdLog

/**
 * Adsense (comment-style content) ads. Their content comes from the ad SDK, which is not rebuilt
 * here, so a load answers "no content" and show requests are only logged.
 */
object AdsenseManager {
    @JvmStatic
    fun preload(context: Context?, adsenseId: Int) {
        OsAdLog.d("adsense preload $adsenseId")
    }

    @JvmStatic
    fun show(context: Context?, adsenseId: Int) {
        OsAdLog.d("adsense show $adsenseId")
    }

    @JvmStatic
    fun showWithContent(context: Context?, content: String?, adsenseId: String?) {
        OsAdLog.d("adsense show $adsenseId with content")
    }

    @JvmStatic
    fun load(adsenseId: Int, callback: OnCommentResultListener?) {
        callback?.onResult(false, emptyList())
    }
}
