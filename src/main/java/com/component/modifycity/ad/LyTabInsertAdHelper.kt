/*
 * Requests an ad for a given position through AdManager and shows the returned ad view in a
 * TsInteractionDialog on the caller's activity. A single shared instance is reached through the
 * static instance getter, so mDialog and mActivity carry over between calls. Any dialog still
 * showing is dismissed before a new one is created, so mDialog holds at most one live dialog. A
 * click, a close or an error from the ad dismisses the current dialog.
 */
package com.component.modifycity.ad

import android.app.Activity
import android.text.TextUtils
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsInteractionDialog
import unnamed.AdListener
import unnamed.AdManager

class LyTabInsertAdHelper {
    private var mDialog: TsInteractionDialog? = null
    var mActivity: Activity? = null

    companion object {

        @JvmStatic
        val instance: LyTabInsertAdHelper
            get() = InsterHolder.INSTANCE
    }

    object InsterHolder {
        var INSTANCE = LyTabInsertAdHelper()
    }

    /**
     * 关闭插屏广告
     */
    private fun closeAd() {
        try {
            if (mDialog != null && mDialog?.isShowing == true) {
                mDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载插屏广告
     */
    fun loadAd(adPosition: String?, activity: Activity?) {
        // The activity is stored before the null check, so a null argument still clears the
        // activity kept from an earlier call.
        mActivity = activity
        if(mActivity == null){
            return
        }
        if (TextUtils.isEmpty(adPosition)) {
            return
        }
        val mAdRequestParams = OsAdRequestParams()
        mAdRequestParams.setActivity(mActivity)
            .setAdPosition(adPosition)
        //调用广告请求接口
        AdManager.getInstance().loadAd(mAdRequestParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                // mActivity is read when the callback fires, so a later loadAd call on the shared
                // instance changes which activity hosts this ad.
                if (mActivity == null || model == null) {
                    return
                }
                val adView = model.adView
                if (adView == null || mActivity?.isDestroyed == true) {
                    return
                }
                try {
                    if (mDialog != null && mDialog?.isShowing == true) {
                        mDialog?.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mDialog = TsInteractionDialog(mActivity!!, adView)
                mDialog?.show();
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {

            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
                closeAd()
            }

            override fun onAdError(
                model: OsAdCommModel<*>?,
                errorCode: Int,
                errorMessage: String?
            ) {
                closeAd()
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                closeAd()
            }
        })
    }

}
