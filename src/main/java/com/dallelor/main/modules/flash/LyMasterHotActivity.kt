/*
 * Runs the hot-start steward page: it shows the date, the holiday countdown, the lunar date, the
 * suitable and avoid lists, realtime weather and an hourly focus line, and it keeps a clock
 * ticking. It moves on to the main activity when the timer ends, when the user taps next, or when
 * the full-screen ad completes. initMaster wires the next button, starts a timer without visible
 * countdown, prepares the ad controller and asks for location permission; the permission result
 * replaces that timer with a counting-down one. loadAd either calls startMainActivityByAd at once
 * or shows the full-screen ad, with mainRunnable posted on mHandler after the configured show
 * time. mTimerHelper, mHandler and adHelper are shared by these paths and released in destroy.
 */
package com.dallelor.main.modules.flash

import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.main.databinding.LyActivityMasterBinding
import com.dallelor.main.modules.flash.bean.LyCalendarBean
import com.dallelor.main.modules.flash.vm.LyMasterModel
import java.util.Calendar
import java.util.Date
import unnamed.AdManager
import unnamed.AppScope
import unnamed.AreaCodeCallback
import unnamed.CalendarCallback
import unnamed.CalendarUtils
import unnamed.CountdownHelper
import unnamed.CoroutineDispatchers
import unnamed.DateTimeUtils
import unnamed.FocusCallback
import unnamed.FullAdController
import unnamed.ConfigHelper
import unnamed.LaunchCallback
import unnamed.LocationListener
import unnamed.Logger
import unnamed.LunarUtils
import unnamed.PreferenceStore
import unnamed.RealtimeCallback
import unnamed.RealtimeData
import unnamed.StewardPermissionHelper
import unnamed.WeatherManager
import unnamed.ZyyAdLoader
import unnamed.launch

@Route(path = "/main/MasterHotActivity")
class LyMasterHotActivity : LyAbsBaseActivity<LyActivityMasterBinding>() {

    /**
     * Full-screen controller for the hotinsert_change slot: built in initPreLoadAd, shown by
     * loadRichAd and destroyed in destroy.
     */
    var adHelper: FullAdController? = null
    /**
     * Only one helper is kept. initTimerAndStart cancels and releases the previous one before
     * replacing it, and the next button cancels it so its onComplete does not also start the main
     * activity.
     */
    private var mTimerHelper: CountdownHelper? = null
    private var adCallback: LaunchCallback? = null
    private var model: LyMasterModel? = null
    val mTime = 5000

    /**
     * Holds the result of the last ZyyAdLoader call in loadAd. It is stored before the destroyed
     * check, so it is set even when the activity is already gone.
     */
    var loadZyyAdPojo: ZyyAdLoader.AdPojo? = null

    private fun initNext() {

        // Clears any running animation so the button animation starts again from its beginning.
        binding.masterNextImg1.clearAnimation()
        val animation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.ly_master_button)
        animation.interpolator = AccelerateDecelerateInterpolator()
        binding.masterNextImg1.startAnimation(animation)
    }

    private fun initPermissions() {
        StewardPermissionHelper.requestPermission(this, object : LocationListener {
            override fun onLocationResult(
                hasLocation: Boolean,
                locationCityInfo: OsLocationCityInfo?
            ) {
                Logger.log("XtAbsBaseActivity==》》 ", "next:hasLocation=$hasLocation")
                // The area code request, and the weather calls chained after it, run only when a
                // location was obtained.
                if (hasLocation) {
                    requestAreaCode(locationCityInfo)
                }

                // Runs whether or not location was granted. It cancels the timer started from
                // initMaster with false and assigns a counting-down one to mTimerHelper.
                initTimerAndStart(true)
            }
        })
    }

    private fun initPreLoadAd() {
        adCallback = object : LaunchCallback {
            override fun onFinish() {

            }

            override fun onComplete(isShowAd: Boolean) {
                // Removes the mainRunnable posted by loadRichAd so it cannot run after the ad has
                // finished. The jump to the main activity happens here only when an ad was
                // actually shown.
                mHandler.removeCallbacks(mainRunnable)
                LyMainApp.removeFromMain(mAdCloseRunnable)
                if (isShowAd) {
                    canJump = true
                    startMainActivityByAd()
                }
            }
        }

        adHelper = FullAdController(this, "ly_start_fullscreen_hotinsert_change", adCallback)

        // Preloading is skipped only when the hot_3.0 slot is open and ConfigHelper.isAstenZero()
        // is true at the same time.
        if (!AdManager.getInstance().isAdOpen("ly_start_fullscreen_activity_hot_3.0") || !ConfigHelper.isAstenZero()) {
            adHelper?.preloadAd()
        }
    }

    override fun loadAd() {

        AppScope.launch(CoroutineDispatchers.getMain()) {
            val pojo =
                ZyyAdLoader.loadAd(this@LyMasterHotActivity, "ly_start_fullscreen_activity_hot_3.0")
            loadZyyAdPojo = pojo
            // The suspend load can finish after the activity is destroyed; in that case nothing
            // below runs.
            if (this@LyMasterHotActivity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@launch
            }
            pojo.apply {
                // With a normal result and isAstenZero, the full-screen ad and the mainRunnable
                // delay are skipped entirely.
                if (isNormal && ConfigHelper.isAstenZero()) {
                    startMainActivityByAd()
                    return@launch
                }
                // When the hotinsert_change slot is closed, the loaded dialog is dismissed as soon
                // as the activity pauses. A new observer is added on each call.
                if (!AdManager.getInstance().isAdOpen("ly_start_fullscreen_hotinsert_change")) {
                    lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        fun onPause() {
                            pojo.dialog?.dismiss()
                        }
                    })
                }
                loadRichAd()
            }
        }
    }

    /**
     * 加载开屏广告
     */
    private fun loadRichAd() {
        Logger.debug("XtAbsBaseActivity==》》 ", "请求开屏广告....")
        val startTime = AdManager.getInstance().getShowTime("ly_start_fullscreen_hotinsert_change")
        Logger.info("XtAbsBaseActivity==》》 ", "开屏页面总展现时间：$startTime")
        // mainRunnable is posted before showAd. It therefore runs after startTime unless
        // adCallback.onComplete removes it first.
        mHandler.postDelayedRunnable(mainRunnable, startTime)
        adHelper?.showAd()
    }

    /**
     * 请求城市区域码，完成后刷新天气数据
     *
     * @param locationCityInfo 城市信息
     */
    private fun requestAreaCode(locationCityInfo: OsLocationCityInfo?) {
        WeatherManager.getInstance().fetchAreaCode(this, locationCityInfo, object : AreaCodeCallback {
            override fun onFinish(isSuccess: Boolean) {
                // The hourly focus is fetched only after a successful area code; realtime weather
                // is refreshed either way.
                if (isSuccess) {
                    requestRealtimeData()
                    requestHourFocus()
                } else {
                    requestRealtimeData()
                }
            }
        })
    }

    private fun requestFestivalsAndYiJi() {
        // A new model is built on every call and kept in the model field.
        val model = LyMasterModel(application).apply { this@LyMasterHotActivity.model = this }
        model.requestCalendarInfo(object : CalendarCallback {
            override fun onResult(calendarInfo: LyCalendarBean?) {
                if (calendarInfo == null) return
                try {
                    val currentDate = Calendar.getInstance()
                    currentDate.timeInMillis = calendarInfo.startTime
                    // Calendar.MONTH is zero-based, hence the +1. Month and day are not
                    // zero-padded, so the fifth day of the third month ends in ".3.5".
                    binding.masterDate.text = "${currentDate[Calendar.YEAR]}" + "." +
                            "${1 + currentDate[Calendar.MONTH]}" + "." +
                            "${currentDate[Calendar.DAY_OF_MONTH]}"

                    binding.masterWeek.text = CalendarUtils.getWeekName(currentDate)
                    // 离放假还有/今天是
                    if (calendarInfo.nextHolidayDay == 0) {
                        binding.masterFestival.text = "今天是"
                        binding.masterDay.visibility = View.GONE
                        binding.masterCount.visibility = View.GONE
                        binding.masterHoliday.visibility = View.VISIBLE
                        binding.masterHoliday.text = calendarInfo.nextHoliday.toString()
                    } else {
                        binding.masterFestival.text =
                            "离" + calendarInfo.nextHoliday + "还有"
                        binding.masterDay.text =
                            calendarInfo.nextHolidayDay.toString()
                        binding.masterCount.visibility = View.VISIBLE
                        binding.masterCount.visibility = View.VISIBLE
                        binding.masterHoliday.visibility = View.GONE
                    }

                    binding.masterLunar.text =
                        "${CalendarUtils.getYearText(Date(calendarInfo.startTime))}年 ${LunarUtils.getLunarDate(
                            calendarInfo.startTime
                        )}"

                    // 宜
                    if (calendarInfo.suitList.isEmpty() || calendarInfo.suitList.size == 0) {
                        binding.masterYiTextview.text = "无"
                    } else {
                        // Items are joined with spaces, stopping at the first item that would make
                        // length plus item length exceed 11. Example with two-character items:
                        // length goes 0→3→6→9. The check 9+2=11 still passes, making 12; then 12+2
                        // fails. Four items fit, and the substring drops the trailing space,
                        // leaving 11 characters.
                        val builderYi = StringBuffer()
                        for (temp in calendarInfo.suitList) {
                            if (builderYi.length + temp.length > 11) {
                                break
                            }
                            builderYi.append(temp).append(" ")
                        }
                        binding.masterYiTextview.text =
                            builderYi.substring(0, builderYi.length - 1)
                    }

                    // 忌
                    if (calendarInfo.avoid.isEmpty() || calendarInfo.avoid.size == 0) {
                        binding.masterJiTextview.text = "无"
                    } else {
                        // Applies the same 11-character rule as the suitable list above.
                        val builderJi = StringBuffer()
                        for (temp in calendarInfo.avoid) {
                            if (builderJi.length + temp.length > 11) {
                                break
                            }
                            builderJi.append(temp).append(" ")
                        }
                        binding.masterJiTextview.text =
                            builderJi.substring(0, builderJi.length - 1)
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception here only leaves the calendar views partly filled.
                    e.printStackTrace()
                }
            }
        })
    }

    private fun requestHourFocus() {
        WeatherManager.getInstance().fetchHourFocus(this, true, object : FocusCallback {
            override fun onSuccess(focusStr: String?) {
                binding.masterFocus.text = focusStr
            }

            // On failure the previous focus text stays in place.
            override fun onFailed() {
            }
        })
    }

    private fun requestRealtimeData() {
        WeatherManager.getInstance().fetchRealtime(this, object : RealtimeCallback {
            override fun onSuccess(realTimeWeatherPojo: RealtimeData) {
                try {
                    // Success shows the weather block in place of the welcome view; onFailed does
                    // the opposite.
                    binding?.masterWeatherClyt?.visibility = View.VISIBLE
                    binding?.masterWelcome?.visibility = View.GONE
                    binding.masterWeatherAddress.text = realTimeWeatherPojo.address
                    binding.masterWeatherSkycon.setImageDrawable(realTimeWeatherPojo.skyconDrawable)
                    binding.masterWeatherDesc.text =
                        realTimeWeatherPojo.weatherText + " " + realTimeWeatherPojo.temperature + "°"
                    // The location marker is shown only when the weather comes from a located
                    // position.
                    if (realTimeWeatherPojo.isLocated) {
                        binding.masterWeatherLocation.visibility = View.VISIBLE
                    } else {
                        binding.masterWeatherLocation.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed() {
                binding?.masterWeatherClyt?.visibility = View.GONE
                binding?.masterWelcome?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * With the countdown shown, the total is the configured seconds (in ms). Without it the total is
     * a fixed 10000 ms. onComplete of the callback moves on to the main activity.
     */
    private fun initTimerAndStart(isShowCountDown: Boolean) {
        // One config value serves as both the total in seconds and the interval argument. Example:
        // 5 gives a 5000 ms total with interval 5 when the countdown is shown, and 10000 ms with
        // interval 5 when it is not.
        val countDownInterval = ConfigHelper.getAssc2().toLong()
        // The old helper is cancelled and released so its callback cannot tick or complete after
        // being replaced.
        mTimerHelper?.cancel()
        mTimerHelper?.release()
        mTimerHelper = CountdownHelper("")
        mTimerHelper?.start(
            if (isShowCountDown) countDownInterval * 1000 else 10000L,
            countDownInterval,
            CountDownCallback(isShowCountDown, this)
        )
    }

    private fun initWeather() {
        val storeUtils = PreferenceStore.Companion

        // dayIndex cycles through 0..29 and advances once for each new calendar day between
        // launches.
        var dayIndex = storeUtils.getInt(PreferenceStore.KEY_DAY_INDEX)
        // Defaulting to the current time makes a first run count as the same day, so the index
        // does not move.
        val requestTime: Long = storeUtils.getLong(
            PreferenceStore.KEY_LAST_TIME,
            System.currentTimeMillis()
        )
        if (!DateTimeUtils.isSameDay(
                requestTime,
                System.currentTimeMillis()
            )
        ) {
            // An increment from 29 is stored as 0.
            dayIndex++
            storeUtils.putInt(
                PreferenceStore.KEY_DAY_INDEX,
                if (dayIndex > 29) 0 else dayIndex
            )
        }
        // The timestamp is always written, so the next launch compares against this one.
        storeUtils.putLong(
            PreferenceStore.KEY_LAST_TIME,
            System.currentTimeMillis()
        )

        binding.masterNextClyt.setOnClickListener {
            Tracker.onClick(it)
            LyStatisticHelper.nextClick(
                "steward_page",
                "下一页"
            )
            // The timer is cancelled first so its onComplete cannot start the main activity a
            // second time.
            mTimerHelper?.cancel()
            startMainActivity()
        }
    }

    override fun initMaster() {
        super.initMaster()

        initWeather()
        // Starts with the fixed 10000 ms total and no countdown text. This keeps the page moving
        // on even if the permission callback never arrives.
        initTimerAndStart(false)
        initNext()
        initPreLoadAd()
        initPermissions()
    }

    override fun initMasterRequest() {
        super.initMasterRequest()
        requestFestivalsAndYiJi()
        requestRealtimeData()
        requestHourFocus()
    }

    override fun pause() {
        // Paired with resume, this brackets the time the page is visible for statistics.
        LyStatistic.onViewPageEnd(
            "page_end_steward_page",
            ""
        )
    }

    override fun resume() {
        LyStatistic.onViewPageStart("page_start_steward_page")
    }

    /**
     * Matches the page name used in the next-click statistic.
     */
    override fun currentPageId(): String? {
        return "steward_page"
    }

    override fun isFlashHot(): Boolean {
        return true
    }

    override fun destroy() {
        // Returns before any cleanup when the binding was never set up, since binding is read
        // below.
        if (!bindingIsInitialized()) {
            return
        }
        binding.masterContainer?.removeAllViews()
        // Clearing all callbacks and messages also drops a pending mainRunnable.
        mHandler?.removeCallbacksAndMessages(null)
        mTimerHelper?.release()
        adHelper?.destroy()
    }

    /**
     * 是否是管家页
     */
    override fun isMaster(): Boolean {
        return true
    }

    /**
     * Left empty for this page.
     */
    override fun startNextMasterActivity() {
    }

    /**
     * Holds the activity directly and reads its binding on every tick.
     */
    class CountDownCallback(
        private val showCountDown: Boolean, private val activity: LyMasterHotActivity
    ) : CountdownHelper.Listener {

        override fun onTick(time: Long) {
            // The countdown number appears only in counting mode. The masterTime clock is updated
            // on every tick in both modes.
            if (showCountDown) {
                activity.binding.masterNextTimer.text =
                    "( $time )"
            }
            activity.binding.masterTime.text =
                CalendarUtils.getFormat("HH:mm:ss").format(
                    Date()
                )
        }

        /**
         * Either timer mode ends by starting the main activity; adPosition is not used.
         */
        override fun onComplete(adPosition: String) {
            Log.w("dkk", "@@@@@@@@@@@@ === 完成")
            activity.startMainActivity()
        }
    }

    override fun isRequestPartConfig(): Boolean {
        return false
    }

}
