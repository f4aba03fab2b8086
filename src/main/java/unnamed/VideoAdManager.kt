/*
 * Coordinates video and reward ads through a singleton that forwards to AdManager and dialog
 * helpers. The availability checks ask AdManager about three fixed positions. showPreferredAd
 * picks among them: it shows the insert position in a dialog and only loads the fullscreen or
 * video position. Two callback types are involved. loadAd reports through the package-level
 * VideoAdCallback, calling onFinish on error or close. The play methods use the nested
 * VideoAdCallback and call next only if a reward arrived before close.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams

/**
 * 视频广告管理器
 */
class VideoAdManager {

    /**
     * The holder creates INSTANCE on first access, and JVM class initialization ensures it is
     * created once.
     */
    private object InstanceHolder {
        private val INSTANCE = VideoAdManager()

        val instance: VideoAdManager
            get() {
                return INSTANCE
            }
    }

    companion object {
        /**
         * Declared nullable, although the holder always returns a non-null instance.
         */
        val instance: VideoAdManager?
            @JvmName("instance") get() = InstanceHolder.instance

        @JvmStatic
        fun getInstance(): VideoAdManager? = InstanceHolder.instance
    }


    /**
     * showPreferredAd passes this as videoIsFull; no method of this class assigns it, so it is
     * false unless a caller sets it.
     */
    var showing = false


    /**
     * 检查是否有可用的视频广告
     */
    fun isVideoAdAvailable(): Boolean {
        // 检查广告是否已加载
        val video: Boolean = AdManager.getInstance().isAdAvailable("ly_video_videoview_video")
        val insert: Boolean = AdManager.getInstance().isAdAvailable("ly_video_videoview_insert")
        val fullLoad: Boolean = AdManager.getInstance().isAdAvailable("ly_video_videoview_fullscreen")

        // True when any one of the three positions reports an available ad.
        return video || insert || fullLoad
    }

    fun isAdAvailable(adPosition: String): Boolean = AdManager.getInstance().isAdAvailable(adPosition)

    fun showAd(activity: Activity, adPosition: String?) {
        // Delegates directly to ExitTipAdManager and makes no availability check first.
        ExitTipAdManager.showExitAd(activity, adPosition)
    }


    /**
     * 显示视频广告
     */
    fun showVideo(
        activity: Activity,
        adPosition: String?,
        title: String,
        content: String? = "全国天气预报视频",
        videoIsFull: Boolean,
        callback: unnamed.VideoAdCallback? = null
    ) {
        VideoAdDialogManager.showAd(
            activity, adPosition,
            title,
            content,
            videoIsFull,
            callback
        )
    }


    /**
     * 加载广告
     */
    fun loadAd(activity: Activity, adPostion: String?, callback: unnamed.VideoAdCallback?) {
        // The callback is wrapped in VideoAdListener, so it hears only onFinish, on error or
        // close.
        val params = OsAdRequestParams().setActivity(activity)
            .setAdPosition(adPostion)
        AdManager.getInstance().loadAd(params, VideoAdListener(callback))
    }


    /**
     * 显示优先级广告
     */
    fun showPreferredAd(activity: Activity, content: String? = "全国天气预报视频", callback: unnamed.VideoAdCallback?) {
        // 检查广告是否已加载
        val video: Boolean = AdManager.getInstance().isAdAvailable("ly_video_videoview_video")
        val insert: Boolean = AdManager.getInstance().isAdAvailable("ly_video_videoview_insert")
        val fullLoad: Boolean = AdManager.getInstance().isAdAvailable("ly_video_videoview_fullscreen")

        // The order of preference is insert, then fullscreen, then video. If none is available,
        // nothing runs and the callback is never called.
        if (insert) {
            showVideo(activity, "ly_video_videoview_insert", "即将为您播放", content, showing, callback)
        } else if (fullLoad) {
            // These two branches call loadAd rather than showVideo, so their callback fires only
            // through VideoAdListener.
            loadAd(activity, "ly_video_videoview_fullscreen", callback)
        } else if (video) {
            loadAd(activity, "ly_video_videoview_video", callback)
        }

    }

    class VideoAdListener(private val listener: unnamed.VideoAdCallback?) : AdListener {
        override fun onAdSuccess(model: OsAdCommModel<*>?) {
        }

        /**
         * Error and close both end in onFinish, so the caller cannot tell them apart; success,
         * click and exposure are ignored.
         */
        override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
            if (listener != null) {
                listener.onFinish()
            }
        }

        override fun onAdClose(model: OsAdCommModel<*>?) {
            if (listener != null) {
                listener.onFinish()
            }
        }

        override fun onAdClicked(model: OsAdCommModel<*>?) {
        }

        override fun onAdExposed(model: OsAdCommModel<*>?) {
        }
    }


    /** The red-packet page's videos: next() when the video was watched to its reward, close() otherwise. */
    interface VideoAdCallback {
        fun next()
        fun close()
    }

    private fun playReward(activity: Activity, adPosition: String?, callback: VideoAdCallback?) {
        // Captured by the listener below. Example: a reward followed by close calls next, a close
        // without a reward calls close, and an error calls close.
        var rewarded = false
        val params = OsAdRequestParams().setActivity(activity).setAdPosition(adPosition)
        AdManager.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {}
            override fun onAdClicked(model: OsAdCommModel<*>?) {}
            override fun onAdExposed(model: OsAdCommModel<*>?) {}
            override fun onAdRewarded(model: OsAdCommModel<*>?) { rewarded = true }
            // An error calls close whether or not a reward was received.
            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) { callback?.close() }
            override fun onAdClose(model: OsAdCommModel<*>?) { if (rewarded) callback?.next() else callback?.close() }
        })
    }

    /**
     * This and the next two entry points delegate unchanged to playReward.
     */
    fun playVideo(activity: Activity, adPosition: String?, callback: VideoAdCallback?) = playReward(activity, adPosition, callback)

    fun playVideoPass(activity: Activity, adPosition: String?, callback: VideoAdCallback?) = playReward(activity, adPosition, callback)

    fun playVideoStay(activity: Activity, adPosition: String?, isSkip: Boolean, callback: VideoAdCallback?) = playReward(activity, adPosition, callback)

    /** The offer of the next packet: ok plays its video (next), closing it is close(). */
    fun showReceivePopup(activity: Activity, adPosition: String?, nextMoney: Int, skip: Boolean, callback: VideoAdCallback?) {
        // nextMoney is shown followed by 元, and skip picks the confirm text. The first lambda
        // calls close and the trailing lambda calls next.
        RedPacketDialogHelper.show(activity, "恭喜获得红包", "${nextMoney}元", if (skip) "跳过等待领取" else "看视频领取", "关闭",
            false, { callback?.close() }) { callback?.next() }
    }

    /**
     * 重置视频广告状态
     */
    fun reset() {
    }


}
