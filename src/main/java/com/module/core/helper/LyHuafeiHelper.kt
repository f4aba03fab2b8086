package com.module.core.helper

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_sdk.widget.TsPhoneLimitEditText
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.statistic.helper.LyStatisticHelper
import com.component.statistic.helper.LyUserPayStatisticHelper
import com.cyberia.sky.R
import com.module.core.util.LyPayRequest
import com.module.core.util.LyUserRequest
import com.service.user.UserService
import com.service.user.bean.CommodityBean
import com.service.user.bean.PayExtraBean
import kotlin.jvm.internal.Ref
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AdManager
import unnamed.AnimationUtil
import unnamed.ClickGuard
import unnamed.CommodityCallback
import unnamed.FinishCallback
import unnamed.ConfigHelper
import unnamed.PhoneValidator
import unnamed.ServiceLocator
import unnamed.ToastUtils2

/**
 * 话费调起帮助类
 */
class LyHuafeiHelper(private val mActivity: ComponentActivity) {

    /**
     * Resolved through ServiceLocator on first access and then reused. It may be null, so every
     * use is a safe call, and a null service makes the price-dialog and pay-event calls do
     * nothing.
     */
    val userService: UserService? by lazy {
        ServiceLocator.getInstance().getService(UserService::class.java)
    }

    /**
     * AdCallback is a nested class, not an inner one, so it and the ad request params reach the
     * activity through this getter on the helper instance they hold.
     */
    fun getActivity(): ComponentActivity {
        return mActivity
    }

    /**
     * Fetches the commodity list for type "13" first and requests the ad only once a commodity
     * arrives. A null commodity ends the flow at once through callback.onFinish. The dialog holder
     * is created empty here and filled later by AdCallback, so the click, close and pay handlers
     * all share one dialog.
     */
    fun requestHuafeiPay(position: String, callback: FinishCallback?) {
        LyPayRequest.commodityList("13", object : CommodityCallback {
            override fun onCommodityReceived(commodityBean: CommodityBean?) {
                if (commodityBean != null) {
                    // Ref.ObjectRef is a mutable holder whose element stays null until
                    // showDiscountDialog builds the dialog, so handlers that fire earlier see
                    // null.
                    val dialogRef = Ref.ObjectRef<TsBaseCenterDialogLife>()
                    val params = OsAdRequestParams().apply {
                        setActivity(this@LyHuafeiHelper.getActivity()).setAdPosition(position)
                    }
                    AdManager.getInstance().loadAd(params, AdCallback(this@LyHuafeiHelper, dialogRef, position, callback, commodityBean))
                } else {
                    callback?.onFinish()
                }
            }
        })
    }

    /**
     * Collects values only from the first entry of yywList, skipping keys that do not start with
     * "coupon_" and null values. For example, extras {coupon_a=X, other=Y, coupon_b=null} yield
     * [X]. A null or empty list, or a null first entry, gives an empty list.
     */
    private fun extractCoupons(yywList: List<OsCommYywBean?>?): List<String> {
        val coupons = ArrayList<String>()
        if (!yywList.isNullOrEmpty()) {
            val firstResponse = yywList[0]
            val extras = firstResponse?.extra
            extras?.forEach { extra ->
                val key = extra.key
                if (key?.startsWith("coupon_") == true) {
                    extra.value?.let { value ->
                        coupons.add(value)
                    }
                }
            }
        }
        return coupons
    }

    /**
     * Listener for one ad load. It holds the commodity and the shared dialog holder, and its two
     * icon fields are set by showDiscountDialog and read on ad click to pick the pay channel
     * argument.
     */
    class AdCallback(
        private val helper: LyHuafeiHelper,
        private val dialogRef: Ref.ObjectRef<TsBaseCenterDialogLife>,
        private val position: String,
        private val callback: FinishCallback?,
        private val commodity: CommodityBean
    ) : AdListener {

        /**
         * Both stay null until the discount dialog is shown. The selection state of these views is
         * the only record of which channel the user chose.
         */
        var weixinIcon: View? = null
        var alipayIcon: View? = null

        /**
         * Debounced through ClickGuard. It then takes the first price whose sellOut is "0" and
         * returns silently if there is none. The coupon list is fetched fresh on each click, and
         * only its first coupon is attached to the payment.
         */
        override fun onAdClicked(model: OsAdCommModel<*>?) {
            if (ClickGuard.isFastClick()) return
            val priceBean = commodity.commodityPriceList.firstOrNull { it.sellOut == "0" } ?: return
            LyUserRequest.getCouponList { couponList ->
                if (!couponList.isNullOrEmpty()) {
                    val payExtraBean = PayExtraBean(
                        couponNo = couponList[0].couponNo
                    )
                    helper.userService?.showPriceDialog(
                        helper.getActivity(),
                        if (weixinIcon?.isSelected == true) "1" else "2",
                        priceBean,
                        payExtraBean,
                        2
                    ) { event ->
                        callback?.onFinish()
                        // On a pay event the flow has just been finished. The discount dialog is
                        // then closed, and the event is forwarded with the same price and coupon
                        // data used to open the price dialog.
                        dialogRef.element?.dismiss()
                        helper.userService?.handlePayEvent(helper.getActivity(), event, priceBean, payExtraBean)
                    }
                    // Statistics labels depend on position, and any other position records
                    // nothing.
                    if (position == "ly_29.9_insert") {
                        LyStatisticHelper.huaFeiEntryClick("优惠券挽留弹窗", "立即抢购")
                    } else if (position == "ly_order_insert") {
                        LyUserPayStatisticHelper.feedbackPopupClick("点击立即抢购")
                    }
                } else {
                    // With no coupons, no price dialog opens and only a centered toast is shown.
                    ToastUtils2.showShortCentered("暂无可用优惠券")
                }
            }
        }

        /**
         * The flow is finished before the dialog is handled. With a model, closing is handed to
         * AdCloseReporter along with the ad style for that position. Without one, the dialog is
         * dismissed here only if it exists and is showing.
         */
        override fun onAdClose(model: OsAdCommModel<*>?) {
            callback?.onFinish()
            if (model != null) {
                val adStyle = AdManager.getInstance().getAdStyle(model.adPosition)
                AdCloseReporter.handleClose(dialogRef.element, helper.getActivity(), adStyle)
            } else {
                dialogRef.element?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            if (position == "ly_29.9_insert") {
                LyStatisticHelper.huaFeiEntryClick("优惠券挽留弹窗", "关闭按钮")
            } else if (position == "ly_order_insert") {
                LyUserPayStatisticHelper.feedbackPopupClick("点击关闭")
            }
        }

        /**
         * Needs both a model and its ad view; otherwise it returns without finishing the callback.
         * Coupons taken from the ad's yywList are claimed first, and the dialog is built only
         * after the claim result arrives.
         */
        override fun onAdSuccess(model: OsAdCommModel<*>?) {
            model ?: return
            val view = model.adView ?: return
            LyUserRequest.receiveCoupons({ success ->
                showDiscountDialog(dialogRef, helper, view, this, position, callback, success)
            }, helper.extractCoupons(model.yywList))
        }

        override fun onAdExposed(model: OsAdCommModel<*>?) {
            // Only logs the exposed position; nothing else reacts to exposure.
            Log.e("TsHomeHuafeiHelper", "onAdExposed: ${model?.adPosition}")
        }

        /**
         * An ad error ends the flow without showing any dialog.
         */
        override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
            callback?.onFinish()
        }

        /**
         * The dialog is stored in dialogRef before any view lookup, so the other handlers can
         * reach it. The !! lookups require the layout to contain every id, and a missing one
         * throws.
         */
        private fun showDiscountDialog(
            dialogRef: Ref.ObjectRef<TsBaseCenterDialogLife>,
            helper: LyHuafeiHelper,
            view: View,
            adCallback: AdCallback,
            position: String,
            callback: FinishCallback?,
            success: Boolean
        ) {
            if (success) {
                val dialog = TsBaseCenterDialogLife(helper.getActivity(), R.layout.ly_dialog_huafei_29_discounts)
                dialogRef.element = dialog
                val dialogView = dialog.dialogView!!
                // The ad's own view is placed inside the dialog's container.
                dialogView.findViewById<ViewGroup>(R.id.adContainer)!!.addView(view)
                val weixinLayout = dialogView.findViewById<View>(R.id.rlWeixin)!!
                val alipayLayout = dialogView.findViewById<View>(R.id.rlAlipay)!!
                val comingSoonLayout = dialogView.findViewById<View>(R.id.rlComingSoon)!!
                adCallback.weixinIcon = dialogView.findViewById(R.id.ivWeixin)
                adCallback.alipayIcon = dialogView.findViewById(R.id.ivAlipay)

                // Two config flags give four cases. Both off hides both pay rows, shows the
                // coming-soon row and preselects alipayIcon. Only Aosw off shows the alipay row,
                // and only Aosa off shows the weixin row. Both on shows both rows, hides
                // coming-soon and preselects weixinIcon.
                when {
                    !ConfigHelper.isAoswEnabled() && !ConfigHelper.isAosaEnabled() -> {
                        weixinLayout.visibility = View.GONE
                        alipayLayout.visibility = View.GONE
                        comingSoonLayout.visibility = View.VISIBLE
                        adCallback.weixinIcon?.isSelected = false
                        adCallback.alipayIcon?.isSelected = true
                    }
                    !ConfigHelper.isAoswEnabled() -> {
                        weixinLayout.visibility = View.GONE
                        alipayLayout.visibility = View.VISIBLE
                        comingSoonLayout.visibility = View.VISIBLE
                        adCallback.weixinIcon?.isSelected = false
                        adCallback.alipayIcon?.isSelected = true
                    }
                    !ConfigHelper.isAosaEnabled() -> {
                        weixinLayout.visibility = View.VISIBLE
                        alipayLayout.visibility = View.GONE
                        comingSoonLayout.visibility = View.VISIBLE
                        adCallback.weixinIcon?.isSelected = true
                        adCallback.alipayIcon?.isSelected = false
                    }
                    else -> {
                        weixinLayout.visibility = View.VISIBLE
                        alipayLayout.visibility = View.VISIBLE
                        comingSoonLayout.visibility = View.GONE
                        adCallback.weixinIcon?.isSelected = true
                        adCallback.alipayIcon?.isSelected = false
                    }
                }

                // Row clicks swap the selection so exactly one icon is selected, and onAdClicked
                // reads that state.
                weixinLayout.setOnClickListener {
                    adCallback.weixinIcon?.isSelected = true
                    adCallback.alipayIcon?.isSelected = false
                }
                alipayLayout.setOnClickListener {
                    adCallback.weixinIcon?.isSelected = false
                    adCallback.alipayIcon?.isSelected = true
                }

                val tvTime = dialogView.findViewById<TextView>(R.id.tvTime)!!
                // This counts down 60 s in 1 s steps, and integer division truncates the value, so
                // 45300 ms left shows "45秒". The timer is cancelled when the dialog's view leaves
                // the window, and onFinish leaves the last text in place.
                val countDownTimer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        tvTime.text = "${millisUntilFinished / 1000}秒"
                    }
                    override fun onFinish() {}
                }.start()
                tvTime.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        countDownTimer.cancel()
                    }
                })
                // Touch-outside and cancel are disabled, so the dialog closes only through the ad
                // close path or the pay-event handler.
                dialogRef.element?.setTouchOut(false)
                dialogRef.element?.setCancel(false)
                dialogRef.element?.show()

                // Records a show statistic only for the two known positions.
                when (position) {
                    "ly_29.9_insert" -> LyStatisticHelper.huaFeiEntryShow("优惠券挽留弹窗")
                    "ly_order_insert" -> LyUserPayStatisticHelper.feedbackPopupShow()
                }
            } else {
                // A failed coupon claim ends the flow without a dialog.
                callback?.onFinish()
            }
        }
    }

    /**
     * Builds a phone-entry dialog separate from the ad flow. Because touch-outside and cancel are
     * disabled, it closes only through vClose or a valid confirm.
     */
    fun showPhoneRechargeDialog() {
        val dialog = TsBaseCenterDialogLife(mActivity, R.layout.ly_dialog_29new_phone)
        val dialogView = dialog.dialogView!!
        val etPhone = dialogView.findViewById<TsPhoneLimitEditText>(R.id.etPhone)!!
        val vConfirm = dialogView.findViewById<TextView>(R.id.vConfirm)!!
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spaces are removed before validation, so space-grouped input is judged by its
                // digits. The confirm listener exists only while the text is valid and is removed
                // otherwise, so tapping confirm with invalid input does nothing.
                if (PhoneValidator.isPhoneNumber(s.toString().replace(" ", ""))) {
                    vConfirm.isSelected = true
                    vConfirm.setOnClickListener {
                        LyUserPayStatisticHelper.huafeiPaidSuccessPopClick("点击提交")
                        // Confirm only records a statistic and dismisses; the entered number is
                        // not read here.
                        dialog.dismiss()
                    }
                } else {
                    vConfirm.isSelected = false
                    vConfirm.setOnClickListener(null)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        dialogView.findViewById<View>(R.id.vClose)!!.setOnClickListener {
            dialog.dismiss()
        }
        // The enter animation runs on the rl1 view before the dialog is shown.
        AnimationUtil.startDialogEnterAnimation(mActivity, dialogView.findViewById(R.id.rl1))
        dialog.setTouchOut(false)
        dialog.setCancel(false)
        dialog.show()
        // The show statistic is recorded right after the dialog is displayed.
        LyUserPayStatisticHelper.huafeiPaidSuccessPopShow()
    }
}
