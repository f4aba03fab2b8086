package unnamed

import android.app.Activity
import com.comm.widget.dialog.TsInteractionDialog
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.ads.lib.bean.OsAdCommModel

/**
 * Full-screen ad of a start page: loaded ahead, shown when the page asks, and the page is told to
 * go on once the ad is closed or fails.
 */
class FullAdController(
    private val activity: Activity,
    private val position: String,
    private val callback: LaunchCallback?
) {
    private var loaded: OsAdCommModel<*>? = null
    private var failed = false
    private var wantShow = false
    private var finished = false
    private var dialog: TsInteractionDialog? = null

    fun preloadAd() {
        val params = OsAdRequestParams().setActivity(activity).setAdPosition(position)
        AdManager.getInstance().loadAd(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                loaded = model
            }

            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                failed = true
                if (wantShow) complete(true)
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {}

            override fun onAdClose(model: OsAdCommModel<*>?) {
                complete(true)
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {}
        })
    }

    /** Shows the loaded ad; without one (failed or never loaded) the page goes on at once. */
    fun displayAd() {
        wantShow = true
        if (failed || loaded == null) {
            complete(true)
        } else {
            dialog = TsInteractionDialog(activity, loaded?.adView).apply { show() }
        }
    }

    fun showAd() = displayAd()

    fun dismissDialog() {
        dialog?.dismiss()
        loaded = null
    }

    fun destroy() {
        dismissDialog()
        finished = true
    }

    private fun complete(goToMain: Boolean) {
        if (finished) return
        finished = true
        callback?.onComplete(goToMain)
        callback?.onFinish()
    }
}
