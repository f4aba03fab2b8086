/*
 * AdCallback that ignores the seven events it overrides and leaves the rest to the interface's own
 * bodies; AdCallbackProxy substitutes it for a null callback.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel

/**
 * 空广告回调
 */
class NoopAdCallback : AdCallback {
    override fun onAdRequest(adModel: OsAdCommModel<*>?) {

    }

    override fun onAdError(adModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {

    }

    override fun onAdLoaded(adModel: OsAdCommModel<*>?) {

    }

    override fun onBeforeAdShow(adModel: OsAdCommModel<*>?) {
    }

    override fun onAdSuccess(adModel: OsAdCommModel<*>?) {

    }

    override fun onAdClicked(adModel: OsAdCommModel<*>?) {
    }

    override fun onAdExposed(adModel: OsAdCommModel<*>?) {

    }
}
