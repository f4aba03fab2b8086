/*
 * Gates entry to a 45-day weather screen behind an ad. shouldShowAd picks whichever of the insert
 * or video positions has a configured count limit of 0, and it asks for an ad only when the stored
 * entrance time is older than the configured number of days. checkAndShowAd keeps the activity and
 * callbacks in this singleton, then either shows a countdown dialog that leads to requestAd or
 * calls requestAd at once. requestAd and requestAdWithCallbacks load the ad through the ad service
 * and call the success callback from the close handler; the shared isRequesting flag turns away
 * overlapping loads.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.TsHomeDay45AdClickEvent
import com.comm.common_res.entity.TsHomeDay45AdErrorEvent
import com.comm.widget.dialog.TsBaseCenterDialog
import com.comm.widget.dialog.TsInteractionDialog
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.module.fortyfivedays.widget.LyFullInteractionDialog

import org.simple.eventbus.EventBus

object LyAdSelectUtils {

    private const val VIDEO_AD_POSITION = "ly_weather_45day_video"
    private const val INSERT_AD_POSITION = "ly_weather_45day_insert"

    /**
     * Both services are looked up once, when this object is first initialized.
     */
    private val adLibService = ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    private val adConfigService = ServiceLocator.getInstance().getService(OsAdConfigService::class.java)

    /**
     * This is set as a side effect of shouldShowAd and read later by the ad listeners, so
     * shouldShowAd must run before loadAd; if neither limit is 0, it keeps its last value.
     */
    private var adPosition: String = ""
    /**
     * These come from the latest checkAndShowAd, and a later call replaces them even while an ad
     * is still loading.
     */
    private var successCallback: (() -> Unit)? = null
    private var errorCallback: (() -> Unit)? = null
    /**
     * It is set just before loadAd and cleared in onAdSuccess or onAdError; until then, a new
     * request returns without calling any callback.
     */
    private var isRequesting = false

    private var centerDialog: TsBaseCenterDialog? = null
    private var confirmView: TextView? = null
    /**
     * It is held by this singleton until the next checkAndShowAd replaces it.
     */
    private var activity: Activity? = null
    var interactionDialog: TsInteractionDialog? = null
    private var fullInteractionDialog: LyFullInteractionDialog? = null

    var countdownMsgId = 999
    var countdownSeconds = 3
    /**
     * This is incremented each time the countdown dialog is built, and each CountdownThread
     * captures it, so ticks left over from an earlier dialog are ignored.
     */
    private var countdownGeneration = 0

    /**
     * Handler() with no looper argument binds to the Looper of the thread that initializes this
     * object.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                countdownMsgId -> {
                    // A tick from a stale generation is dropped without touching countdownSeconds.
                    if (msg.arg1 != countdownGeneration) return
                    removeMessages(countdownMsgId)
                    // Example starting at 3: the ticks relabel to 2s and then 1s, and the third
                    // tick reaches 0 and requests the ad. After a button sets -1, the next tick
                    // reaches -2 and matches neither branch, which ends the chain.
                    countdownSeconds--
                    if (countdownSeconds > 0) {
                        confirmView?.text = "好的 (倒计时${countdownSeconds}s)"
                        val timer = CountdownThread()
                        ThreadRenamer.setThreadName(timer, "\u200bcom.dallelor.weather.utils.ad.LyAdSelectUtils\$mHandler\$1").start()
                    } else if (countdownSeconds == 0) {
                        centerDialog?.dismiss()
                        LyStatisticHelper.dialogClick("倒计时结束，好的", "45日天气广告过渡弹窗")
                        requestAd()
                    }
                }
            }
        }
    }

    /**
     * 检查并显示广告
     */
    fun checkAndShowAd(activity: Activity, onSuccess: (() -> Unit)?, onError: (() -> Unit)? = null) {
        // The countdown handler, the dialog buttons and requestAd all read the activity and
        // callbacks stored here.
        this.activity = activity
        successCallback = onSuccess
        errorCallback = onError
        if (ConfigHelper.isAotddEnabled()) {
            // 显示倒计时弹窗
            showCountdownDialog()
        } else {
            requestAd()
        }
    }

    /**
     * 上报点击广告事件
     */
    fun reportAdClick() {
        // adClose is true when no ad is needed now; shouldShowAd also updates adPosition here.
        val adClose = !shouldShowAd()
        postAdClickEvent(adClose)
    }

    /**
     * 保存进入时间
     */
    fun saveEntranceTime() {
        // isAdTimeExpired and isEntranceTimeToday read back this same key.
        val now = DateHelper.currentTimeString()
        MmkvStore.getInstance().putString("major_weather_entrance_time", now)
    }

    /**
     * 上报广告点击事件
     */
    private fun postAdClickEvent(adClose: Boolean) {
        EventBus.getDefault().post(TsHomeDay45AdClickEvent(adClose))
    }

    /**
     * 判断上次进入时间距今是否已达到配置的天数
     */
    fun isAdTimeExpired(): Boolean {
        val lastStr = MmkvStore.getInstance().getString("major_weather_entrance_time", "")
        // An empty stored value means there is no earlier entrance, so the ad is due.
        if (TextUtils.isEmpty(lastStr)) {
            return true
        }

        return try {
            // The string is parsed back to millis and checked against ConfigHelper.getRidd2()
            // days; a parse failure returns true, so the ad is shown rather than skipped.
            val lastTime = DateStringUtil.getDateTimeMillis(DateStringUtil.getDate(lastStr)).toLong()
            val now = System.currentTimeMillis()
            val expired = TimeUtils.isOverInterval(now, lastTime, ConfigHelper.getRidd2())
            expired
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * 判断是否需要看广告
     */
    fun shouldShowAd(): Boolean {
        // The insert position is checked first. Example: insert limit 5 and video limit 0 selects
        // the video position; two non-zero limits return false and leave adPosition unchanged.
        val insertLimit = adConfigService.getAdCountLimit(INSERT_AD_POSITION)
        if (insertLimit == 0) {
            adPosition = INSERT_AD_POSITION
            return isAdTimeExpired()
        }

        val videoAdLimit = adConfigService.getAdCountLimit(VIDEO_AD_POSITION)
        if (videoAdLimit == 0) {
            adPosition = VIDEO_AD_POSITION
            return isAdTimeExpired()
        }

        return false
    }

    /**
     * 判断保存的进入时间是否为今天
     */
    fun isEntranceTimeToday(): Boolean {
        val entranceTime = MmkvStore.getInstance().getString("major_weather_entrance_time", "")
        return DateHelper.isToday(entranceTime)
    }

    fun showCountdownDialog() {
        // Without an activity from checkAndShowAd, nothing is shown and no callback runs.
        if (activity == null) {
            return
        }

        // 过渡弹框
        centerDialog = TsBaseCenterDialog(activity!!, R.layout.ly_dialog_before_ad_45)
        val view = centerDialog?.getDialogView()
        val content = view?.findViewById<TextView>(R.id.content)
        // The content text shows the same configured day count that isAdTimeExpired uses.
        content?.text = "广告后免费使用${ConfigHelper.getRidd2()}天"
        confirmView = view?.findViewById<TextView>(R.id.confirm)
        confirmView?.setOnClickListener { view ->
            Tracker.onClick(view)
            LyStatisticHelper.dialogClick("好的", "45日天气广告过渡弹窗")

            // The click is tracked before the fast-click guard, so repeated taps are still
            // recorded but only the first one acts.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Setting -1 stops any pending countdown tick from reaching zero.
            countdownSeconds = -1
            centerDialog?.dismiss()
            requestAd()
        }
        view?.findViewById<TextView>(R.id.cancel)?.setOnClickListener { view ->
            Tracker.onClick(view)
            LyStatisticHelper.dialogClick("取消", "45日天气广告过渡弹窗")

            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Cancel dismisses the dialog without requesting an ad and without calling either
            // callback.
            countdownSeconds = -1
            centerDialog?.dismiss()
        }

        // The generation must be bumped before the thread is constructed, because CountdownThread
        // reads it in its field initializer.
        countdownGeneration++
        countdownSeconds = ConfigHelper.getD45cd2()
        // A configured value of 0 or less shows a plain button and starts no timer, so the dialog
        // waits for a tap.
        if (countdownSeconds <= 0) {
            confirmView?.text = "好的"
        } else {
            confirmView?.text = "好的 (倒计时${countdownSeconds}s)"
            val timer = CountdownThread()
            ThreadRenamer.setThreadName(timer, "\u200bcom.dallelor.weather.utils.ad.LyAdSelectUtils").start()
        }
        centerDialog?.setTouchOut(false)
        centerDialog?.show()
    }

    fun requestAd() {
        if (activity == null) {
            return
        }

        // The guards run in a fixed order: no activity, then no network with a toast, then an ad
        // already loading, then no ad needed.
        if (!TsNetworkUtils.isNetworkAvailable()) {
            ToastUtils3.Companion.showShortText(activity!!.getString(R.string.comm_network_error_tips))
            return
        }

        if (isRequesting) {
            return
        }

        // 判断是否需要看广告
        if (!shouldShowAd()) {
            // When no ad is required, success runs at once and isRequesting stays false.
            successCallback?.invoke()
            return
        }

        isRequesting = true

        val params = OsAdRequestParams()
        params.activity = activity!!
        params.adPosition = adPosition

        adLibService.loadAd(params, object : AdListener {
            override fun onAdSuccess(adInfo: OsAdCommModel<*>?) {
                // Only the insert position builds a dialog here, replacing any that is showing;
                // the video position shows nothing in this handler.
                if (INSERT_AD_POSITION == adPosition) {
                    val adView = adInfo?.getAdView()
                    if (adView != null && activity != null) {
                        if (!activity!!.isDestroyed) {
                            try {
                                if (interactionDialog != null && interactionDialog?.isShowing == true) {
                                    interactionDialog?.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            interactionDialog = TsInteractionDialog(activity!!, adView)
                            interactionDialog?.show()
                        }
                    }
                }
                // The flag clears on load success, not on close, so another request can start
                // while the ad is still on screen.
                isRequesting = false
            }

            override fun onAdError(adInfo: OsAdCommModel<*>?, code: Int, msg: String?) {
                dismissInteractionDialog()
                isRequesting = false
                EventBus.getDefault().post(TsHomeDay45AdErrorEvent())
                // Errors also post TsHomeDay45AdErrorEvent for other listeners.
                errorCallback?.invoke()
            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {
                if (INSERT_AD_POSITION == adPosition) {
                    // For the insert position the entrance time is saved on exposure, so the ad
                    // counts as soon as it is shown.
                    saveEntranceTime()
                }
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
                dismissInteractionDialog()
            }

            // This is held per listener object, so each request starts with false.
            private var adPlayFinish = false

            override fun onAdRewarded(model: OsAdCommModel<*>?) {
                super.onAdRewarded(model)
                adPlayFinish = true
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                dismissInteractionDialog()

                // An insert close always grants entry; a video close grants entry only after
                // onAdRewarded, and a video closed early calls neither callback.
                if (TextUtils.equals(adPosition, INSERT_AD_POSITION)) {
                    // 插屏广告，则 展示就获得奖励
                    postAdClickEvent(true)
                    successCallback?.invoke()
                    return
                }

                if (TextUtils.equals(adPosition, VIDEO_AD_POSITION) && adPlayFinish) {
                    // 激励视频播放完成才进入对应的页面
                    saveEntranceTime()
                    postAdClickEvent(true)
                    successCallback?.invoke()
                    return
                }
            }
        })
    }

    private fun dismissInteractionDialog() {
        try {
            // Exceptions raised while dismissing are caught and only printed.
            if (interactionDialog != null && interactionDialog?.isShowing == true) {
                interactionDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each instance sleeps one second and then posts one tick tagged with the generation captured
     * when it was constructed; the handler starts a new thread for every following tick.
     */
    class CountdownThread : Thread("\u200bcom.dallelor.weather.utils.ad.LyAdSelectUtils\$TimerThread") {
        private val generation = countdownGeneration

        override fun run() {
            try {
                sleep(1000L)
                mHandler.sendMessage(mHandler.obtainMessage(countdownMsgId, generation, 0))
            } catch (e: InterruptedException) {
                // An interruption posts no tick, so the countdown stops there.
                e.printStackTrace()
            }
        }
    }

    /**
     * This runs the same guards as requestAd but uses the activity and callbacks passed in without
     * storing them, shows insert ads in LyFullInteractionDialog, posts no error event and saves
     * nothing on exposure.
     */
    fun requestAdWithCallbacks(activity: Activity, onSuccess: (() -> Unit)?, onError: (() -> Unit)? = null) {
        if (!TsNetworkUtils.isNetworkAvailable()) {
            ToastUtils3.Companion.showShortText(activity.getString(R.string.comm_network_error_tips))
            return
        }

        if (isRequesting) {
            return
        }

        // 判断是否需要看广告
        if (!shouldShowAd()) {
            // When no ad is needed, onSuccess runs immediately and no load starts.
            onSuccess?.invoke()
            return
        }

        isRequesting = true

        val params = OsAdRequestParams()
        params.activity = activity
        params.adPosition = adPosition

        adLibService.loadAd(params, object : AdListener {

            override fun onAdSuccess(adInfo: OsAdCommModel<*>?) {
                if (INSERT_AD_POSITION == adPosition) {
                    val adView = adInfo?.getAdView()
                    if (adInfo != null && adView != null) {
                        // 使用 LyFullInteractionDialog 展示插屏广告
                        fullInteractionDialog = LyFullInteractionDialog(activity, adView, adInfo)
                        fullInteractionDialog?.show()
                    }
                }
                isRequesting = false
            }

            override fun onAdError(adInfo: OsAdCommModel<*>?, code: Int, msg: String?) {
                dismissFullInteractionDialog()
                isRequesting = false
                onError?.invoke()
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {}

            override fun onAdExposed(model: OsAdCommModel<*>?) {}

            private var adPlayFinish = false

            override fun onAdRewarded(model: OsAdCommModel<*>?) {
                super.onAdRewarded(model)
                adPlayFinish = true
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                dismissFullInteractionDialog()

                // For either position, onSuccess runs only when onAdRewarded fired earlier for
                // this listener.
                if (adPlayFinish) {
                    // 广告播放完成才进入对应的页面
                    saveEntranceTime()
                    postAdClickEvent(true)
                    onSuccess?.invoke()
                }
            }
        })
    }

    fun dismissFullInteractionDialog() {
        // This does nothing when no full dialog was ever created, and the reference is kept after
        // dismissal.
        fullInteractionDialog?.dismiss()
    }
}
