/*
 * Shows ad-driven popups, banners and reward videos on payment and exit flows, and reports each
 * outcome to caller callbacks and statistics helpers. Every public entry point builds an
 * OsAdRequestParams for one ad position, calls AdManager.loadAd and does its work later in the
 * AdListener callbacks, so none of the results exist when the method returns. The exit chain runs
 * loadBackAd, then loadEntryDoubleVideo on click, then loadDoubleSuccessAd after the video closes.
 * The full-screen dialogs of loadBackAd and loadDoubleSuccessAd share the `dialog` field, so a
 * newer one replaces an older one and dismissDialog clears it. Retain popups are built by
 * createRetainDialog, which shows the dialog before the ad view is put into it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.comm.widget.dialog.TsFullInteractionDialog
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyStatisticHelper
import com.component.statistic.helper.LyUserPayStatisticHelper
import com.cyberia.sky.R
import com.module.core.pay.activity.LyPaidCardPayFailActivity
import com.module.core.pay.activity.LyPay19Activity

/**
 * Process-wide singleton reached through getInstance(). Because it is shared, the one `dialog`
 * field is shared by every screen that uses it.
 */
class OsUserYywAdHelper {

    companion object {
        /**
         * Exposed as a static method so Java callers can write OsUserYywAdHelper.getInstance()
         * without going through Companion.
         */
        @JvmStatic
        fun getInstance(): OsUserYywAdHelper {
            return SingletonHolder.helper
        }
    }

    /**
     * A Kotlin object is created on first access, so the helper is built lazily the first time
     * getInstance() runs and is reused after that.
     */
    private object SingletonHolder {
        var helper = OsUserYywAdHelper()
    }

    /**
     * Passed to loadCommodityPayAd. onFreePayClicked fires after the commodity popup has been
     * dismissed from an ad click.
     */
    interface FreePayCallback {
        fun onFreePayClicked()
    }

    /**
     * Passed to showBackRetainAd. Which of these methods fire depends on the branch that ran:
     * onCouponsLoaded is called only by the first two branches, and onDismissed only by the
     * second.
     */
    interface RetainCallback {
        fun onCouponsLoaded(couponId: List<String>)
        fun onAdFailed()
        fun onDismissed()

        /**
         * Has an empty default body, so implementers that don't use the gift name need not
         * override it. Only the first retain branch calls it, on an ad click.
         */
        fun onGiftReceived(giftName: String?) {}
    }

    /**
     * onReward is called only from loadPayVideoAd, after a rewarded video has closed.
     */
    interface RewardCallback {
        fun onReward()
    }

    /**
     * Each method is called by createRetainDialog after it has already dismissed the dialog, so
     * implementations receive a dialog that is no longer showing.
     */
    interface DialogActionCallback {
        fun onClose(dialog: Dialog)
        fun onCancel(dialog: Dialog)
        fun onConfirm(dialog: Dialog)
    }

    //正在显示的弹窗
    private var dialog: TsFullInteractionDialog? = null

    private var helperName = "OsUserYywAdHelper"

    /**
     * 按配置依次尝试三种挽留弹窗，发起了广告请求时返回true
     */
    fun showBackRetainAd(activity: ComponentActivity, callback: RetainCallback?): Boolean {
        // The conditions are tested in order and only the first true branch runs. For example, if
        // ly_huafei_back_sale_3.0 is enabled but shouldShowRetainAd() returns false, the next
        // position is tried. Whatever branch runs, only the request is issued here, and success or
        // failure arrives later through the listener.
        when {
            // 第一优先级：ly_huafei_back_sale_3.0（按支付页次数取模判断）
            AdManager.getInstance().isEnabled("ly_huafei_back_sale_3.0") &&
                    shouldShowRetainAd() -> {
                // Local variable that shadows the `dialog` field. The listener closures capture
                // it, so onAdClose and onAdClicked can dismiss the dialog that onAdSuccess
                // created. It is not tracked by dismissDialog. If no ad view arrives it stays
                // null, and those dismiss calls do nothing.
                var dialog: TsBaseCenterDialogLife? = null
                val requestParams = OsAdRequestParams()
                requestParams.setActivity(activity)
                    .setAdPosition("ly_huafei_back_sale_3.0")
                AdManager.getInstance().loadAd(requestParams, object : AdListener {
                    override fun onAdSuccess(model: OsAdCommModel<*>?) {
                        val adView = model?.adView
                        // With no ad view nothing is shown and no callback fires in this branch.
                        if (adView != null) {
                            // 创建弹窗
                            dialog = createRetainDialog(activity, null, R.layout.ly_dialog_199_retain3)
                            //添加广告
                            val adContainer = dialog?.dialogView?.findViewById<ViewGroup>(R.id.adContainer)
                            // Clearing first leaves the ad as the only child of the container.
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                            // Coupon ids come only from the first element of yywList, filtered by
                            // extractCouponIds.
                            callback?.onCouponsLoaded(extractCouponIds(model?.yywList))
                            LyUserPayStatisticHelper.nineteenRetainPopupShow("优惠挽留")
                        }
                    }

                    // Closing the ad in this branch leaves the page: it dismisses the dialog,
                    // records the click and finishes the activity.
                    override fun onAdClose(model: OsAdCommModel<*>?) {
                        dialog?.dismiss()
                        LyUserPayStatisticHelper.nineteenRetainPopupClick("优惠挽留——退出页面")
                        activity.finish()
                    }

                    override fun onAdError(
                        model: OsAdCommModel<*>?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        callback?.onAdFailed()
                    }

                    // Clicking the ad keeps the user on the page. The gift name from the model
                    // goes to onGiftReceived, which may be null.
                    override fun onAdClicked(model: OsAdCommModel<*>?) {
                        dialog?.dismiss()
                        LyUserPayStatisticHelper.nineteenRetainPopupClick("优惠挽留——继续抢购")
                        callback?.onGiftReceived(model?.giftName)
                    }

                    override fun onAdExposed(model: OsAdCommModel<*>?) {}
                })
            }

            // 第二优先级：ly_huafei_back_sale
            AdManager.getInstance().isEnabled("ly_huafei_back_sale") -> {
                // Second position, tried only when the first branch was skipped. Here the outcome
                // comes from the dialog's own buttons rather than from ad events.
                val requestParams = OsAdRequestParams()
                requestParams.setActivity(activity)
                    .setAdPosition("ly_huafei_back_sale")
                AdManager.getInstance().loadAd(requestParams, object : AdListener {
                    override fun onAdSuccess(model: OsAdCommModel<*>?) {
                        val adView = model?.adView
                        if (adView != null) {
                            val dialog = createRetainDialog(
                                activity,
                                object : DialogActionCallback {
                                    // Both close and confirm report onDismissed, so the caller
                                    // can't tell them apart. Only cancel finishes the activity.
                                    override fun onClose(dialog: Dialog) {
                                        LyUserPayStatisticHelper.nineteenRetainPopupClick("优惠券挽留——关闭")
                                        callback?.onDismissed()
                                    }

                                    override fun onCancel(dialog: Dialog) {
                                        LyUserPayStatisticHelper.nineteenRetainPopupClick("优惠券挽留——退出页面")
                                        activity.finish()
                                    }

                                    override fun onConfirm(dialog: Dialog) {
                                        LyUserPayStatisticHelper.nineteenRetainPopupClick("优惠券挽留——继续抢购")
                                        callback?.onDismissed()
                                    }
                                },
                                R.layout.ly_dialog_199_retain
                            )

                            //添加广告
                            val adContainer = dialog.dialogView.findViewById<ViewGroup>(R.id.adContainer)!!
                            adContainer.removeAllViews()
                            adContainer.addView(adView)
                            callback?.onCouponsLoaded(extractCouponIds(model?.yywList))
                            LyUserPayStatisticHelper.nineteenRetainPopupShow("优惠券挽留")
                        }
                    }

                    override fun onAdClose(model: OsAdCommModel<*>?) {}

                    override fun onAdError(
                        model: OsAdCommModel<*>?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        callback?.onAdFailed()
                    }

                    override fun onAdClicked(model: OsAdCommModel<*>?) {}

                    override fun onAdExposed(model: OsAdCommModel<*>?) {}
                })
            }

            // 第三优先级：ly_huafei_back_nomal（普通挽留）
            AdManager.getInstance().isEnabled("ly_huafei_back_nomal") -> {
                // Third position. Its buttons only log statistics, except cancel, which finishes
                // the activity. This branch never calls onCouponsLoaded or onDismissed.
                val requestParams = OsAdRequestParams()
                requestParams.setActivity(activity)
                    .setAdPosition("ly_huafei_back_nomal")
                AdManager.getInstance().loadAd(requestParams, object : AdListener {
                    override fun onAdSuccess(model: OsAdCommModel<*>?) {
                        val adView = model?.adView
                        if (adView != null) {
                            val dialog = createRetainDialog(
                                activity,
                                object : DialogActionCallback {
                                    override fun onClose(dialog: Dialog) {
                                        LyUserPayStatisticHelper.nineteenRetainPopupClick("普通挽留——关闭")
                                    }

                                    override fun onCancel(dialog: Dialog) {
                                        LyUserPayStatisticHelper.nineteenRetainPopupClick("普通挽留——退出页面")
                                        activity.finish()
                                    }

                                    override fun onConfirm(dialog: Dialog) {
                                        LyUserPayStatisticHelper.nineteenRetainPopupClick("普通挽留——继续抢购")
                                    }
                                },
                                R.layout.ly_dialog_199_retain2
                            )

                            //添加广告
                            val adContainer = dialog.dialogView.findViewById<ViewGroup>(R.id.adContainer)!!
                            adContainer.removeAllViews()
                            adContainer.addView(adView)
                            LyUserPayStatisticHelper.nineteenRetainPopupShow("普通挽留")
                        }

                    }

                    override fun onAdClose(model: OsAdCommModel<*>?) {}

                    override fun onAdError(
                        model: OsAdCommModel<*>?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        callback?.onAdFailed()
                    }

                    override fun onAdClicked(model: OsAdCommModel<*>?) {}

                    override fun onAdExposed(model: OsAdCommModel<*>?) {}
                })
            }

            else -> return false
        }
        // Reached for all three branches, so true means a request was sent, not that a popup was
        // shown. Only the else branch returns false, and then no ad is requested.
        return true
    }

    /**
     * 退出页面弹窗-弹窗消失
     */
    private fun dismissDialog() {
        // dismiss can throw once the window is detached. It is caught so the callbacks that follow
        // still run. The field is cleared after dismissal.
        try {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog = null
    }

    private fun shouldShowRetainAd(): Boolean {
        // Shows the popup on every Nth visit to the pay page. For example, N = 3 with a stored
        // count of 6 gives 6 % 3 == 0, which is true, and a count of 7 gives false. A count that
        // was never stored defaults to 0 and so always passes.
        val count = ConfigHelper.getAbso2()

        val payPageActivityCount =
            ConfigStore.getInstance().getInt(LyPay19Activity.KEY_PAY_PAGE_ACTIVITY, 0)
        // Returning early when N is 0 avoids the ArithmeticException that integer modulo by zero
        // would throw.
        if (count == 0) return false
        return payPageActivityCount % count == 0
    }

    private fun shouldShowPayBackSale(): Boolean {
        // Same every-Nth rule, based on the pay-fail page count. Its default is 1, so with nothing
        // stored N = 1 passes (1 % 1 == 0) and N = 2 does not (1 % 2 == 1).
        val count = ConfigHelper.getApso2()
        val payFailPageActivityCount = ConfigStore.getInstance()
            .getInt(LyPaidCardPayFailActivity.KEY_PAYFAIL_PAGE_ACTIVITY, 1)
        if (count == 0) return false
        return payFailPageActivityCount % count == 0
    }

    private fun extractCouponIds(yywList: List<OsCommYywBean?>?): List<String> {
        // Returns an empty list, never null, when the list, its first element or that element's
        // extra is missing.
        val couponsId = mutableListOf<String>()
        // Only the first bean is read. Later beans in yywList are ignored.
        yywList?.getOrNull(0)
            ?.extra
            ?.forEach { yywExtra ->
                val key = yywExtra.key
                // Keeps the values of keys that begin with "coupon_", in iteration order, and
                // skips null values. For example, the entries coupon_a→"11", title→"x" and
                // coupon_b→null give ["11"].
                if (key?.startsWith("coupon_") == true) {
                    yywExtra.value?.let { couponsId.add(it) }
                }
            }
        return couponsId
    }

    /**
     * 加载激励视频广告
     * @param activity Activity
     * @param callBack 回调
     */
    private fun loadPayVideoAd(
        activity: ComponentActivity,
        callBack: RewardCallback?
    ) {
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition("ly_huafei_pay_video")
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                // One flag per listener. It is set by onAdRewarded and read on close, so closing
                // the video before the reward is granted never calls onReward.
                var isRwarded = false//广告未播放完成，reward视为false
                override fun onAdRewarded(model: OsAdCommModel<*>?) {
                    isRwarded = true
                }

                // The reward is reported only when the video closes, not when onAdRewarded fires.
                // Load errors below produce no callback at all.
                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    if (isRwarded) {
                        callBack?.onReward()
                    }
                }

                override fun onAdSuccess(model: OsAdCommModel<*>?) {}
                override fun onAdError(
                    adCommModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}
                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
            })
    }


    /**
     * 拉取免单入口——2.3弹窗
     * @param activity Activity
     * @param callBack 回调方法
     */
    fun loadFreePayAd(
        activity: ComponentActivity,
        callBack: RewardCallback?
    ) {
        // Held in a local that the listener captures, so close and click can dismiss the popup
        // that success created. If no ad view arrived it stays null and dismiss does nothing.
        var tsFullInteractionDialogLife: TsFullInteractionDialogLife? = null
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition("ly_huafei_free_pay")//弹窗 全屏广告
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val adView = model?.adView
                    if (adView != null) {
                        tsFullInteractionDialogLife =
                            TsFullInteractionDialogLife(activity, adView)
                        tsFullInteractionDialogLife?.show()
                        AnimationUtil.startDialogEnterAnimation(activity, adView)
                        LyStatisticHelper.huafeiPopupShow("话费券2.3弹窗（激励视频）")
                    }
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    tsFullInteractionDialogLife?.dismiss()
                    // 统计：弹窗-关闭按钮点击
                    LyStatisticHelper.huafeiPopupClick(
                        "话费券2.3弹窗（激励视频）",
                        "关闭按钮"
                    )
                }

                override fun onAdError(
                    model: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    Log.e("loadHuaFeiPayFreeYYW", errorMsg ?: "")

                }

                // The click dismisses the popup and starts the rewarded video. The toast is shown
                // right away, before the video result, and callBack.onReward only fires later
                // through loadPayVideoAd.
                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    tsFullInteractionDialogLife?.dismiss()
                    loadPayVideoAd(activity, callBack)
                    ToastManager
                        .getInstance()
                        .showIconToast(
                            activity,
                            R.mipmap.ts_icon_toast_huafei_get
                        )
                    // 统计：弹窗-领取按钮点击
                    LyStatisticHelper.huafeiPopupClick(
                        "话费券2.3弹窗（激励视频）",
                        "看广告领取奖励"
                    )
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {

                }

            })
    }

    /**
     * 拉取商品弹窗
     * @param activity Activity
     * @param callBack 回调方法
     */
    fun loadCommodityPayAd(
        activity: ComponentActivity,
        commodityType: String,
        callBack: FreePayCallback?
    ) {
        val requestParams = OsAdRequestParams()
        // Only commodityType "5" selects the 9.9 position. Any other value, such as "3", selects
        // the 19.9 position. The same test chooses the statistics labels below.
        val adUnId =
            if ("5" == commodityType) "ly_huafei_9.9_pay" else "ly_huafei_19.9_pay"
        requestParams.setActivity(activity)
            .setAdPosition(adUnId)
        var tsFullInteractionDialogLife: TsFullInteractionDialogLife? = null
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val adView = model?.adView
                    if (adView != null) {
                        tsFullInteractionDialogLife =
                            TsFullInteractionDialogLife(activity, adView)
                        tsFullInteractionDialogLife?.show()
                        AnimationUtil.startDialogEnterAnimation(activity, adView)
                        LyStatisticHelper.huafeiPopupShow(if ("5" == commodityType) "9.9弹窗" else "19.9弹窗")
                    }
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    tsFullInteractionDialogLife?.dismiss()
                    //统计
                    LyStatisticHelper.huafeiPopupClick(
                        if ("5" == commodityType) "9.9弹窗"
                        else "19.9弹窗",
                        "关闭按钮"
                    )
                }

                override fun onAdError(
                    model: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    Log.e("loadHuaFeiPayFreeYYW", errorMsg ?: "")

                }

                // The caller is told about the click only after the popup has been dismissed.
                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    tsFullInteractionDialogLife?.dismiss()
                    callBack?.onFreePayClicked()
                    //统计
                    LyStatisticHelper.huafeiPopupClick(
                        if ("5" == commodityType) "9.9弹窗"
                        else "19.9弹窗", "立即领取"
                    )

                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {

                }

            })
    }


    /**
     * 根据ly_huafei_back 拉取广告
     * 关闭或加载失败时调用GiftCallback的onGiftDismiss()方法，点击后拉取翻倍广告
     */
    fun loadBackAd(activity: Activity, callBack: GiftCallback?) {
        //ly_huafei_back 拉取广告
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition("ly_huafei_back")
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    // Both guards return without any callback. A missing view or a destroyed
                    // activity leaves the caller waiting for close or error.
                    val view = model?.adView ?: return
                    // Showing a window on a destroyed activity would fail, so the popup is skipped
                    // in that case.
                    if (activity.isDestroyed) return
                    try {
                        // Any dialog stored in the shared field, from an earlier back or
                        // double-success load, is closed before it is replaced. A failing dismiss
                        // is only printed, so the new dialog is still shown.
                        if (dialog?.isShowing == true) {
                            dialog?.dismiss()//不同时弹出多个窗体
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Stored in the shared field so dismissDialog, called from this listener's
                    // close, error and click handlers, can close it.
                    dialog = TsFullInteractionDialog(activity, view)
                    dialog?.show()
                    LyStatisticHelper.hfretainPopupShow("确定要放弃优惠吗（有激励视频）")
                }

                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    // 统计：挽留弹窗-关闭按钮点击
                    LyStatisticHelper.hfretainPopupClick(
                        "确定要放弃优惠吗（有激励视频）",
                        "关闭按钮"
                    )
                    // The dialog is cleared before onGiftDismiss runs, so the caller can safely
                    // start another popup from inside the callback.
                    dismissDialog()
                    callBack?.onGiftDismiss()
                }

                override fun onAdError(
                    adCommModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    dismissDialog()
                    callBack?.onGiftDismiss()
                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                    // 统计：挽留弹窗-领取按钮点击
                    LyStatisticHelper.hfretainPopupClick(
                        "确定要放弃优惠吗（有激励视频）",
                        "看广告奖励翻倍"
                    )
                    // A click does not end the flow. After the toast, the double-reward video is
                    // loaded and the caller hears back only from that chain, through onGiftShow
                    // after the success popup or onGiftDismiss if the video fails.
                    dismissDialog()
                    ToastManager
                        .getInstance()
                        .showIconToast(
                            activity,
                            R.mipmap.ts_icon_toast_huafei_double
                        )

                    //此处拉取翻倍的广告
                    loadEntryDoubleVideo(activity, callBack)
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {

                }

            })
    }

    /**
     * 根据ly_huafei_back_double_success 拉取广告
     * 点击、关闭和加载失败时调用GiftCallback 的 onGiftShow()方法
     */
    fun loadDoubleSuccessAd(activity: Activity, callBack: GiftCallback?) {
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition("ly_huafei_back_double_success")
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                // Reuses the shared dialog field, which replaces any back dialog still showing.
                // Unlike loadBackAd, no show statistic is recorded here.
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val view = model?.adView
                    if (view != null) {
                        // Returning here skips every callback, so onGiftShow only arrives if the
                        // ad later reports close, error or click.
                        if (activity.isDestroyed) return
                        try {
                            if (dialog?.isShowing == true) {
                                dialog?.dismiss()//不同时弹出多个窗体
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dialog = TsFullInteractionDialog(activity, view)
                        dialog?.show()
                    }
                }

                // Close, error and click all end the same way: the dialog is cleared and
                // onGiftShow is called.
                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    dismissDialog()
                    callBack?.onGiftShow()
                }

                override fun onAdError(
                    adCommModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    dismissDialog()
                    callBack?.onGiftShow()
                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                    dismissDialog()
                    callBack?.onGiftShow()
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {

                }

            })
    }

    /**
     * 获取中部banner
     * @param activity Activity
     * @param viewGroup ViewGroup
     */
    fun loadMidBanner(activity: Activity, viewGroup: ViewGroup) {
        //拉取中部banner
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition("ly_huafei_mid_banner")
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    val bannerAdView = model?.adView
                    if (bannerAdView != null) {
                        // The container is made visible only when a view actually arrives. A
                        // success with no view leaves its visibility unchanged.
                        viewGroup.visibility = View.VISIBLE
                        viewGroup.removeAllViews()
                        viewGroup.addView(bannerAdView)
                    }
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {

                }

                override fun onAdError(
                    model: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    // Only a load error hides the banner area. Clicks are counted but otherwise
                    // left to the ad.
                    viewGroup.visibility = View.GONE
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    LyStatisticHelper.huafeiPageClick("中部banner")
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                }

            })
    }

    /**
     * 根据ly_huafei_payback_sale 拉取广告
     * 关闭或加载失败时调用GiftCallback 的 onGiftDismiss()方法
     */
    fun loadPayBackSaleAd(
        activity: Activity,
        callBack: GiftCallback?,
        rootview: ViewGroup,
        isGift: Boolean//为true时不做次数判断
    ) {
        // When isGift is true the frequency check is skipped. Otherwise shouldShowPayBackSale
        // decides, and on false the area is hidden and onGiftDismiss is called at once, with no
        // request sent.
        if (!isGift && !shouldShowPayBackSale()) {
            rootview.visibility = View.GONE
            rootview.removeAllViews()
            callBack?.onGiftDismiss()
            return
        }

        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition("ly_huafei_payback_sale")
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                }


                // Close only notifies the caller. The view is left in rootview, unlike the error
                // path, which also hides and empties it.
                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    callBack?.onGiftDismiss()
                }

                override fun onAdError(
                    adCommModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    rootview.visibility = View.GONE
                    rootview.removeAllViews()
                    callBack?.onGiftDismiss()
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdSuccess(model: OsAdCommModel<*>?) {
                    // Returning early here calls no callback, so the caller may not hear about
                    // this load at all.
                    val bannerAdView = model?.adView ?: return
                    if (activity.isDestroyed) return
                    rootview.visibility = View.VISIBLE
                    rootview.removeAllViews()
                    rootview.addView(bannerAdView)
                    // onGiftClaimed is reported as soon as the ad view is placed, with the model's
                    // gift name, which may be null.
                    callBack?.onGiftClaimed(model?.giftName)
                }

            })
    }


    /**
     * ly_huafei_entryback_double_video  入口退出双倍奖励视频广告
     * 广告关闭后记录翻倍状态，然后调用loadDoubleSuccessAd()方法
     */
    fun loadEntryDoubleVideo(activity: Activity, callBack: GiftCallback?) {
        val requestParams = OsAdRequestParams()
        requestParams.setActivity(activity)
            .setAdPosition("ly_huafei_entryback_double_video")
        AdManager.getInstance()
            .loadAd(requestParams, object : AdListener {
                override fun onAdSuccess(model: OsAdCommModel<*>?) {

                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    // The flag and the time of closing are written before loadDoubleSuccessAd
                    // starts, so the next popup in the chain can already read them from MmkvStore.
                    MmkvStore.default.putBoolean("coupons_has_double", true)
                    MmkvStore.default.putLong(
                        "coupons_double_TIME", System.currentTimeMillis()
                    )
                    // Continues the exit chain started in loadBackAd. The caller's final signal is
                    // then onGiftShow from loadDoubleSuccessAd.
                    loadDoubleSuccessAd(activity, callBack)
                }

                // If the video fails to load, the double state is not written and the chain ends
                // with onGiftDismiss.
                override fun onAdError(
                    model: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    callBack?.onGiftDismiss()
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {

                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {

                }

            })
    }

    /**
     * 抽离的公共弹窗创建方法
     * @param activity ComponentActivity
     * @param callback 按钮点击回调
     * @param resId Int 弹窗布局ID
     * @return TsBaseCenterDialogLife 生命周期弹窗
     */
    private fun createRetainDialog(
        activity: ComponentActivity,
        callback: DialogActionCallback?,
        @IdRes resId: Int
    ): TsBaseCenterDialogLife {
        // 创建弹窗
        val dialog = TsBaseCenterDialogLife(activity, resId)

        // 执行进场动画
        val dialogView = dialog.dialogView
        // The enter animation runs on the layout's root_view, so each retain layout is expected to
        // have that id.
        AnimationUtil.startDialogEnterAnimation(activity, dialogView.findViewById(R.id.root_view))

        // Each of the three buttons dismisses the dialog first and then calls its callback. A
        // button missing from the layout is skipped by the safe calls, and a null callback leaves
        // dismissal as the only effect.
        dialogView?.findViewById<TextView>(R.id.tvConfirm)?.apply {
            setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
                callback?.onConfirm(dialog)
            }
        }

        dialogView?.findViewById<TextView>(R.id.tvCancel)?.apply {
            setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
                callback?.onCancel(dialog)
            }
        }

        dialogView?.findViewById<View>(R.id.vClose)?.apply {
            setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
                callback?.onClose(dialog)
            }
        }

        // 统一设置弹窗属性
        dialog.apply {
            // All outside-touch and back-key dismissal is turned off, so the dialog closes only
            // through its buttons or code that holds a reference to it.
            setTouchOut(false) // 禁止外部触摸关闭
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The dialog is already showing when it is returned, and callers put the ad view into
            // adContainer after this point.
            show()
        }

        return dialog
    }
}
