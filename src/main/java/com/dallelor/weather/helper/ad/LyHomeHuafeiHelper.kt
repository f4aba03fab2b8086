/*
 * Turns ad positions into suspend functions that resume with a Boolean, hosted on one
 * FragmentActivity. Each request builds OsAdRequestParams for a position, loads it through
 * AdManager2 and hands the continuation to a listener. Listeners resume only while cont.isActive
 * is true, so the first result wins and later callbacks are ignored. The nested listeners also
 * link dialog views to the user services, to Tracker and to LyStatisticHelper. The services are
 * looked up lazily and may be null, so every call through them is skipped when null.
 */
package com.dallelor.weather.helper.ad

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import unnamed.ServiceLocator
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.core.commbean.OsConfigModel
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsBaseBottomDialogLife
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyStatisticHelper
import com.dallelor.main.app.LyMainApp
import com.service.user.UserCallbackService
import com.service.user.UserService
import com.service.user.bean.CommodityBean
import com.service.user.bean.PayExtraBean
import com.service.user.bean.PriceBean
import com.service.user.event.OsPayEvent
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.CountDownHelper
import unnamed.FinishCallback
import unnamed.JobCallback
import unnamed.PayCallback2
import unnamed.PriceCallback
import unnamed.HomeDialogResultCallback
import unnamed.TimeFormatter

class LyHomeHuafeiHelper(
    val mActivity: FragmentActivity,
    val mCallback: HomeDialogResultCallback
) {

    /**
     * Looked up on first access and nullable, so each caller goes through ?. and the call is
     * skipped when no service is returned.
     */
    val userService: UserService? by lazy {
        ServiceLocator.getInstance().navigation(UserService::class.java)
    }

    val userCallbackService: UserCallbackService? by lazy {
        ServiceLocator.getInstance().navigation(UserCallbackService::class.java)
    }

    /** Display time configured for the ad position, in milliseconds; 0 when there is no config. */
    fun computeDstMillis(position: String): Long {
        val model: OsConfigModel? = AdManager2.getInstance().getConfigModel(position)
        // The config's dst is scaled by 1000, so a dst of 5 gives 5000; !! throws when a config
        // exists but its dst is null.
        return if (model != null) {
            (model.dst!! * 1000).toLong()
        } else {
            0L
        }
    }

    /**
     * Resumes with the flag kept by RewardAdListener, so the result is true only when onAdRewarded
     * fired before the ad closed.
     */
    suspend fun requestFreeVideo(): Boolean = suspendCancellableCoroutine { cont ->
        val params = OsAdRequestParams()
        params.setActivity(mActivity).setAdPosition("ly_huafei_free_video")
        AdManager2.getInstance().loadAd(params, RewardAdListener(cont))
    }

    /**
     * Both close and error resume false, so this request never reports true; on close, any dialog
     * held in dialogRef is dismissed before resuming.
     */
    suspend fun requestDirectPay(commodityBean: CommodityBean): Boolean = suspendCancellableCoroutine { cont ->
        val dialogRef = Ref.ObjectRef<TsBaseBottomDialogLife?>()
        val params = OsAdRequestParams()
        params.setActivity(mActivity).setAdPosition("ly_huafei_29.9_direct")
        AdManager2.getInstance().loadAd(params, object : AdListener {
            override fun onAdRewarded(model: OsAdCommModel<*>?) {
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                dialogRef.element?.dismiss()
                if (cont.isActive) {
                    cont.resume(false)
                }
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, message: String?) {
                if (cont.isActive) {
                    cont.resume(false)
                }
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
            }

            override fun onAdSuccess(model: OsAdCommModel<*>?) {
            }
        })
    }

    /**
     * The withPhone flag only picks which of two positions is loaded; the continuation, dialog
     * holder and commodity are passed to the listener, which decides when to resume.
     */
    suspend fun requestReceiveDialog(
        commodityBean: CommodityBean,
        withPhone: Boolean
    ): Boolean = suspendCancellableCoroutine { cont ->
        val position = if (withPhone) "ly_huafei_29.9_receive" else "ly_huafei_29.9"
        val dialog = Ref.ObjectRef<TsBaseCenterDialogLife?>()
        val params = OsAdRequestParams()
        params.setActivity(mActivity).setAdPosition(position)
        AdManager2.getInstance().loadAd(params, CenterDialogAdListener(dialog, this, withPhone, cont, commodityBean))
    }

    /**
     * The Ref holder starts empty and is passed to the listener with the helper, so the listener
     * and any later callback share one dialog reference.
     */
    suspend fun requestFullInteraction(position: String): Boolean = suspendCancellableCoroutine { cont ->
        val dialog = Ref.ObjectRef<TsFullInteractionDialogLife>()
        val params = OsAdRequestParams()
        params.setActivity(mActivity).setAdPosition(position)
        AdManager2.getInstance().loadAd(params, Huafei199PopupAdListener(dialog, this, cont))
    }

    suspend fun requestElementDialog(
        position: String,
        elementContent: String,
        commodity: CommodityBean
    ): Boolean = suspendCancellableCoroutine { cont ->
        val params = OsAdRequestParams()
        val dialog = Ref.ObjectRef<TsFullInteractionDialogLife>()
        params.setActivity(mActivity).setAdPosition(position)
        AdManager2.getInstance().loadAd(params, HuafeiCommodityPopupAdListener(dialog, this, elementContent, cont, commodity))
    }

    suspend fun requestPosition(position: String): Boolean = suspendCancellableCoroutine { cont ->
        val params = OsAdRequestParams()
        val dialog = Ref.ObjectRef<TsFullInteractionDialogLife>()
        params.setActivity(mActivity).setAdPosition(position)
        AdManager2.getInstance().loadAd(params, Huafei99PopupAdListener(dialog, this, cont))
    }

    /**
     * The wait before the runnable starts comes from the position's dst in seconds, so a dst of 2
     * posts it after 2000 ms, and the runnable gets the continuation to resume.
     */
    suspend fun loadHuafeiFree(): Boolean = suspendCancellableCoroutine { cont ->
        AdManager2.getInstance().getConfigModel("ly_huafei_free_receive")?.let { configModel ->
            val delay = (configModel.dst!! * 1000).toLong()
            // Only a non-negative delay posts the runnable.
            if (delay >= 0L) {
                LyMainApp.postDelayed(HuafeiFreeReceiveRunnable(cont, this), delay)
            }
        } ?: run {
            // No config for the position: finish with false
            if (cont.isActive) {
                cont.resume(false)
            }
        }
    }

    /**
     * Not a suspend function: the commodity list is fetched asynchronously, and the listener gets
     * a fresh empty dialog holder, the job callback and this helper.
     */
    fun showDialog(jobCallback: JobCallback) {
        LyHuafeiRequest.getHuafeiCommodityList(ShowDialogListener(Ref.ObjectRef(), jobCallback, this))
    }

    companion object {
        /**
         * Kept in the companion object, so one flag is shared by every helper instance in the
         * process.
         */
        var isShowing = false
    }

    /** Resumes with whether the reward was reached once the ad closes. */
    class RewardAdListener(
        private val cont: CancellableContinuation<Boolean>
    ) : AdListener {
        /**
         * Written by onAdRewarded and read in onAdClose, so the reward must arrive before the
         * close to count.
         */
        var rewarded = false

        override fun onAdRewarded(model: OsAdCommModel<*>?) {
            rewarded = true
        }

        override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
            if (cont.isActive) {
                cont.resume(rewarded)
            }
        }

        override fun onAdError(adCommModel: OsAdCommModel<*>?, code: Int, message: String?) {
            if (cont.isActive) {
                cont.resume(false)
            }
        }

        override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
        }

        override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
        }

        override fun onAdSuccess(model: OsAdCommModel<*>?) {
        }
    }

    class FinishListener(
        private val cont: CancellableContinuation<Boolean>
    ) : FinishCallback {
        /**
         * Resumes true on finish; a second onFinish does nothing because the continuation is no
         * longer active.
         */
        override fun onFinish() {
            if (cont.isActive) {
                cont.resume(true)
            }
        }
    }

    object FocusListener : View.OnFocusChangeListener {
        /**
         * The event always goes to Tracker first; the statistic is logged only when the field
         * gains focus, not when it loses it.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            Tracker.onFocusChange(view, hasFocus)
            if (hasFocus) {
                LyStatisticHelper.huaFeiEntryClick(
                    "29.9底部弹窗",
                    "29.9底部弹窗——号码输入框"
                )
            }
        }
    }

    class CallbackClickListener(
        private val helper: LyHomeHuafeiHelper
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            Tracker.onClick(view)
            // Opens login through UserCallbackService, while ServiceClickListener below uses
            // UserService for the same purpose.
            helper.userCallbackService?.openLoginPage(helper.mActivity)
        }
    }

    class ServiceClickListener(
        private val helper: LyHomeHuafeiHelper
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            Tracker.onClick(view)
            helper.userService?.showLoginPage(helper.mActivity)
        }
    }

    class PayClickListener(
        private val editText: EditText,
        private val commodityBean: CommodityBean,
        private val helper: LyHomeHuafeiHelper,
        private val cont: CancellableContinuation<Boolean>,
        private val dialogRef: Ref.ObjectRef<TsBaseBottomDialogLife?>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            Tracker.onClick(view)
            // All spaces are removed before use, so input typed as "12 34" is sent as "1234".
            val phone = editText.editableText.toString().replace(" ", "")
            // Takes the first price whose sellOut is "0"; if none matches, the click returns here,
            // so no pay dialog opens, no statistic is logged and the continuation is not resumed.
            val price = commodityBean.commodityPriceList.firstOrNull { it.sellOut == "0" } ?: return
            val extra = PayExtraBean(phone)
            helper.userService?.showPriceDialog(
                helper.mActivity,
                helper.userService?.getDeviceId(helper.mActivity),
                price,
                extra,
                2,
                object : PayCallback2 {
                    // Resumes true for any pay event, whatever its outcome, and only then
                    // dismisses the bottom dialog and passes the event, price and extra to
                    // handlePayEvent.
                    override fun onPayResult(event: OsPayEvent) {
                        if (cont.isActive) {
                            cont.resume(true)
                        }
                        dialogRef.element?.dismiss()
                        helper.userService?.handlePayEvent(
                            helper.mActivity,
                            event,
                            price,
                            extra
                        )
                    }
                }
            )
            // Logged only after a price was found and the pay dialog was requested.
            LyStatisticHelper.huaFeiEntryClick(
                "29.9底部弹窗",
                "29.9底部弹窗——立即充值"
            )
        }
    }

    class CountdownListener(
        private val endTime: Long,
        private val minutesView: TextView,
        private val secondView: TextView,
        private val millisecondView: TextView
    ) : CountDownHelper.Listener {
        override fun onTick(time: Long) {
            // The tick argument is not used; the time left is worked out again from the wall clock
            // against endTime, so a late tick still shows the correct value.
            val remain = endTime - System.currentTimeMillis()
            if (remain > 0) {
                // Integer division drops the remainder, so 65999 ms remaining is formatted as 65
                // seconds.
                val time = TimeFormatter.formatSeconds(remain / 1000)
                minutesView.text = time.minutes
                secondView.text = time.second
                millisecondView.text = time.millisecond
            } else {
                // At or past endTime all three fields are set to "00" instead of showing a
                // negative value.
                minutesView.text = "00"
                secondView.text = "00"
                millisecondView.text = "00"
            }
        }

        override fun onComplete(adPosition: String?) {
        }
    }

    class PriceListener : PriceCallback {
        override fun onPriceSelected(priceBean: PriceBean?) {
        }
    }
}
