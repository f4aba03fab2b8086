/*
 * Plays a lucky-draw reward video at one of two ad positions and reports the outcome through one
 * callback. show keeps a local reward flag that the listener's events share, so the close event
 * can tell a finished reward from an early close.
 */
package unnamed

import androidx.activity.ComponentActivity
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams

/**
 * The lucky draw's reward videos. The callback gets whether a video played and a result code:
 * 1 rewarded, 0 closed before the reward, else the ad's error code.
 */
object LuckDrawVideoHelper {
    private const val REFUND_POSITION = "ly_luckdraw_refund_video"
    private const val GET_CODE_POSITION = "ly_luckdraw_getcode_video"

    @JvmStatic
    fun showRefundVideo(activity: ComponentActivity, callback: (Boolean, Int) -> Unit) = show(activity, REFUND_POSITION, callback)

    @JvmStatic
    fun showGetCodeVideo(activity: ComponentActivity, callback: (Boolean, Int) -> Unit) = show(activity, GET_CODE_POSITION, callback)

    /**
     * True when either position is switched on in the ad config; it does not look at whether an ad
     * has loaded.
     */
    @JvmStatic
    fun isVideoReady(): Boolean = isEnabled(GET_CODE_POSITION) || isEnabled(REFUND_POSITION)

    /** Whether the ad config has the position [id] switched on. */
    @JvmStatic
    fun isEnabled(id: String?): Boolean =
        ServiceLocator.getInstance().getService(OsAdConfigService::class.java)?.isAdOpen(id) == true

    private fun show(activity: ComponentActivity, position: String, callback: (Boolean, Int) -> Unit) {
        // Set by onAdRewarded and read at onAdClose; it is fresh for each call, so each video
        // starts unrewarded.
        var rewarded = false
        val params = OsAdRequestParams().setActivity(activity).setAdPosition(position)
        AdManager.getInstance().loadAd(params, object : AdListener {
            override fun onAdRewarded(model: OsAdCommModel<*>?) {
                rewarded = true
            }
            override fun onAdClicked(model: OsAdCommModel<*>?) {}
            // For example, a reward and then a close gives (true, 1), and a close without a reward
            // gives (true, 0).
            override fun onAdClose(model: OsAdCommModel<*>?) = callback(true, if (rewarded) 1 else 0)
            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) = callback(false, errorCode)
            override fun onAdExposed(model: OsAdCommModel<*>?) {}
            override fun onAdSuccess(model: OsAdCommModel<*>?) {}
        })
    }
}
