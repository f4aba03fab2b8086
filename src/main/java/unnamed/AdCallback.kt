package unnamed

import com.comm.ads.lib.bean.OsAdCommModel

/**
 * The ad layer's callback for one ad: request, load, show, click, close, video completion (the
 * reward) and the jumps an ad asks for. Every method does nothing unless overridden.
 */
interface AdCallback {
    fun onAdRequest(adModel: OsAdCommModel<*>?) {}

    fun onAdLoaded(adModel: OsAdCommModel<*>?) {}

    fun onAdError(adModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {}

    fun onBeforeAdShow(adModel: OsAdCommModel<*>?) {}

    fun onAdSuccess(adModel: OsAdCommModel<*>?) {}

    fun onAdClicked(adModel: OsAdCommModel<*>?) {}

    fun onAdExposed(adModel: OsAdCommModel<*>?) {}

    fun onAdClose(adModel: OsAdCommModel<*>?) {}

    fun onAdVideoComplete(adModel: OsAdCommModel<*>?) {}

    fun onAdNext(adModel: OsAdCommModel<*>?) {}

    fun onStartActivity(adModel: OsAdCommModel<*>?, routerPath: String?, tabName: String?, extraData: String?) {}

    fun startDownload(adModel: OsAdCommModel<*>?, downloadUrl: String?, silent: Boolean, install: Boolean) {}

    fun startWxMiniProgram(adModel: OsAdCommModel<*>?, appId: String?, username: String?, path: String?, minitype: Int) {}

    fun onAdFinished() {}
}
