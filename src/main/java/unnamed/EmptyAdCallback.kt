/*
 * No-op AdRequestDelegate: each of its five callbacks ignores its arguments. It can be passed
 * wherever a delegate is required but the caller needs no reaction to load, show, click, close or
 * error events.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel
import com.rich.adcore.impl.RcIPreloadResult

class EmptyAdCallback : AdRequestDelegate {
    override fun onAdLoad(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {

    }

    override fun onAdShow(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {

    }

    override fun onAdClick(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {

    }

    override fun onAdClose(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {

    }

    override fun onAdError(adInfoModel: OsAdCommModel<*>?, adCallback: AdCallback?) {

    }

}
