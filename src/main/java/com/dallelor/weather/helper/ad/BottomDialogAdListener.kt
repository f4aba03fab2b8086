/*
 * Turns a loaded ad into a bottom dialog that sells the first unsold commodity price, and settles
 * a suspended Boolean continuation from whichever outcome comes first. On success the dialog is
 * built, stored in the shared dialogRef and wired with the phone field, links, a pay button, a
 * countdown and a price grid before it is shown. A payment result, an ad error or the payment
 * request started on close each resume the continuation, always behind an isActive check so only
 * the first outcome counts.
 */
package com.dallelor.weather.helper.ad

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_sdk.layoutmanager.OsGridSpaceItemDecoration
import com.comm.widget.dialog.TsBaseBottomDialogLife
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.helper.ad.adapter.LyConponPriceItemAdapter
import com.service.user.bean.CommodityBean
import com.service.user.bean.PayExtraBean
import com.service.user.event.OsPayEvent
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.ContextResourceExt
import unnamed.CountdownTimer
import unnamed.ConfigHelper
import unnamed.PayCallback2

/**
 * dialogRef is a holder shared with whoever builds this listener, so the dialog written in
 * onAdSuccess is the same instance later dismissed or reported; continuation may be resumed at
 * most once.
 */
class BottomDialogAdListener(
    private val dialogRef: Ref.ObjectRef<TsBaseBottomDialogLife?>,
    private val helper: LyHomeHuafeiHelper,
    private val bean: CommodityBean,
    private val continuation: CancellableContinuation<Boolean>
) : AdListener {

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        // A null model, or a model without an ad view, shows nothing and leaves the continuation
        // unresumed here.
        val adCommModel = model ?: return
        val adView = adCommModel.adView
        if (adView != null) {
            dialogRef.element = TsBaseBottomDialogLife(helper.mActivity, R.layout.ly_dialog_home_huafei_29_bottom)
            var view1: View = dialogRef.element!!.dialogView
            var viewById1 = view1.findViewById<ViewGroup>(R.id.adContainer)
            viewById1.addView(adView)



            val etPhone = view1.findViewById<EditText>(R.id.etPhone)
            etPhone.onFocusChangeListener = FocusListener
            val vRule = view1.findViewById<View>(R.id.vRule)
            vRule.setOnClickListener(CallbackClickListener(helper))
            val vService = view1.findViewById<View>(R.id.vService)
            vService.setOnClickListener(ServiceClickListener(helper))

            val view2 = view1.findViewById<View>(R.id.paycoupon_now_pay)
            view2.setOnClickListener {
                // Spaces are stripped, so "12 34" becomes "1234".
                val phone = etPhone.editableText.toString().replace(" ", "")
                // Takes the first price whose sellOut is the string "0"; if none matches, no
                // payment dialog opens but the click statistic below is still recorded.
                val price = bean.commodityPriceList.firstOrNull { it.sellOut == "0" }
                if (price != null) {
                    val extraJson = PayExtraBean(phone)
                    helper.userService?.showPriceDialog(helper.mActivity, helper.userService?.getDeviceId(
                        helper.mActivity
                    ), price, extraJson, 1, object : PayCallback2 {
                        override fun onPayResult(event: OsPayEvent?) {
                            // True is reported whatever the pay event holds, then the dialog is
                            // dismissed and the event is handed on.
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                            dialogRef.element?.dismiss()
                            helper.userService?.handlePayEvent(helper.mActivity, event, price, extraJson)
                        }
                    })
                }
                LyStatisticHelper.huaFeiEntryClick("29.9底部弹窗", "立即领取")
            }

            //倒计时
            val targetTime: Long = System.currentTimeMillis() + ConfigHelper.getAcdtMillis()
            val minuteTv: TextView = view1.findViewById(R.id.paycoupon_endtime_minute)
            val secondTv: TextView = view1.findViewById(R.id.paycoupon_endtime_second)
            val millisecondTv: TextView = view1.findViewById(R.id.paycoupon_endtime_millisecond)
            CountdownTimer("")
                .start(targetTime - System.currentTimeMillis(), 10, object : CountDownTimeListener {
                    // The tick argument is ignored: remaining time is recomputed from the clock
                    // against targetTime, so late ticks do not drift the display, and after the
                    // deadline all three fields show 0.
                    override fun onTick(time: Long) {
                        val currentTime = System.currentTimeMillis()
                        var countTime = 0L
                        if (targetTime > currentTime) {
                            countTime = targetTime - currentTime
                            val formatTime = CountDownTimerHelper.millisToMMSSms(countTime)
                            // The text is expected as minutes:seconds’fraction”, for example
                            // "01:30’50”" splits into "01" and "30’50”", then "30" and "50”", and
                            // the last split leaves "50".
                            val minuteArray: Array<String> = formatTime.split(":").toTypedArray()
                            minuteTv.setText(minuteArray[0])
                            val secondArray: Array<String> = minuteArray[1].split("’").toTypedArray()
                            secondTv.setText(secondArray[0])
                            millisecondTv.setText(secondArray[1].split("”").toTypedArray()[0])
                        } else {
                            minuteTv.setText("0")
                            secondTv.setText("0")
                            millisecondTv.setText("0")
                        }
                    }
                })


            //RecyclerView
            val ry = view1.findViewById<RecyclerView>(R.id.recyclerView)
            // Three-column grid over the price list; the spacing decoration also uses span 3.
            ry.layoutManager = GridLayoutManager(helper.mActivity, 3)
            ry.overScrollMode = View.OVER_SCROLL_NEVER
            ry.addItemDecoration(OsGridSpaceItemDecoration(3, ContextResourceExt.getDimenOffset(helper.mActivity,R.dimen.dp_5), ContextResourceExt.getDimenOffset(helper.mActivity,R.dimen.dp_4)))
            val adapter = LyConponPriceItemAdapter(bean.commodityPriceList)
            adapter.setItemCallback { _, _ ->
            }
            ry.adapter = adapter



            // Outside touch and cancel are both turned off before show(), so closing relies on the
            // dismiss calls in this listener.
            dialogRef.element?.setTouchOut(false)
            dialogRef.element?.setCancel(false)
            dialogRef.element?.show()
            LyStatisticHelper.huaFeiEntryShow("29.9底部弹窗")
        }
    }

    /**
     * The only path here that resumes false.
     */
    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    /**
     * With a model the close is reported with the dialog and the ad kind of its position; without
     * one the dialog is dismissed directly. In both cases a payment request follows, and its
     * FinishCallback resumes true if still active.
     */
    override fun onAdClose(model: OsAdCommModel<*>?) {
        if (model != null) {
            val adType = AdManager2.getInstance().getAdKind(model.adPosition)
            AdCloseReporter.report(dialogRef.element, helper.mActivity, adType)
        } else {
            dialogRef.element?.dismiss()
        }
        helper.userService?.requestPayment(helper.mActivity, "ly_huafei_29.9_insert", FinishCallback(continuation))
        LyStatisticHelper.huaFeiEntryClick("29.9底部弹窗", "关闭按钮")
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {

    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        Log.e("TsHomeHuafeiHelper", "onAdExposed: ${model?.adPosition}")
    }
}
