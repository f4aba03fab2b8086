/*
 * Builds a center dialog around a loaded ad and settles a suspended Boolean continuation through
 * several paths. onAdSuccess stores the dialog in the shared dialogRef and keeps the phone field,
 * and a click on the ad reads that field, validates it only when hasPhoneInput is true, and opens
 * payment for the first unsold price, handled by PayResultListener. The detail link, the payment
 * result and the close-triggered payment request resume true, and an ad error resumes false, each
 * behind an isActive check.
 */
package com.dallelor.weather.helper.ad

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import com.service.user.bean.PayExtraBean
import com.service.user.bean.PriceBean
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.ContextResourceExt
import unnamed.PhoneUtils
import unnamed.ToastUtils2
import unnamed.ViewClickUtils

/**
 * 折扣话费中心弹窗29.9
 */
class CenterDialogAdListener(
    private val dialogRef: Ref.ObjectRef<TsBaseCenterDialogLife?>,
    private val helper: LyHomeHuafeiHelper,
    private val hasPhoneInput: Boolean,
    private val continuation: CancellableContinuation<Boolean>,
    private val commodityBean: CommodityBean
) : AdListener {

    /**
     * Kept from onAdSuccess so onAdClicked can read the number typed into the dialog.
     */
    var phoneInput: EditText? = null

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        val adCommModel = model ?: return
        val adView = adCommModel.adView

        if (adView != null) {

            dialogRef.element = TsBaseCenterDialogLife(helper.mActivity, R.layout.ly_dialog_home_huafei_29_new)
            var view: View = dialogRef.element!!.dialogView
            var viewById: ViewGroup = view.findViewById<ViewGroup>(R.id.adContainer)!!
            viewById.addView(adView)

            val tvDetail = view.findViewById<TextView>(R.id.tvDetail)!!
            tvDetail.paint.flags = tvDetail.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            tvDetail.setOnClickListener(ConfirmClickListener(helper, continuation, dialogRef))
            // hasPhoneInput picks the sizes: dp_5 touch padding and dp_446 animation height with
            // the input row, dp_30 and dp_421 without it.
            ViewClickUtils.setTouchPadding(
                tvDetail,
                ContextResourceExt.getDimenOffset(helper.mActivity,if (hasPhoneInput) R.dimen.dp_5 else R.dimen.dp_30)
            )
            val lottieView = view.findViewById<View>(R.id.lottieView)
            ViewClickUtils.setFixedHeight(
                lottieView,
                ContextResourceExt.getDimenOffset(helper.mActivity,if (hasPhoneInput) R.dimen.dp_446 else R.dimen.dp_421)
            )
            phoneInput = view.findViewById<EditText>(R.id.etPhone)
            phoneInput!!.onFocusChangeListener = PhoneFocusListener
            // The phone row is only hidden when hasPhoneInput is false, so phoneInput is still
            // found and read on click.
            view.findViewById<View>(R.id.llPhone)!!.visibility = if (hasPhoneInput) View.VISIBLE else View.GONE
            dialogRef.element?.setTouchOut(false)
            dialogRef.element?.setCancel(false)
            dialogRef.element?.show()
            LyStatisticHelper.huaFeiEntryShow(if (hasPhoneInput) "29.9弹窗（有输入框）" else "29.9弹窗（无输入框）")
        }
    }

    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    /**
     * Same close handling as the bottom dialog, but with its own payment request key.
     */
    override fun onAdClose(model: OsAdCommModel<*>?) {
        if (model != null) {
            val adType = AdManager2.getInstance().getAdKind(model.adPosition)
            AdCloseReporter.report(dialogRef.element, helper.mActivity, adType)
        } else {
            dialogRef.element?.dismiss()
        }
        helper.userService?.requestPayment(helper.mActivity, "ly_29.9_insert", FinishCallback(continuation))
        LyStatisticHelper.huaFeiEntryClick(if (hasPhoneInput) "29.9弹窗（有输入框）" else "29.9弹窗（无输入框）", "关闭按钮")
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        // 获取手机号
        val phone = phoneInput?.editableText.toString().replace(" ", "")
        if (hasPhoneInput) {
            // 验证手机号
            val result = PhoneUtils.isValidPhone(phone)
            // An invalid number shows a toast and stops before any price is chosen or statistic
            // recorded.
            if (!result) {
                ToastUtils2.showShortCentered("请输入正确手机号")
                return
            }
        }

        // 遍历可用的套餐商品
        var mPriceBean: PriceBean? = null
        // First entry with sellOut equal to "0" wins, the same choice the bottom dialog makes.
        for (priceBean in commodityBean.commodityPriceList) {
            if (priceBean.sellOut == "0") {
                mPriceBean = priceBean
                break
            }
        }
        // 没有符合条件的套餐商品时直接返回，否则拉起支付
        val priceBean = mPriceBean ?: return
        val extraJson = PayExtraBean(phone)
        helper.userService?.showPriceDialog(helper.mActivity, helper.userService?.getDeviceId(helper.mActivity), priceBean, extraJson, 2,
            PayResultListener(continuation, dialogRef, helper, priceBean, extraJson))
        LyStatisticHelper.huaFeiEntryClick(if (hasPhoneInput) "29.9弹窗（有输入框）" else "29.9弹窗（无输入框）", "立即抢购")
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        Log.e("TsHomeHuafeiHelper", "onAdExposed: ${model?.adPosition}")
    }
}
