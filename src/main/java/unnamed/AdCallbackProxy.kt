/*
 * Adapts the ad SDK's business callback to an AdCallback, passing the OsAdCommModel given at
 * construction instead of the SDK's RcAdInfoModel. On load, fields from the SDK model (type,
 * union, placement, click type, title, description, view, object, ecpm) are copied into that
 * shared adModel before success is reported, so listeners read results from it. Load errors and
 * load results stop being reported once adModel says it timed out.
 */
package unnamed

import android.text.TextUtils
import android.view.ViewGroup
import com.comm.ads.callback.OsCallbackAppService
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.core.commbean.OsAdCode
import com.comm.ads.core.commbean.utils.OsAdLog
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.rich.adcore.abs.RcAbsAdBusinessCallback
import com.rich.adcore.model.RcAdInfoModel
import com.rich.adcore.model.RcAdType
import com.rich.adcore.model.RcExTraceEvent

/**
 * 广告回调转发类
 */
class AdCallbackProxy(
    private val adModel: OsAdCommModel<*>?,
    private var adCallback: AdCallback?
) :
    RcAbsAdBusinessCallback() {
    /**
     * adCallback is private and only assigned here, so after construction it always holds a
     * callback; a null argument becomes a NoopAdCallback.
     */
    init {
        if (adCallback == null) {
            adCallback = NoopAdCallback()
        }
    }

    /**
     * A timed-out model gets no notification at all. Otherwise listeners see onAdLoaded first and
     * then onAdError, so a failure still ends the loading phase.
     */
    override fun onAdLoadError(errorCode: String?, errorMsg: String?) {
        super.onAdLoadError(errorCode, errorMsg)
        // 过期就不处理，直接返回
        if (adModel != null && adModel.isTimeout()) return
        if (adCallback != null) {
            var intErrorCode = -1
            adCallback!!.onAdLoaded(adModel)
            try {
                // A null or non-numeric code stays -1: "40020" gives 40020, while "abc" prints the
                // exception and gives -1.
                if (errorCode != null) intErrorCode = errorCode.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            if (adCallback != null) adCallback!!.onAdError(adModel, intErrorCode, errorMsg)
        }
    }

    /**
     * onAdLoaded fires before any check, so a missing model, missing SDK info or timed-out model
     * still reports it; the first two then get a CODE_NO_CONFIG error, while a timeout returns
     * silently.
     */
    override fun onAdLoaded(adInfoModel: RcAdInfoModel?) {
        super.onAdLoaded(adInfoModel)
        if (adCallback != null) adCallback!!.onAdLoaded(adModel)
        if (adModel == null || adInfoModel == null) {
            adCallback!!.onAdError(adModel, OsAdCode.CODE_NO_CONFIG.code, "没有广告配置")
            return
        }
        if (adModel.isTimeout()) return
        adModel.setRichAdType(adInfoModel.adType)
        adModel.setRichAdUnion(adInfoModel.adUnion)
        adModel.setRichPlacementId(adInfoModel.placementId)
        adModel.setAdRewardVideo(TextUtils.equals(RcAdType.REWARD_VIDEO.adType, adInfoModel.adType))
        // Click type 1 marks a download ad and 0 any other; onAdClose later sets 2.
        if (adInfoModel.isDownloadType) adModel.setAdClickType(1) else adModel.setAdClickType(0)
        adModel.setAdTitle(adInfoModel.title)
        adModel.setAdDesc(adInfoModel.description)
        val adView = adInfoModel.view

        // Splash ads are placed at once in the container from the request params, which must be
        // present for splash requests; other types only store the view on the model for the caller
        // to place.
        if (TextUtils.equals(RcAdType.SPLASH.adType, adInfoModel.adType)) {
            val adRequestParams: OsAdRequestParams = adModel.getAdRequestParams()!!
            val adContainer: ViewGroup? = adRequestParams.adContainer_2
            if (adContainer == null) {
                adCallback!!.onAdError(adModel, OsAdCode.CODE_NO_CONTAINER.code, "开屏广告容器为空")
                return
            }
            // An Android View can have only one parent, so it is detached from any earlier one
            // before addView, which would otherwise throw.
            if (adView != null && adView.parent != null) {
                val parent = adView.parent
                (parent as ViewGroup).removeView(adView)
            }
            if (adView != null) {
                adContainer.removeAllViews()
                adContainer.addView(adView)
            }
        } else {
            adModel.setAdView(adView)
        }

        // The SDK info and ecpm are stored before onAdSuccess so the callback can read them from
        // the model.
        adModel.setObject(adInfoModel)
        adModel.setEcpm(adInfoModel.ecpm)

        if (adCallback != null) adCallback!!.onAdSuccess(adModel)

        // After success, if the app service reports this ad position as visible, the config
        // service records it as shown; with no app service registered this step is skipped.
        val callbackAppService =
            ServiceLocator.getInstance().getService(OsCallbackAppService::class.java)
        if (callbackAppService != null) {
            if (callbackAppService.isAdPositionVisible(adModel.getAdPosition()!!)) {
                val adConfigService =
                    ServiceLocator.getInstance().getService(OsAdConfigService::class.java)
                adConfigService!!.markAdShown(adModel.getAdPosition()!!)
            }
        }
    }

    override fun onTraceEvent(
        exTraceEvent: RcExTraceEvent?, adPositionId: String?,
        appSessionId: String?, isFill: Boolean, errorCode: String?
    ) {
        super.onTraceEvent(exTraceEvent, adPositionId, appSessionId, isFill, errorCode)
        OsAdLog.e(OsAdLog.TAG, " appSessionId=$appSessionId exTraceEvent=$exTraceEvent")
        // Only the APP_REQUEST trace is forwarded: it tags the model with the request type and the
        // SDK session id, then reports onAdRequest; other events are only logged.
        if (exTraceEvent == RcExTraceEvent.APP_REQUEST) {
            if (adModel != null) {
                adModel.setAdRequestType("Rich")
                adModel.setRequestSessionId(appSessionId)
            }
            if (adCallback != null) adCallback!!.onAdRequest(adModel)
        }
    }

    override fun onAdClick(adInfoModel: RcAdInfoModel?) {
        super.onAdClick(adInfoModel)
        if (adCallback != null) adCallback!!.onAdClicked(adModel)
    }

    override fun onAdClose(adInfoModel: RcAdInfoModel?) {
        super.onAdClose(adInfoModel)
        if (adCallback == null) return
        if (adModel != null) {
            // Click type 2 marks a closed ad, replacing the 0 or 1 set on load.
            adModel.setAdClickType(2)
            // The SDK gets a handler that forwards to the model's exist-close listener, if one is
            // set when it fires.
            adInfoModel?.onlyCloseExistAdContainer(object :
                RcAdInfoModel.ExistCloseException() {
                override fun exc() {
                    if (adModel?.getExistCloseListener() != null) {
                        adModel.getExistCloseListener()!!.exc()
                    }
                }
            })
        }
        if (adCallback != null) adCallback!!.onAdClose(adModel)
    }

    override fun onAdExposure(adInfoModel: RcAdInfoModel?) {
        super.onAdExposure(adInfoModel)
        if (adCallback != null) adCallback!!.onAdExposed(adModel)
    }

    override fun onAdVideoComplete(adInfoModel: RcAdInfoModel?) {
        super.onAdVideoComplete(adInfoModel)
        OsAdLog.d("Rich Splash: VideoComplete;")
        if (adCallback != null) adCallback!!.onAdVideoComplete(adModel)
    }

    /**
     * This override and the three below do not call super before forwarding.
     */
    override fun onAdNext(adInfoModel: RcAdInfoModel?) {
        if (adCallback != null) adCallback!!.onAdNext(adModel)
    }

    override fun onStartActivity(
        adInfoModel: RcAdInfoModel?,
        routerPath: String?,
        tabName: String?,
        extraData: String?
    ) {
        OsAdLog.w("rich_ad", "====>>> 打开页面 进入业务广告")
        if (adCallback != null) adCallback!!.onStartActivity(adModel, routerPath, tabName, extraData)
    }

    override fun startDownload(
        adInfoModel: RcAdInfoModel?,
        downloadUrl: String?,
        silent: Boolean,
        install: Boolean
    ) {
        OsAdLog.e("OsAdCallbackProxy", "startDownload: 下载")
        if (adCallback != null) adCallback!!.startDownload(
            adModel,
            downloadUrl,
            silent,
            install
        )
    }

    override fun startWxMiniProgram(
        adInfoModel: RcAdInfoModel?,
        appId: String?, username: String?, path: String?, minitype: Int
    ) {
        OsAdLog.e("OsAdCallbackProxy", "startWxMiniProgram: 小程序")
        if (adCallback != null) adCallback!!.startWxMiniProgram(adModel, appId, username, path, minitype)
    }

    override fun onBeforeAdShow(adInfoModel: RcAdInfoModel?) {
        super.onBeforeAdShow(adInfoModel)
        if (adCallback != null) adCallback!!.onBeforeAdShow(adModel)
    }
}
