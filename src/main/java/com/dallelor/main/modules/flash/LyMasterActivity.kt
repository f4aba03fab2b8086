/*
 * Startup "steward" page that shows the date, an optional almanac panel, weather and an hour focus
 * line, and then hands off to the main screen. The base class calls initMaster, initMasterRequest
 * and loadAd. A CountdownHelper driving MasterTimerListener, the next-button click and the ad
 * callback each lead to startMainActivity or startMainActivityByAd. The location permission result
 * restarts the countdown in its visible form and triggers area-code lookup, which in turn
 * refetches the weather. Views live in the shared binding, and mHandler carries the delayed
 * main-page fallback that the ad callback cancels.
 */
package com.dallelor.main.modules.flash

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
import unnamed.Logger
import unnamed.LunarUtils
import unnamed.PreferenceStore
import unnamed.RealtimeCallback
import unnamed.RealtimeData
import unnamed.StewardPermissionHelper
import unnamed.WeatherManager
import unnamed.ZyyAdLoader
import unnamed.launch

@Route(path = "/main/MasterActivity")
class LyMasterActivity : LyAbsBaseActivity<LyActivityMasterBinding>() {
    private var model: LyMasterModel? = null
    val mTime = 5000

    var adHelper: FullAdController? = null
    private var adCallback: LaunchCallback? = null
    private var mTimerHelper: CountdownHelper? = null
    var loadZyyAdPojo: ZyyAdLoader.AdPojo? = null
    /**
     * Returns early when the binding was never inflated, because every step below touches views or
     * objects created after inflation.
     */
    override fun destroy() {
        if (!bindingIsInitialized()) {
            return
        }

        binding.masterContainer?.removeAllViews()

        // Passing null clears every pending runnable on the handler, including the mainRunnable
        // posted by loadRichAd.
        mHandler.removeCallbacksAndMessages(null)
        mTimerHelper?.release()
        adHelper?.dismissDialog()
    }

    /**
     * Start counting down
     */
    private fun initTimerAndStart(showCountDown: Boolean) {
        // assc2 is read as a number of seconds; the visible countdown below runs for assc2 * 1000
        // ms, so an assc2 of 5 gives 5000 ms.
        val assc2 = ConfigHelper.getAssc2().toLong() // 倒计时
        // This method runs twice in initMaster's flow (hidden, then visible after the permission
        // result), so the previous timer must be cancelled and released before it is replaced.
        mTimerHelper?.cancel()
        mTimerHelper?.release()
        mTimerHelper = CountdownHelper("")
        // A hidden countdown always runs for a fixed 10 s, whatever assc2 is.
        mTimerHelper?.start(
            if (showCountDown) assc2 * 1000 else 10 * 1000L,
            assc2,
            MasterTimerListener(showCountDown, this)
        )
    }

    private fun initNext() {
        binding.masterNextImg1.clearAnimation()

        // The scale animation restarts forever so the next button keeps pulsing until it is
        // cleared or the activity goes away.
        val mScaleAnimation =
            AnimationUtils.loadAnimation(this, R.anim.ly_master_button)
        mScaleAnimation.duration = 500L
        mScaleAnimation.interpolator = AccelerateDecelerateInterpolator()
        mScaleAnimation.repeatMode = Animation.RESTART
        mScaleAnimation.repeatCount = Animation.INFINITE
        binding.masterNextImg1.startAnimation(mScaleAnimation)
    }

    private fun initPermissions() {
        // The countdown starts whether or not location was granted; only the area-code lookup
        // depends on the grant.
        StewardPermissionHelper.requestLocation(this) { hasLocation, cityInfo ->
            Logger.printer.info("XtAbsBaseActivity==》》 ", "next:hasLocation=$hasLocation")
            if (hasLocation) {
                requestAreaCode(cityInfo)
            }
            initTimerAndStart(true)
        }
    }

    private fun initPreLoadAd() {
        adCallback = object : LaunchCallback {
            // Removes both the mainRunnable fallback and the ad-close runnable so neither can fire
            // a second navigation after the ad has finished.
            override fun onComplete(goToMain: Boolean) {
                mHandler.removeCallbacks(mainRunnable)
                LyMainApp.removeFromMain(mAdCloseRunnable)
                if (goToMain) {
                    canJump = true
                    startMainActivityByAd()
                }
            }

            override fun onFinish() {}
        }

        adHelper = FullAdController(this, "ly_start_fullscreen_coldinsert_change", adCallback)
        // Preloads unless the "cold_3.0" slot is enabled and isAstenZero is true, which is the
        // case where loadAd may jump straight to the main page.
        if (!AdManager.getInstance().isEnabled("ly_start_fullscreen_activity_cold_3.0") || !ConfigHelper.isAstenZero()) {
            adHelper?.preloadAd()
        }
    }

    private fun initWeather() {
        // Keeps a day counter in preferences: on the first launch of a new day it adds one, so a
        // stored 28 becomes 29, and a stored 29 becomes 30, which wraps to 0.
        val sp = PreferenceStore.holder
        val load1dayLocation =
            sp.getLong(PreferenceStore.keyLastTime, System.currentTimeMillis())
        if (!DateTimeUtils.isSameDay(load1dayLocation, System.currentTimeMillis())) {
            // 是新的一天，计数加一
            val count: Int = sp.getInt(PreferenceStore.keyCount) + 1
            sp.putInt(PreferenceStore.keyCount, if (count > 29) 0 else count) // 超过 29 则归零
        }
        // The timestamp is rewritten on every launch, so the comparison above is always against
        // the previous launch.
        sp.putLong(PreferenceStore.keyLastTime, System.currentTimeMillis())
        binding.masterNextClyt.setOnClickListener {
            Tracker.onClick(it)
            LyStatisticHelper.nextClick("steward_page","下一页")
            // Stops the countdown so MasterTimerListener.onComplete cannot fire a second
            // startMainActivity after this click.
            if (mTimerHelper != null) {
                mTimerHelper?.cancel()
            }
            startMainActivity()
        }
    }

    private fun loadRichAd() {
        Logger.printer.debug("XtAbsBaseActivity==》》 ", "请求开屏广告....")

        val delay = AdManager.getInstance().getDelay("ly_start_fullscreen_coldinsert_change")
        Logger.printer.verbose("XtAbsBaseActivity==》》 ", "开屏页面总展现时间：$delay")
        // Schedules mainRunnable as a fallback after the configured delay; adCallback.onComplete
        // removes it if the ad ends first.
        mHandler.postDelayed(mainRunnable, delay)
        adHelper?.displayAd()
    }

    private fun requestAreaCode(cityInfo: OsLocationCityInfo?) {
        WeatherManager.getInstance().fetchAreaCode(this, cityInfo, object : AreaCodeCallback{
            override fun onFinish(success: Boolean) {
                // Hour focus is fetched only when an area code was obtained; realtime weather is
                // requested either way.
                if (success) {
                    requestRealtimeData() // 获取实时天气数据
                    requestHourFocus()
                } else {
                    requestRealtimeData() // 获取实时天气数据
                }
            }
        })
    }

    private fun requestFestivalsAndYiJi() {
        // Creates a fresh model on each call; the result arrives asynchronously through the
        // callback below.
        model = LyMasterModel(application)
        model!!.requestCalendarInfo(object : CalendarCallback{
            override fun onResult(calendarInfo: LyCalendarBean?) {
                if (calendarInfo == null) {
                    return
                }
                try {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = calendarInfo.startTime
                    // Calendar.MONTH is zero-based, hence the + 1; the text has the form
                    // year.month.day with no zero padding.
                    binding.masterDate.text =
                        "${calendar[Calendar.YEAR]}." + (calendar[Calendar.MONTH] + 1) + "." + calendar[Calendar.DAY_OF_MONTH]
                    binding.masterWeek.text = CalendarUtils.getWeekName(calendar)
                    // A distance of 0 days means the holiday is today, so "today is <holiday>" is
                    // shown instead of a day count.
                    if (calendarInfo.nextHolidayDay == 0) {
                        binding.masterFestival.text = "今天是"
                        binding.masterDay.visibility = View.GONE
                        binding.masterCount.visibility = View.GONE
                        binding.masterHoliday.visibility = View.VISIBLE
                        binding.masterHoliday.text = calendarInfo.nextHoliday.toString()
                    } else {
                        binding.masterFestival.text =
                            "离" + calendarInfo.nextHoliday + "还有"
                        binding.masterDay.text = calendarInfo.nextHolidayDay.toString()
                        binding.masterCount.visibility = View.VISIBLE
                        binding.masterCount.visibility = View.VISIBLE
                        binding.masterHoliday.visibility = View.GONE
                    }
                    binding.masterLunar
                        .text = CalendarUtils.getYearText(Date(calendarInfo.startTime)) + "年 " +
                            LunarUtils.getLunarDate(calendarInfo.startTime)

                    if (calendarInfo.suitList.isEmpty() || calendarInfo.suitList.size == 0) {
                        binding.masterYiTextview.text = "无"
                    } else {
                        // Joins items with spaces and stops at the first one that would push the
                        // text past 11 characters. For example, two 2-character items give "AA "
                        // (3), then 3 + 2 = 5, which fits, so the text becomes "AA BB ". The
                        // substring then drops the trailing space.
                        val sb = StringBuffer()
                        for (s in calendarInfo.suitList) {
                            if (sb.length + s.length > 11) {
                                break
                            }
                            sb.append(s)
                            sb.append(" ")
                        }
                        binding.masterYiTextview.text =
                            sb.substring(0, sb.length - 1)
                    }
                    if (calendarInfo.avoid.isEmpty() || calendarInfo.avoid.size == 0) {
                        binding.masterJiTextview.text = "无"
                    } else {
                        val sb = StringBuffer()
                        for (s in calendarInfo.avoid) {
                            if (sb.length + s.length > 11) {
                                break
                            }
                            sb.append(s)
                            sb.append(" ")
                        }
                        binding.masterJiTextview.text =
                            sb.substring(0, sb.length - 1)
                    }
                } catch (e: Exception) {
                    // Any failure while filling views is printed, and the panel is left as far as
                    // it got.
                    e.printStackTrace()
                }
            }
        })
    }

    private fun requestHourFocus() {
        WeatherManager.getInstance().fetchHourFocus(this, true, object : FocusCallback{
            override fun onSuccess(focus: String?) {
                binding.masterFocus.text = focus
            }

            override fun onFailed() {}
        })
    }

    private fun requestRealtimeData() {
        WeatherManager.getInstance().fetchRealtime(this, object : RealtimeCallback{
            override fun onSuccess(model: RealtimeData) {
                // Success shows the weather block and hides the welcome image; onFailed does the
                // reverse, so exactly one of the two is visible after a fetch.
                try {
                    // 显示天气
                    if (binding?.masterWeatherClyt != null) {
                        binding?.masterWeatherClyt?.visibility = View.VISIBLE
                    }
                    if (binding?.masterWelcome != null) {
                        binding?.masterWelcome?.visibility = View.GONE
                    }
                    binding.masterWeatherAddress.text = model.address
                    binding.masterWeatherSkycon.setImageDrawable(model.skyconDrawable)
                    binding.masterWeatherDesc.text = model.weatherText + " " + model.temperature + "°"
                    // The location marker appears only when the weather is for a located position.
                    if (model.isLocated) {
                        binding.masterWeatherLocation.visibility = View.VISIBLE
                    } else {
                        binding.masterWeatherLocation.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed() {
                // 显示欢迎图
                if (binding?.masterWeatherClyt != null) {
                    binding?.masterWeatherClyt?.visibility = View.GONE
                }
                if (binding?.masterWelcome != null) {
                    binding?.masterWelcome?.visibility = View.VISIBLE
                }
            }
        })
    }
    /**
     * Order matters: the hidden 10 s timer starts before the permission request, so the page can
     * still advance if the permission callback is slow.
     */
    override fun initMaster() {
        super.initMaster()
        initWeather()
        initTimerAndStart(false)
        initNext()
        initPreLoadAd()
        initPermissions()
    }

    override fun initMasterRequest() {
        super.initMasterRequest()
        // With the isAosyjEnabled flag on, the date fields come from the fetched calendar info;
        // otherwise they are filled here from the device clock and the almanac panel is hidden.
        if (ConfigHelper.isAosyjEnabled()) {
            binding.masterYijiClyt.visibility = View.VISIBLE
            requestFestivalsAndYiJi()
        } else {
            val calendar = Calendar.getInstance()
            binding.masterDate
                .text = "${calendar[Calendar.YEAR]}." + (calendar[Calendar.MONTH] +
                        1) + "." + calendar[Calendar.DAY_OF_MONTH]
            binding.masterWeek
                .text = CalendarUtils.getWeekName(calendar)
            binding.masterYijiClyt.visibility = View.GONE
        }
        // requestAreaCode calls these again after location resolves, so these fetches can run
        // twice.
        requestRealtimeData() // 获取实时天气数据
        requestHourFocus()
    }

    override fun isMaster(): Boolean {
        return true
    }

    override fun isFlashHot(): Boolean {
        return false
    }

    override fun startNextMasterActivity() {
    }

    override fun loadAd() {
        // Ad loading runs in a coroutine, so the lifecycle is checked after the suspend call in
        // case the page was destroyed meanwhile.
        AppScope.scope.launch(CoroutineDispatchers.getScope()) {
            val pojo =
                ZyyAdLoader.loadAdPojo(this@LyMasterActivity, "ly_start_fullscreen_activity_cold_3.0")
            loadZyyAdPojo = pojo
            if (this@LyMasterActivity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@launch
            }
            // An available pojo combined with isAstenZero skips the rich ad and the fallback timer
            // entirely.
            if (pojo.isAvailable() && ConfigHelper.isAstenZero()) {
                startMainActivityByAd()
                return@launch
            }

            // 页面暂停时关闭广告弹窗
            if (!AdManager.getInstance().isEnabled("ly_start_fullscreen_coldinsert_change")) {
                // The observer is added only when the coldinsert slot is disabled, and it
                // dismisses the pojo's dialog whenever the page pauses.
                this@LyMasterActivity.lifecycle.addObserver(object :LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun onPause() {
                        pojo.dialog?.dismiss()
                    }
                })
            }
            loadRichAd()
        }
    }
    /**
     * pause and resume bracket the page-view statistics for "steward_page", matching
     * currentPageId.
     */
    override fun pause() {
        LyStatistic.onViewPageEnd("page_end_steward_page","")
    }

    override fun resume() {
        LyStatistic.onViewPageStart("page_start_steward_page")
    }

    override fun currentPageId(): String? {
        return "steward_page"
    }

    override fun isRequestPartConfig(): Boolean {
        return false
    }
}
