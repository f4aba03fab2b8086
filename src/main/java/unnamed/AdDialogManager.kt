/*
 * Shows an interaction dialog that wraps an ad view for a given ad position, through one shared
 * instance reached with getInstance. show asks AdManager for the ad. On success the listener
 * replaces any dialog still showing with a new one, and the error, click and close callbacks
 * dismiss it. Every request shares the dialog and activity fields, so each show call points
 * pending callbacks at its own activity.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsInteractionDialog

class AdDialogManager {
    private var dialog: TsInteractionDialog? = null
    private var activity: Activity? = null
    /**
     * Dismisses the dialog only if it is showing; any exception from dismiss is printed, not
     * propagated.
     */
    fun dismissDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(adPosition: String?, activity: Activity?) {
        // Stored before the checks, so a call with a null activity also clears the field, and a
        // pending success callback then returns without showing anything.
        this.activity = activity
        if (activity == null) {
            return
        }
        if (TextUtils.isEmpty(adPosition)) {
            return
        }
        val params = OsAdRequestParams()
        params.setActivity(this.activity).setAdPosition(adPosition)
        AdManager.getInstance().requestAd(
            params,
            object : AdListener {
                override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                    if (this@AdDialogManager.activity == null || adCommModel == null) {
                        return
                    }
                    val adView = adCommModel.adView ?: return
                    // Read again at callback time because a later show may have replaced the
                    // activity; a destroyed activity gets no dialog.
                    val currentActivity = this@AdDialogManager.activity
                    if (currentActivity == null || currentActivity.isDestroyed) {
                        return
                    }
                    try {
                        if (dialog != null && dialog!!.isShowing) {
                            dialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dialog = TsInteractionDialog(this@AdDialogManager.activity!!, adView)
                    dialog?.show()
                }

                override fun onAdError(
                    adCommModel: OsAdCommModel<*>?,
                    code: Int,
                    errorMessage: String?
                ) {
                    dismissDialog()
                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                    dismissDialog()
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    dismissDialog()
                }
            }
        )
    }

    object SharedHolder {
        var sharedInstance = AdDialogManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): AdDialogManager {
            return SharedHolder.sharedInstance
        }
    }
}
