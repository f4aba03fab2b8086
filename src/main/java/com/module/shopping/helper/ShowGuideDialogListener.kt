/*
 * Bridges an ad's callbacks to a suspended caller waiting for a Boolean. On success it builds a
 * guide dialog around the ad view and keeps it in a field. A click records the statistic, empties
 * the container, and passes that same dialog and the continuation to showNextDialogAfterAnim in a
 * coroutine on AppScope. Close dismisses the dialog and resumes with true; error dismisses it and
 * resumes with false.
 */
package com.module.shopping.helper

import android.view.ViewGroup
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.statistic.helper.LyShoppingStatisticHelper
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import unnamed.AdListener
import unnamed.AppScope
import unnamed.CoroutineDispatchers

/**
 * 商品引子弹窗的广告监听：引子展示在弹窗里，点击后同一弹窗接着展示 shoppingType 对应的商品弹窗
 */
internal class ShowGuideDialogListener(
    private val helper: LyHomeDialogHelper,
    private val elementContent: String,
    private val continuation: CancellableContinuation<Boolean>,
    private val clickContent: String,
    private val shoppingType: Int,
    private val pojos: List<CommodityBean>
) : AdListener {
    /**
     * Set only in onAdSuccess, so a click before success records the statistic but opens nothing.
     */
    private var dialog: TsBaseCenterDialogLife? = null

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // With no ad view, no dialog is shown and the caller stays suspended until close or error.
        val adView = model?.adView ?: return
        val dialogLife = TsBaseCenterDialogLife(helper.activity, R.layout.ly_dialog_home_goods_guide)
        dialog = dialogLife
        dialogLife.dialogView.findViewById<ViewGroup>(R.id.container)!!.addView(adView)
        dialogLife.setTouchOut(false)
        dialogLife.setCancel(false)
        dialogLife.show()
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        LyShoppingStatisticHelper.goodsEntryPopupShow(elementContent)
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        LyShoppingStatisticHelper.goodsEntryPopupClick(elementContent, clickContent + "点击进入", helper.getAdapterData(pojos))
        val dialogLife = dialog ?: return
        dialogLife.dialogView.findViewById<ViewGroup>(R.id.container)!!.removeAllViews()
        AppScope.launch(CoroutineDispatchers.main()) {
            showNextDialogAfterAnim(helper, dialogLife, pojos, shoppingType, continuation)
        }
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        dialog?.dismiss()
        // isActive is false once the continuation has been resumed or cancelled, which skips a
        // second resume that would throw.
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        dialog?.dismiss()
        if (continuation.isActive) continuation.resume(false)
    }
}
