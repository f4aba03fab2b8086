/*
 * Decides whether to show the home red packet popup, shows it as an ad-backed dialog, and reports
 * a true/false outcome to the ShowResultCallback. showDialog checks the app switch and fetches the
 * packet state through LyRedPacketRequest. It then runs loadRedPacketSecond on the main thread,
 * which suspends until the popup ad's listener resumes it. Clicking the popup ad plays a rewarded
 * video through loadVideoRedPacket, and the packet is claimed only if that video resumes true.
 * Each continuation is guarded by isActive, so the first resume decides the result and later
 * listener events are ignored.
 */
package com.dallelor.weather.helper.ad

import kotlinx.coroutines.Dispatchers
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.comm.ads.core.commbean.OsConfigModel
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.statistic.helper.LyRedPacketStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.service.redpacket.RedPacketService
import com.service.redpacket.bean.RedPacketPojo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AdCloseHelper
import unnamed.AdLoadListener
import unnamed.AdManager
import unnamed.AppSwitchHelper
import unnamed.KvHelper
import unnamed.ServiceLocator
import unnamed.ShowResultCallback
import unnamed.ToastManager
import unnamed.ViewAnimHelper
import unnamed.YywConfigHelper
import kotlin.coroutines.resume

/**
 * The activity is used for every ad load, toast and dialog, and the callback receives the outcome
 * of showDialog.
 */
class LyHomeRedPacketHelper(
    val mActivity: FragmentActivity,
    val mCallback: ShowResultCallback
) {
    /**
     * The service is looked up from ServiceLocator the first time redPacketService is read, and
     * the same instance is reused after that.
     */
    private val serviceLazy = lazy {
        ServiceLocator.getInstance().getService(RedPacketService::class.java)
    }

    val redPacketService: RedPacketService?
        get() {
            return serviceLazy.value
        }

    /**
     * Reports false at once when the switch is off or the request yields null; otherwise the
     * result comes from the popup flow.
     */
    fun showDialog() {
        if (!AppSwitchHelper.isRedPacketEnabled()) {
            mCallback.onResult(false)
            return
        }
        LyRedPacketRequest.requestRedPacket {
            if (it == null) {
                mCallback.onResult(false)
            } else {
                // The popup flow suspends, so it needs a coroutine, and it runs on Main because it
                // creates views and shows a dialog.
                GlobalScope.launch(Dispatchers.Main) {
                    val hasSkip = KvHelper.getInstance().getBoolean("has_skip", false)
                    // Stops unless receiving is enabled now, or a skip was stored and a next
                    // packet exists. For example, enableReceive false, has_skip true and
                    // hasNextToReceive true goes on to the popup.
                    if (!it.enableReceive() && (!hasSkip || !it.hasNextToReceive())) {
                        mCallback.onResult(false)
                        return@launch
                    }
                    val result = loadRedPacketSecond("ly_hongbao_popup_ling", it, hasSkip)
                    mCallback.onResult(result)
                }
            }
        }
    }

    /**
     * Returns the click way of the first yyw entry, or 0 when the model, list or entry is missing;
     * a value of 1 selects the auto-skip click label.
     */
    fun getFirstClickWay(model: OsAdCommModel<*>?): Int {
        return model?.yywList?.getOrNull(0)?.yywClickWay ?: 0
    }

    /**
     * Returns true when the first entry's countDown is nonzero. A missing entry counts as 0, so it
     * returns false.
     */
    fun hasCountDown(model: OsAdCommModel<*>?): Boolean {
        return (model?.yywList?.getOrNull(0)?.countDown ?: 0) != 0
    }

    /**
     * Suspends until AdResumeCallback resumes; true means the video counts as watched under that
     * class's rules.
     */
    private suspend fun loadVideoRedPacket() = suspendCancellableCoroutine { block ->
        val params = OsAdRequestParams()
        params.setActivity(mActivity)
            .setAdPosition("ly_hb_weather_video")
        AdManager.getInstance().loadAd(params, AdResumeCallback(block))
    }

    /**
     * Resumes true when the popup closes or a claim succeeds. Resumes false on an ad error, a
     * missing config or a negative delay. The title is mutable because onAdExposed may switch it
     * to the count-down variant, which later click and close statistics reuse.
     */
    private suspend fun loadRedPacketSecond(
        adPosition: String,
        pojo: RedPacketPojo,
        hasSkip: Boolean
    ) = suspendCancellableCoroutine { block ->
        var title = "首页领红包弹窗"
        // Captured by the listener and assigned only in onAdSuccess, so a close or claim before
        // that point finds it null and skips dismissing.
        var dialog: TsBaseCenterDialogLife? = null
        val model: OsConfigModel? = AdManager.getInstance().getAdConfig(adPosition)
        if (model != null) {
            // dst is scaled by 1000 into a post delay in milliseconds, so dst 2 waits 2000 ms
            // before the ad loads; a negative result resumes false without loading.
            val l = (model.dst!! * 1000).toLong()
            if (l >= 0) {
                LyMainApp.postDelayed(Runnable {
                    val params = OsAdRequestParams()
                    params.setActivity(mActivity)
                        .setAdPosition(adPosition)
                    AdManager.getInstance().loadAd(params, object : AdLoadListener {
                        // These are set in onAdSuccess and read later in onAdRendered.
                        private var nextMoneyText: TextView? = null
                        private var nextMoneyContainer: ViewGroup? = null

                        // The click statistic is recorded right away, while the video and the
                        // claim run later in a coroutine.
                        override fun onAdClicked(model: OsAdCommModel<*>?) {
                            ToastManager.getInstance().showToast(mActivity, R.mipmap.ts_icon_toast_red_packet_get)
                            GlobalScope.launch(Dispatchers.Main) {
                                if (loadVideoRedPacket()) {
                                    // If the claim reports false, nothing more happens here, and
                                    // the continuation waits for the ad's close event.
                                    LyRedPacketRequest.receiveRedPacket(hasSkip) {
                                        if (!it) {
                                            return@receiveRedPacket
                                        }
                                        // Clearing the flag means a later showDialog with
                                        // receiving disabled stops at the check in showDialog.
                                        KvHelper.getInstance().putBoolean("has_skip", false)
                                        redPacketService?.showRedPacket(mActivity, "1", pojo.nextMoney)
                                        if (block.isActive) {
                                            block.resume(true)
                                        }
                                        dialog?.dismiss()
                                    }
                                } else {
                                    // 这里要统计「视频获取的失败」
                                    LyRedPacketStatisticHelper.redPacketReceiveResult("领取失败——激励视频未获取到或未看完", "")
                                }
                            }

                            // With a countdown, click way 1 picks the auto-skip label and any
                            // other value picks the immediate-claim countdown label; without a
                            // countdown the plain label is used.
                            LyRedPacketStatisticHelper.redPacketPopupClick(title, if (hasCountDown(model)) if (getFirstClickWay(
                                    model
                                ) == 1
                            ) "领红包（带倒计时）——自动跳过" else "领红包（带倒计时）——立即领取" else "领红包——立即领取")
                        }

                        // A close resumes true. The close style configured for the ad position
                        // then decides how AdCloseHelper closes the dialog; with no model the
                        // dialog is simply dismissed.
                        override fun onAdClose(model: OsAdCommModel<*>?) {
                            if (block.isActive) {
                                block.resume(true)
                            }
                            if (model != null) {
                                val closeStyle = AdManager.getInstance().getCloseStyle(model.adPosition)
                                AdCloseHelper.closeDialog(dialog, mActivity, closeStyle)
                            } else {
                                dialog?.dismiss()
                            }
                            LyRedPacketStatisticHelper.redPacketPopupClick(
                                title,
                                if (hasCountDown(model)) {
                                    "领红包（带倒计时）——点击关闭"
                                } else {
                                    "点击关闭"
                                }
                            )
                        }

                        override fun onAdError(
                            model: OsAdCommModel<*>?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                            // A load error makes showDialog report false.
                            if (block.isActive) {
                                block.resume(false)
                            }
                        }

                        override fun onAdExposed(model: OsAdCommModel<*>?) {
                            Log.e(
                                "TsHomeHuafeiHelper",
                                "onAdExposed: ${model?.adPosition}"
                            )
                            // The changed title is also used by later click and close statistics,
                            // because they read the same variable.
                            if (hasCountDown(model)) {
                                title = "首页领红包弹窗（带倒计时）"
                            }
                            LyRedPacketStatisticHelper.redPacketPopupShow(title)
                        }

                        override fun onAdSuccess(model: OsAdCommModel<*>?) {
                            if (model == null) {
                                return
                            }
                            val adView = model.adView
                            // The dialog is built only when the ad supplies a view; otherwise
                            // nothing is shown.
                            if (adView != null) {
                                dialog = TsBaseCenterDialogLife(
                                    mActivity,
                                    R.layout.ly_dialog_home_red_packet
                                )
                                val dialogView = dialog!!.dialogView
                                val adContainer = dialogView.findViewById<ViewGroup>(R.id.adContainer)
                                adContainer.addView(adView)
                                // 找到lottieAnimationView
                                val lottieAnimationView =
                                    dialogView.findViewById<LottieAnimationView>(R.id.lottieBg)
                                ViewAnimHelper.playLottie(
                                    lottieAnimationView,
                                    48,
                                    "common_red_packet/images",
                                    "common_red_packet/data.json"
                                )
                                nextMoneyText = dialogView.findViewById<TextView>(R.id.tvNextMoney)
                                nextMoneyText?.text = pojo.nextMoney.toString()
                                nextMoneyContainer = dialogView.findViewById<ViewGroup>(R.id.llNextMoney)
                                // INVISIBLE keeps the container's layout space while it waits for
                                // onAdRendered to reveal it.
                                nextMoneyContainer?.visibility = View.INVISIBLE
                                // Outside touches and cancel are disabled, so the dialog closes
                                // through the close or claim paths only.
                                dialog?.setTouchOutside(false)
                                dialog?.setCancel(false)
                                dialog?.show()
                            }
                        }

                        override fun onAdRendered(model: OsAdCommModel<*>?) {
                            // Waits duration1 ms from the yyw config (1500 if unset), then shows
                            // the container and plays the enter animation for duration2 ms (also
                            // 1500 if unset).
                            nextMoneyContainer?.let {
                                it.postDelayed({
                                    nextMoneyContainer?.visibility = View.VISIBLE
                                    nextMoneyContainer?.let {
                                        ViewAnimHelper.playEnterAnim(it, R.anim.ts_dialog_enter_scale_anim, (YywConfigHelper.getConfigValue(model?.yywList, "duration2") ?: "1500").toLong())
                                    }
                                }, (YywConfigHelper.getConfigValue(model?.yywList, "duration1") ?: "1500").toLong())
                            }
                        }
                    })
                }, l)
            } else if (block.isActive) {
                block.resume(false)
            }
        } else {
            if (block.isActive) {
                block.resume(false)
            }
        }
    }

    /**
     * Resumes true on a click. On close it resumes adShown && !adClicked: a complete followed by a
     * close gives true, and a close before complete gives false. After a click the continuation is
     * no longer active, so a later close changes nothing.
     */
    private class AdResumeCallback(private val block: CancellableContinuation<Boolean>) : AdLoadListener {
        private var adShown = false
        private var adClicked = false

        override fun onAdComplete(model: OsAdCommModel<*>?) {
            adShown = true
        }

        override fun onAdClicked(model: OsAdCommModel<*>?) {
            adClicked = true
            if (block.isActive) {
                block.resume(true)
            }
        }

        override fun onAdClose(model: OsAdCommModel<*>?) {
            if (block.isActive) {
                block.resume(adShown && !adClicked)
            }
        }

        override fun onAdError(model: OsAdCommModel<*>?, i: Int, s: String?) {
            if (block.isActive) {
                block.resume(false)
            }
        }

        override fun onAdExposed(model: OsAdCommModel<*>?) {
        }

        override fun onAdSuccess(model: OsAdCommModel<*>?) {
        }
    }
}
