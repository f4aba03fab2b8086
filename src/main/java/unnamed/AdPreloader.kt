/*
 * Picks an ad request delegate from the model's ad source string, then runs either a preload or a
 * typed ad request inside an RxJava Observable bounded by a timeout. Before the delegate is
 * called, the model is handed the stream's emitter, so code holding the model can end the stream
 * before the timeout fires. Only the request path reacts to errors: it marks the model timed out
 * and reports CODE_TIMEOUT to the callback. The preload path ignores every event. Both chains
 * subscribe and observe on the Android main thread.
 */
package unnamed

import com.comm.ads.core.commbean.OsAdCode
import com.comm.ads.core.commbean.utils.OsAdLog
import com.comm.ads.lib.bean.OsAdCommModel
import com.rich.adcore.impl.RcIPreloadResult
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object AdPreloader {
    @JvmStatic
    fun invokePreLoad(ui: AdPreloader, gm: AdRequestDelegate?, model: OsAdCommModel<*>?, result: RcIPreloadResult?) {
        ui.preLoadAd2(gm, model, result)
    }

    /**
     * Returns silently if either argument is null. Every handler of the observer below is empty,
     * so a timeout here is dropped and the preload result listener hears nothing from this method.
     */
    fun preloadWithResult(adRequestDelegate: AdRequestDelegate?, adInfoModel: OsAdCommModel<*>?, iPreloadResult: RcIPreloadResult?) {
        OsAdLog.i("preloadAd", "pdispatchPreLoadAd(IAdRequestDelegate adRequestDelegate, AdCommModel adInfoModel)")
        if (adInfoModel == null || adRequestDelegate == null) {
            return
        }
        var adTimeout = adInfoModel.adTimeout
        // A timeout of zero or below falls back to 10000 ms. For example, 0 becomes 10 seconds,
        // while 3000 stays 3000.
        if (adTimeout <= 0) {
            adTimeout = 10000
        }
        OsAdLog.e("###广告AdPosition: " + adInfoModel.adPosition + ", 超时时间 = " + adTimeout)
        // The emitter is stored on the model first, so whoever completes or fails it through the
        // model ends this stream.
        Observable.create<Any> { emitter ->
            adInfoModel.setEmitter(emitter)
            invokePreLoad(this@AdPreloader, adRequestDelegate, adInfoModel, iPreloadResult)
        }
                .timeout(adTimeout.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    // The empty handlers mean neither completion nor a timeout error has any
                    // effect here.
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(integer: Any) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * Uses the same null guard and timeout default as preloadWithResult, but dispatches by ad type
     * through requestAdByType and reports failures to the callback.
     */
    fun requestWithTimeout(adRequestDelegate: AdRequestDelegate?, adInfoModel: OsAdCommModel<*>?, callback: AdCallback?) {
        if (adInfoModel == null || adRequestDelegate == null) {
            return
        }
        var adTimeout = adInfoModel.adTimeout
        if (adTimeout <= 0) {
            adTimeout = 10000
        }
        OsAdLog.e("###广告AdPosition: " + adInfoModel.adPosition + ", 超时时间 = " + adTimeout)
        Observable.create<Any> { emitter ->
            adInfoModel.setEmitter(emitter)
            requestAdByType(adRequestDelegate, adInfoModel, callback)

        }.timeout(adTimeout.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(disposable: Disposable) {}
                    override fun onNext(o: Any) {}
                    // Any error reaching here, not only the timeout, marks the model as timed out
                    // and reports CODE_TIMEOUT to the callback.
                    override fun onError(e: Throwable) {
                        adInfoModel.setTimeout(true)
                        callback?.onAdError(adInfoModel, OsAdCode.CODE_TIMEOUT.code, "广告请求超时")
                    }

                    override fun onComplete() {
                        // Clears the emitter once the stream completes, so the model no longer
                        // holds a finished stream.
                        adInfoModel.setEmitter(null)
                    }
                })
    }

    /**
     * Maps "rich" and "ziyunying" to delegates; any other source leaves the delegate null, and
     * requestWithTimeout then returns at once. The request is started, with the callback wrapped
     * in CallbackAdapter, before the delegate is returned. The result is null when adInfo is null
     * or the source is unknown.
     */
    fun createDelegate(adInfo: OsAdCommModel<*>?, callback: AdCallback?): AdRequestDelegate? {
        if (adInfo == null) return null
        val adSource = adInfo.adSource
        var gm: AdRequestDelegate? = null
        when (adSource) {
            "rich" -> gm = RichAdRequestDelegate()
            "ziyunying" -> gm = ZiyunyingAdRequestDelegate()
        }

        requestWithTimeout(gm, adInfo, CallbackAdapter(callback))
        return gm
    }

    /**
     * The result listener, when there is one, is passed to preloadAd.
     */
    fun preLoadAd2(adRequestDelegate: AdRequestDelegate?, adInfoModel: OsAdCommModel<*>?, iPreloadResult: RcIPreloadResult?) {
        // The result listener is forwarded unchanged, and it may be null.
        OsAdLog.i("preloadAd", "preLoadAd(IAdRequestDelegate adRequestDelegate, AdCommModel adInfoModel)")
        if (adRequestDelegate == null || adInfoModel == null) {
            return
        }
        adRequestDelegate.preloadAd(adInfoModel, iPreloadResult)
    }

    /**
     * Uses the same source mapping as createDelegate but takes the preload path. An unknown source
     * ends quietly at preloadWithResult's null check.
     */
    fun preLoadAd(adInfoModel: OsAdCommModel<*>, iPreloadResult: RcIPreloadResult?) {
        OsAdLog.i("preloadAd", "preLoadAd(AdCommModel adInfoModel)")
        val adSource = adInfoModel.adSource
        var adRequestDelegate: AdRequestDelegate? = null
        when (adSource) {
            "rich" -> adRequestDelegate = RichAdRequestDelegate()
            "ziyunying" -> adRequestDelegate = ZiyunyingAdRequestDelegate()
        }
        preloadWithResult(adRequestDelegate, adInfoModel, iPreloadResult)
    }

    fun requestAdByType(adRequestDelegate: AdRequestDelegate?, adInfoModel: OsAdCommModel<*>?, callback: AdCallback?) {
        if (adRequestDelegate == null || adInfoModel == null) {
            return
        }
        val adType = adInfoModel.adType
        // Any ad type not listed here, including null, goes to the generic requestAd.
        when (adType) {
            "flash_ad" -> adRequestDelegate.requestFlashAd(adInfoModel, callback)
            "insert_ad" -> adRequestDelegate.requestInsertAd(adInfoModel, callback)
            "reward_ad" -> adRequestDelegate.requestRewardAd(adInfoModel, callback)
            "drawvideo_ad" -> adRequestDelegate.requestDrawVideoAd(adInfoModel, callback)
            else -> adRequestDelegate.requestAd(adInfoModel, callback)
        }
    }
}
