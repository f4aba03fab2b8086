/*
 * Requests an ad for one fixed position and shows the returned view in a full-screen interaction
 * dialog, reporting outcomes to the activity callback. On success, any dialog already showing is
 * dismissed and replaced. Error and click dismiss the dialog. Close hands the dialog to
 * TsDialog.tryCloseDialog. The dialog field is the state these handlers and dismissDialog share.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsFullInteractionDialog
import com.cyberia.sky.R

class FullInteractionAdController(val mActivity: FragmentActivity, val mCallback: ActivityCallback) {
    var dialog: TsFullInteractionDialog? = null

    fun loadAd() {
        val params = OsAdRequestParams()
            .setActivity(mActivity)
            .setAdPosition("ly_huodong_popup")
        AdManager2.e().h(params, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (model != null) {
                    val container = model.adView
                    if (container != null) {
                        // 生命周期检查
                        if (mActivity.isDestroyed) {
                            // A destroyed activity cannot host the dialog, so the ad is dropped
                            // without any callback.
                            return
                        }

                        // Dialog安全关闭
                        try {
                            // Dismissing the old dialog first keeps only one referenced; if that
                            // throws, the ad is reported as an error and not shown.
                            dialog?.let {
                                if (it.isShowing) {
                                    it.dismiss()
                                }
                            }
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            mCallback.error()
                            return
                        }

                        // 创建Dialog
                        dialog = TsFullInteractionDialog(mActivity, container)
                        // Window styling happens before show so the dialog first appears
                        // transparent, without dimming and with its animation.
                        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                        dialog?.window?.setDimAmount(0f)
                        val lp = dialog?.window?.attributes
                        lp?.windowAnimations = R.style.dialogWindowAnim

                        dialog?.show()
                    }
                }
            }

            override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                // Error and click both dismiss first, then notify the callback.
                dismissDialog()
                mCallback.error()
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
                dismissDialog()
                mCallback.finish()
            }
            override fun onAdClose(model: OsAdCommModel<*>?) {
                // 基础判空
                if (model != null) {
                    // Reads the value c returns for this ad's position and passes it on to
                    // tryCloseDialog.
                    val currentNum = AdManager2.e().c(model.adPosition)
                    Log.w("dkkkk", "========>>>>>> onAdClose $currentNum")

                    TsDialog.tryCloseDialog(dialog, mActivity, currentNum)
                } else {
                    // 如果广告item为空，直接关闭Dialog
                    dismissDialog()
                }

                // finish runs on both branches, whether or not the model was null.
                mCallback.finish()
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {}
        })
    }

    fun dismissDialog() {
        try {
            // Any exception from dismiss is printed and swallowed, so the callback calls that
            // follow still run.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
