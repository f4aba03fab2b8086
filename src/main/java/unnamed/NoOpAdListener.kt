/*
 * Implements AdRequestDelegate with five empty callbacks, so ad show, click, close, failure and
 * reward events sent to it have no effect.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel

class NoOpAdListener : AdRequestDelegate {
    override fun onAdShow(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {
    }

    override fun onAdClick(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {
    }

    override fun onAdClose(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {
    }

    override fun onAdFailed(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {
    }

    override fun onAdReward(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {
    }
}
