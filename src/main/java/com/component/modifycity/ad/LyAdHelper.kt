package com.component.modifycity.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import unnamed.AdListener
import unnamed.AdManager

/**
 * Loads the ad of a position into a container of the settings page: the container shows the ad
 * view once it arrives and is hidden when the ad fails or is closed.
 */
object LyAdHelper {
    fun loadAd(activity: Activity?, container: ViewGroup?, adPosition: String) {
        if (activity == null || container == null) return
        val params = OsAdRequestParams().setActivity(activity).setAdPosition(adPosition)
        AdManager.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                val adView = model?.adView ?: return
                (adView.parent as? ViewGroup)?.removeView(adView)
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }

            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                hide(container)
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                hide(container)
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {}

            override fun onAdExposed(model: OsAdCommModel<*>?) {}
        })
    }

    private fun hide(container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
