/*
 * Declares what an ad backend must provide: flash, insert, reward and draw-video requests beside a
 * general requestAd, then load, show, close and report steps. Each step takes an OsAdCommModel and
 * an AdCallback for results. Preloading reports instead through an RcIPreloadResult, and
 * cancelling takes only the model.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel
import com.rich.adcore.impl.RcIPreloadResult

/**
 * Only preloadAd and cancelAd have defaults, both empty, so implementations must supply the other
 * nine methods.
 */
interface AdRequestDelegate {
    /**
     * 打开广告
     */
    fun requestAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)

    /**
     * 打开开屏、插屏、激励视频、draw视频广告
     */
    fun requestFlashAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)

    fun requestInsertAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)

    fun requestRewardAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)

    fun requestDrawVideoAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)

    /**
     * 预加载广告
     */
    fun preloadAd(adInfoModel: OsAdCommModel<*>?, iPreloadResult: RcIPreloadResult?) {

    }

    /**
     * 请求广告
     */
    fun loadAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)


    /**
     * 展示广告
     */
    fun showAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)

    /**
     * 关闭广告
     */
    fun closeAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)

    /**
     * 上报广告
     * 比如点击、展示上报
     */
    fun reportAd(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?)


    /**
     * Has no callback parameter, so a cancellation can't report back to the caller through this
     * method.
     */
    fun cancelAd(adInfoModel: OsAdCommModel<*>?) {}


    companion object {
        /**
         * Has an empty body, so calling it does nothing.
         */
        fun doNothing() {

        }

    }

}
