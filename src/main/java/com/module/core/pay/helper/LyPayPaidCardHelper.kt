/*
 * Loads an ad for a fixed position and, once it loads, shows its view in a full-screen dialog with
 * an enter animation and records a show event. The dialog is kept in a shared reference created by
 * showAd, so the listener's later click and close events can dismiss it. Clicks and closes notify
 * the caller's callback and record a statistic with a label, while a load error only reports
 * failure.
 */
package com.module.core.pay.helper

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyRedPacketStatisticHelper
import kotlin.jvm.internal.Ref
import unnamed.AdListener
import unnamed.AnimationUtil
import unnamed.ServiceLocator

class LyPayPaidCardHelper(mActivity: FragmentActivity) {
    val activity: FragmentActivity = mActivity
    /**
     * Resolved on first use; if no service is registered this is null, showAd does nothing and no
     * callback ever fires.
     */
    val adLibService: OsAdLibService? by lazy { ServiceLocator.getInstance().getService(OsAdLibService::class.java) }

    fun showAd(callback: ActionCallback?) {
        // Starts empty and is filled only in onAdSuccess, so dismissing before that does nothing.
        val ref = Ref.ObjectRef<TsFullInteractionDialogLife>()
        val params = OsAdRequestParams()
        params.setActivity(activity).setAdPosition("ly_hongbao_member_retain")
        adLibService?.loadAd(params, RetainAdListener(ref, this, callback))
    }

    class RetainAdListener(
        private val dialogRef: Ref.ObjectRef<TsFullInteractionDialogLife>,
        private val helper: LyPayPaidCardHelper,
        private val callback: ActionCallback?
    ) : AdListener {
        override fun onAdClicked(model: OsAdCommModel<*>?) {
            callback?.onClick()
            dialogRef.element?.dismiss()
            LyRedPacketStatisticHelper.hongbaoPayDetainClick("点击立即获得")
        }

        override fun onAdClose(model: OsAdCommModel<*>?) {
            callback?.onClose()
            dialogRef.element?.dismiss()
            LyRedPacketStatisticHelper.hongbaoPayDetainClick("点击放弃")
        }

        override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
            callback?.onFail()
        }

        override fun onAdExposed(model: OsAdCommModel<*>?) {
            Log.e("TsHomeHuafeiHelper", "onAdExposed: " + model?.adPosition)
        }

        override fun onAdSuccess(model: OsAdCommModel<*>?) {
            // A missing model or view ends here silently, so the caller gets no callback.
            model ?: return
            val adView = model.adView ?: return
            dialogRef.element = TsFullInteractionDialogLife(helper.activity, adView)
            dialogRef.element?.show()
            AnimationUtil.startDialogEnterAnimation(helper.activity, adView)
            // 展示统计
            LyRedPacketStatisticHelper.hongbaoPayDetainShow()
        }
    }

    interface ActionCallback {
        fun onClose()
        fun onClick()
        fun onFail()
    }
}
