/*
 * Shows full-screen ad dialogs on the home screen from ad positions loaded through AdManager2, and
 * reports how each flow ended to a HomeDialogResultCallback as true or false. init stores the
 * activity and callback, then starts two independent flows: the entry chain, and a delayed popup.
 * In the entry chain, clicking or closing the entry ad leads either to a rewarded video followed
 * by a pay page, or to a retention ("back") ad that is flipped into the same dialog. All flows
 * share the activity, the callback, four dialog fields and currentView, so init must run before
 * any load. A single instance is reached through the companion's instance property.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsFullInteractionDialog
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyRankingStatisticHelper
import com.component.statistic.helper.LyStatisticHelper
import com.component.statistic.helper.LyUserPayStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.service.user.UserService

class HomeAdHelper {

    /**
     * Only loadFreeReceive assigns this field, and it is the only dialog that uses the
     * TsFullInteractionDialogLife type.
     */
    var freeReceiveDialog: TsFullInteractionDialogLife? = null
    var popupDialog: TsFullInteractionDialog? = null
    /**
     * Shared by the entry and back flows: loadFreeBack swaps its content in place while this
     * dialog is still showing.
     */
    var huafeiDialog: TsFullInteractionDialog? = null
    var ninePointNineDialog: TsFullInteractionDialog? = null
    /**
     * Null until init; every load passes it into the request and checks it again before building a
     * dialog.
     */
    var activity: FragmentActivity? = null
    /**
     * Because init starts two flows, onResult can be called more than once per init, for example
     * once from the entry chain and once from the popup.
     */
    var callback: HomeDialogResultCallback? = null

    var tag = "TsHomeYywAdHelper"
    /**
     * Set only when the entry dialog is shown, and later used as the outgoing view of the flip in
     * loadFreeBack.
     */
    var currentView: View? = null

    /**
     * The holder object is initialised on its first access, so the shared HomeAdHelper is built
     * only when the companion instance getter is first read.
     */
    private object InstanceHolder {
        var instance: HomeAdHelper = HomeAdHelper()
    }

    /**
     * The fields are set before the loads start because every listener reads activity and callback
     * when it fires.
     */
    fun init(activity: FragmentActivity, callback: HomeDialogResultCallback?) {
        this.activity = activity
        this.callback = callback
        loadHuafeiEntry()
        schedulePopup()
    }

    private fun loadHuafeiEntry() {
        // If either flag is enabled, the "ly_huafei_free" position is loaded. The 9.9 flag on its
        // own therefore still opens the free entry and does not call loadNinePointNineAd.
        if (AdManager2.getInstance().isAdEnabled(
                "ly_huafei_free"
            ) || AdManager2.getInstance().isAdEnabled("ly_huafei_9.9")
        ) {
            loadFreeEntry()
        } else {
            callback?.onResult(false)
        }
    }

    private fun loadFreeEntry() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_huafei_free")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                // If the activity is missing or destroyed, or the model has no view, this returns
                // without calling the callback, so this flow reports nothing.
                if (activity == null || model == null) return
                val adView = model.adView
                if (adView == null || activity!!.isDestroyed) return
                try {
                    // The earlier dialog is dismissed before the field is overwritten, so a
                    // replaced dialog is not left open with nothing holding it.
                    if (huafeiDialog != null && huafeiDialog!!.isShowing) {
                        huafeiDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the old dialog cannot be dismissed, true is reported and the new ad is
                    // not shown.
                    callback?.onResult(true)
                    return
                }
                huafeiDialog = TsFullInteractionDialog(activity!!, adView)
                currentView = adView
                huafeiDialog?.show()
                AdDialogHelper.startDialogEnterAnimation(activity!!, adView)
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                dismissHuafeiDialog()
                callback?.onResult(false)
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                // The same flag also decides what onAdClicked does, so the exposure label matches
                // the click path.
                if (AdManager2.getInstance()
                        .isAdEnabled("ly_huafei_entry_double_video")
                ) {
                    LyStatisticHelper.huaFeiEntryShow("优惠券弹窗入口（有激励视频）")
                } else {
                    LyStatisticHelper.huaFeiEntryShow("优惠券弹窗入口（无激励视频）")
                }
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissHuafeiDialog()
                // With the flag on, the pay page opens later from loadEntryDoubleVideo once the
                // video closes or fails. With it off, the pay page opens at once and true is
                // reported here.
                if (AdManager2.getInstance().isAdEnabled("ly_huafei_entry_double_video")) {
                    LyStatisticHelper.huaFeiEntryClick("优惠券弹窗入口（有激励视频）", "看广告奖励翻倍")
                    ToastManager.getInstance()
                        .show(activity, R.mipmap.ts_icon_toast_huafei_double)
                    loadEntryDoubleVideo()
                } else {
                    LyStatisticHelper.huaFeiEntryClick("优惠券弹窗入口（无激励视频）", "立即充值")
                    gotoPayPage2(1)
                    callback?.onResult(true)
                }
            }

            // When the back chain runs, the entry dialog is not dismissed and no result is
            // reported here. The dialog stays open so loadFreeBack can flip its new view into it,
            // and the result then comes from the back flow.
            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                if (AdManager2.getInstance().isAdEnabled(
                        "ly_huafei_entry_double_video"
                    )
                ) {
                    LyStatisticHelper.huaFeiEntryClick("优惠券弹窗入口（有激励视频）", "关闭按钮")
                    dismissHuafeiDialog()
                    callback?.onResult(true)
                } else {
                    LyStatisticHelper.huaFeiEntryClick("优惠券弹窗入口（无激励视频）", "关闭按钮")
                    if (AdManager2.getInstance()
                            .isAdEnabled("ly_huafei_back_double_video") && AdManager2.getInstance()
                            .isAdEnabled("ly_huafei_free_back")
                    ) {
                        loadFreeBack()
                    } else {
                        dismissHuafeiDialog()
                        callback?.onResult(true)
                    }
                }
            }
        })
    }

    /**
     * Reuses huafeiDialog and currentView left by loadFreeEntry rather than owning a dialog of its
     * own.
     */
    fun loadFreeBack() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_huafei_free_back")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (activity == null || model == null) return
                val adView = model.adView
                if (adView == null || activity!!.isDestroyed) return
                try {
                    if (huafeiDialog != null && huafeiDialog!!.isShowing) {
                        // The back view is added next to the current entry view and both are
                        // flipped over 500. When the animation ends, the dialog's content is set
                        // to the back view. Unlike the other loaders, no enter animation is
                        // started here.
                        huafeiDialog!!.setAdContentViewWithoutRemoveAll(adView)
                        flipViews(currentView, adView, 500)
                    } else {
                        huafeiDialog = TsFullInteractionDialog(activity!!, adView)
                        huafeiDialog?.show()
                    }
                } catch (e: Exception) {
                    // Errors are only printed, and no result is reported for a failed show.
                    e.printStackTrace()
                }
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                dismissHuafeiDialog()
                callback?.onResult(false)
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                LyStatisticHelper.huaFeiEntryShow("挽留弹窗")
            }

            // The back double video reports the final result: on error it opens the pay page and
            // reports false, on close it opens the pay page marked as doubled and reports true.
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissHuafeiDialog()
                ToastManager.getInstance()
                    .show(activity, R.mipmap.ts_icon_toast_huafei_double)
                loadBackDoubleVideo()
                LyStatisticHelper.huaFeiEntryClick("挽留弹窗", "看广告奖励翻倍")
            }

            // With a model, the dialog, activity and the index looked up from model.adPosition go
            // to AdCloseReporter. Without one, the dialog is dismissed here. True is reported in
            // both cases.
            override fun onAdClose(model: OsAdCommModel<*>?) {
                if (model != null) {
                    val adIndex =
                        AdManager2.getInstance().getAdIndex((model!!.adPosition))
                    AdCloseReporter.report(huafeiDialog, activity, adIndex)
                } else {
                    dismissHuafeiDialog()
                }
                callback?.onResult(true)
                LyStatisticHelper.huaFeiEntryClick("挽留弹窗", "关闭按钮")
            }
        })
    }

    /**
     * Reached only from the loadFreeReceive click. rewarded lives in each new listener object, so
     * every load starts at false, and PopupManager dismiss runs on close only if onAdRewarded
     * fired first. No callback result comes from this flow.
     */
    private fun loadFreeVideo() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_huafei_free_video")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            private var rewarded = false

            override fun onAdSuccess(model: OsAdCommModel<*>?) {}
            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {}
            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}
            override fun onAdRewarded(model: OsAdCommModel<*>?) {
                rewarded = true
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                if (rewarded) {
                    PopupManager.getInstance().dismiss(activity)
                }
            }
        })
    }

    /**
     * Nothing in this class calls it, and none of its handlers touch the callback.
     */
    fun loadFreeReceive() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_huafei_free_receive")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (activity == null || model == null) return
                val adView = model.adView
                if (adView == null || activity!!.isDestroyed) return
                try {
                    if (freeReceiveDialog != null && freeReceiveDialog!!.isShowing) {
                        freeReceiveDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unlike loadNinePointNineAd, a failed dismiss here stops the new dialog from
                    // being shown.
                    return
                }
                freeReceiveDialog = TsFullInteractionDialogLife(activity!!, adView)
                freeReceiveDialog?.show()
                AdDialogHelper.startDialogEnterAnimation(activity!!, adView)
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                dismissFreeReceiveDialog()
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {
                Logger.debug(tag, "onAdExposed;adPosition=" + model?.adPosition)
                LyStatisticHelper.huaFeiEntryShow("话费券2.3弹窗（激励视频）")
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
                dismissFreeReceiveDialog()
                ToastManager.getInstance().show(activity, R.mipmap.ts_icon_toast_huafei_get)
                loadFreeVideo()
                LyStatisticHelper.huaFeiEntryClick("话费券2.3弹窗（激励视频）", "看广告领取奖励")
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                dismissFreeReceiveDialog()
            }
        })
    }

    /**
     * Started only from scheduleNinePointNine.
     */
    private fun loadNinePointNineAd() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_huafei_9.9")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (activity == null || model == null) return
                val adView = model.adView
                if (adView == null || activity!!.isDestroyed) return
                try {
                    if (ninePointNineDialog != null && ninePointNineDialog!!.isShowing) {
                        ninePointNineDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    // The exception does not abort: the new dialog is created and shown even when
                    // the old one could not be dismissed.
                    e.printStackTrace()
                }
                ninePointNineDialog = TsFullInteractionDialog(activity!!, adView)
                ninePointNineDialog?.show()
                AdDialogHelper.startDialogEnterAnimation(activity!!, adView)
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                dismissNinePointNineDialog()
                callback?.onResult(false)
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                LyUserPayStatisticHelper.huiyuanEntryShow("9.9弹窗")
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissNinePointNineDialog()
                // Type 2 sends gotoPayPage2 to openRedeemPage, not to openTabPage.
                gotoPayPage2(2)
                callback?.onResult(true)
                LyUserPayStatisticHelper.huiyuanEntryClick("9.9弹窗", "立即领取")
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                dismissNinePointNineDialog()
                callback?.onResult(true)
                LyUserPayStatisticHelper.huiyuanEntryClick("9.9弹窗", "关闭")
            }
        })
    }

    /**
     * No handler here dismisses anything, because the entry dialog was already dismissed in the
     * click that started this load. The error path opens the plain pay page and reports false. The
     * close path opens the pay page marked as doubled and reports true.
     */
    private fun loadEntryDoubleVideo() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_huafei_entry_double_video")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {}
            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                gotoPayPage2(1)
                callback?.onResult(false)
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}
            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                gotoPayPage2(1, true)
                callback?.onResult(true)
            }
        })
    }

    /**
     * Type 1 calls openTabPage(activity, 1), and type 2 calls openRedeemPage. Any other value does
     * nothing. If ServiceLocator returns no UserService, no page opens and no error is raised.
     */
    private fun gotoPayPage2(type: Int, hasDouble: Boolean = false) {
        Logger.debug(tag, "gotoPayPage():TYPE=$type,double=$hasDouble")
        when (type) {
            1 -> {
                if (hasDouble) {
                    // Both keys are written only when hasDouble is true and are never cleared in
                    // this class. A plain type-1 call therefore leaves an earlier doubled flag and
                    // timestamp in place.
                    MmkvStore.getDefault().putBoolean("coupons_has_double", hasDouble)
                    MmkvStore.getDefault().putLong("coupons_double_TIME", System.currentTimeMillis())
                }
                val userService = ServiceLocator.getInstance().getService(UserService::class.java)
                userService?.openTabPage(activity, type)
            }
            2 -> {
                val userService = ServiceLocator.getInstance().getService(UserService::class.java)
                userService?.openRedeemPage(activity)
            }
        }
    }

    /**
     * Same pattern as loadEntryDoubleVideo, but reached from the back dialog's click instead of
     * the entry dialog's.
     */
    private fun loadBackDoubleVideo() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_huafei_back_double_video")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {}
            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                gotoPayPage2(1)
                callback?.onResult(false)
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {}
            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {}
            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                gotoPayPage2(1, true)
                callback?.onResult(true)
            }
        })
    }

    /**
     * Scheduled by schedulePopup. A click only dismisses the dialog, records the click and reports
     * true; no page is opened from this class.
     */
    private fun loadPopupAd() {
        val adParams = OsAdRequestParams()
        adParams.setActivity(activity).setAdPosition("ly_8888_popup")
        AdManager2.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (activity == null || model == null) return
                val adView = model.adView
                if (adView == null || activity!!.isDestroyed) return
                try {
                    if (popupDialog != null && popupDialog!!.isShowing) {
                        popupDialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.onResult(true)
                    return
                }
                popupDialog = TsFullInteractionDialog(activity!!, adView)
                popupDialog?.show()
                AdDialogHelper.startDialogEnterAnimation(activity!!, adView)
            }

            override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                dismissPopupDialog()
                callback?.onResult(false)
            }

            override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                LyRankingStatisticHelper.voteEntryShow("弹窗入口")
            }

            override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                dismissPopupDialog()
                LyRankingStatisticHelper.voteEntryClick(
                    "弹窗入口",
                    "弹窗进入按钮"
                )
                callback?.onResult(true)
            }

            override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                LyRankingStatisticHelper.voteEntryClick(
                    "弹窗入口",
                    "弹窗关闭按钮"
                )
                dismissPopupDialog()
                callback?.onResult(true)
            }
        })
    }

    /**
     * With no config, nothing is scheduled and no result is reported. dst is multiplied by 1000
     * before posting, so a dst of 3 gives a delay of 3000. A negative result skips scheduling, and
     * 0 is posted with no delay. A null dst throws at the !! operator.
     */
    fun schedulePopup() {
        val pop = AdManager2.getInstance().getConfig("ly_8888_popup")
        if (pop != null) {
            val dst: Long = (pop.dst!! * 1000).toLong()
            if (dst >= 0) {
                LyMainApp.postDelayed(Runnable { loadPopupAd() }, dst)
            }
        }
    }

    /**
     * Same rule as schedulePopup, but for the "ly_huafei_9.9" position. init does not call this
     * method.
     */
    fun scheduleNinePointNine() {
        val pop = AdManager2.getInstance().getConfig("ly_huafei_9.9")
        if (pop != null) {
            val dst: Long = (pop.dst!! * 1000).toLong()
            if (dst >= 0) {
                LyMainApp.postDelayed(Runnable { loadNinePointNineAd() }, dst)
            }
        }
    }

    /**
     * Does nothing when the dialog is absent or already hidden, and swallows errors. The field is
     * not cleared, so later isShowing checks still see the old dialog object.
     */
    fun dismissHuafeiDialog() {
        try {
            if (huafeiDialog != null && huafeiDialog!!.isShowing) {
                huafeiDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissPopupDialog() {
        try {
            if (popupDialog != null && popupDialog!!.isShowing) {
                popupDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissFreeReceiveDialog() {
        try {
            if (freeReceiveDialog != null && freeReceiveDialog!!.isShowing) {
                freeReceiveDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissNinePointNineDialog() {
        try {
            if (ninePointNineDialog != null && ninePointNineDialog!!.isShowing) {
                ninePointNineDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * view1 turns from 0 to 90 degrees over duration. animator2, which turns view2 from -90 to 0,
     * is posted to start duration - 50 later: for the 500 from loadFreeBack that is a delay of
     * 450. view2 becomes visible only when that delayed start runs. The !! on view1 and activity
     * throw if either is null.
     */
    private fun flipViews(view1: View?, view2: View?, duration: Long) {
        view1?.visibility = View.VISIBLE
        view2?.visibility = View.GONE
        // Both views pivot on half of view1's width, so they turn about the same axis. If view1
        // has not been laid out, its width is 0 and the pivot is its left edge.
        val view1Center = view1!!.width / 2.0f
        val scale = activity!!.resources.displayMetrics.density
        // The camera distance is scaled by screen density so the perspective of the rotation looks
        // the same across densities.
        val distance = 10000 * scale
        val animator1 = ObjectAnimator.ofFloat(view1, "rotationY", 0.0f, 90.0f)
        view1.pivotX = view1Center // 设置x轴中心点
        view1.cameraDistance = distance // 设置相机距离
        val animator2 = ObjectAnimator.ofFloat(view2, "rotationY", -90.0f, 0.0f)
        view2?.pivotX = view1Center // 设置x轴中心点
        view2?.cameraDistance = distance // 设置相机距离

        // 为第一个动画设置监听器
        animator1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // 第一个动画结束后，隐藏当前View
                Logger.debug(tag, "onAnimationEnd animator1")
                view1?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // 为第二个动画设置监听器
        animator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // 第二个动画结束后，把view2设为弹窗的广告内容
                Logger.debug(tag, "onAnimationEnd animator1")
                // This completes the swap begun with setAdContentViewWithoutRemoveAll, which left
                // the old entry view in the dialog alongside view2.
                huafeiDialog?.setAdContentView(view2)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator1.setDuration(duration).start()
        LyMainApp.postDelayed(
            Runnable { startDelayedAnimator(animator2, duration, view2) },
            duration - 50
        )
    }

    companion object {
        @JvmStatic
        val instance: HomeAdHelper
            get() = InstanceHolder.instance

        /**
         * The animator starts at -90 degrees, edge-on, so making view2 visible at the same moment
         * does not show it flat before it turns into view.
         */
        private fun startDelayedAnimator(
            animator: ObjectAnimator,
            duration: Long,
            view2: View?
        ) {
            // 开始翻转并显示View2
            animator.setDuration(duration).start()
            view2?.visibility = View.VISIBLE
        }
    }
}
