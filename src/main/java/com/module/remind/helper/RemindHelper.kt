/*
 * Queues and shows reminder popups for water, air quality, weather warnings and festivals while a
 * host activity is alive. startRemindService subscribes to show and close events, keeps a weak
 * reference to the activity, and starts an endless tick loop that calls timeTick every
 * timerInterval. timeTick checks per-type switches and throttles stored in RemindCache, appends
 * RemindData to pendingRemindList, then calls showPopup. showPopup drops stale entries and
 * launches at most one popup per call. It picks a full-screen activity when the screen is locked
 * and a dialog otherwise, gated by popupAllowed and the last close time.
 */
package com.module.remind.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.utils.registerSubscriber
import com.component.statistic.helper.RemindStatisticHelper
import com.module.remind.request.RemindRequest
import com.module.remind.ui.festival.RemindFestivalDialogActivity
import com.module.remind.ui.festival.RemindFestivalFullActivity
import com.module.remind.ui.warning.RemindWarningDialogActivity
import com.module.remind.ui.warning.RemindWarningFullActivity
import com.module.remind.ui.water.RemindWaterDialogActivity
import com.module.remind.ui.water.RemindWaterFullActivity
import com.service.bean.RemindData
import com.service.bean.RemindType
import com.service.dbcitys.TsDBServerDelegateSub
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.RemindCloseEvent
import com.service.event.RemindShowEvent
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.flow
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppScope
import unnamed.HourFilter
import unnamed.ListUtils
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.PermissionStatusHelper
import unnamed.RemindCache
import unnamed.ScreenStateHelper
import unnamed.ServiceLocator

object RemindHelper {
    /**
     * Forcing the evening water reminder enqueues type 1 on every eligible tick regardless of
     * hour, and also suppresses the 7 o'clock entry.
     */
    var forceEveningRemind = false
    /**
     * When set, warnings are fetched on every tick, bypassing both the switch and
     * warningRemindInterval.
     */
    var forceWarningRemind = false
    /**
     * Bypasses only the 8 o'clock window; the festival switch and festivalRemindInterval still
     * apply.
     */
    var forceFestivalRemind = false
    /**
     * Held weakly so this singleton does not keep the activity alive; timeTick returns early once
     * it is cleared.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * Read by delay on each loop iteration, so a change takes effect from the next tick.
     */
    var timerInterval = 10 * 1000L                     //计时器触发间隔
    var waterRemindInterval = 10 * 60 * 1000L          // 喝水弹窗间隔时间 ── 10分钟
    var warningRemindInterval = 5 * 60 * 1000L         // 预警弹窗间隔时间 ── 5分钟
    var festivalRemindInterval = 10 * 60 * 1000L       // 节日弹窗间隔时间 ── 10分钟
    var popInterval = 5 * 60 * 1000L                   // 关闭后，再次弹的间隔 ── 5分钟
    /**
     * Measured with abs, so an entry also expires if the clock moves backwards by this much.
     */
    var remindCooldown = 2 * 60 * 60 * 1000L          // 待弹数据过期时间 ── 2小时

    // 待弹窗列表
    val pendingRemindList = ArrayList<RemindData>()

    /**
     * Looked up on first use and reused afterwards.
     */
    private val dbServiceLazy = lazy {
        ServiceLocator.instance.getService(TsDBServerDelegateSub::class.java)
    }

    fun getDbService(): TsDBServerDelegateSub? {
        return dbServiceLazy.value
    }

    // 当前城市
    var currentCity: AttentionCityEntity? = RemindCache.getCity()
        private set

    /** 是否允许弹窗 */
    var popupAllowed = true

    /**
     * 取出一条弹窗并执行
     */
    private fun showPopup(activity: Activity) {
        val city = currentCity ?: return

        // 数据库服务
        val dbService = getDbService() ?: return
        // 关注多个城市，判断当前定位和数据库关注城市是否一致
        val cityList = dbService.queryAllAttentionCitys() ?: return
        // Popups are only shown while the current city is still one of the attention cities in the
        // database.
        if (cityList.find { it.areaCode == city.areaCode } == null) return
        val currentTime = System.currentTimeMillis()

        // 先清理过期数据
        pendingRemindList.removeAll { abs(currentTime - it.time) >= remindCooldown }

        // 取出队列中的一条数据
        val remindData = pendingRemindList.firstOrNull()

        // 允许弹窗 && 距上次关闭已超过间隔
        if (popupAllowed && (abs(currentTime - RemindCache.getLastCloseTime()) >= popInterval) && remindData != null) {
            when (remindData.type) {
                RemindType.WATER -> {
                    // The statistic is reported with the lock-screen or desktop tag before the
                    // matching activity is started.
                    if (ScreenStateHelper.isScreenLocked(activity)) {
                        RemindStatisticHelper.remindWeatherChufa("锁屏", PermissionStatusHelper.permissionStatus)
                        RemindWaterFullActivity.start(activity, city, remindData.remindType)
                    } else {
                        RemindStatisticHelper.remindWeatherChufa("桌面", PermissionStatusHelper.permissionStatus)
                        RemindWaterDialogActivity.start(activity, city, remindData.remindType)
                    }
                }

                RemindType.WARNING -> {
                    if (ScreenStateHelper.isScreenLocked(activity)) {
                        RemindStatisticHelper.remindYujingChufa("锁屏", PermissionStatusHelper.permissionStatus)
                        // A null warningData returns from showPopup before launching, so the entry
                        // is not removed at the end and leaves only through the cooldown.
                        RemindWarningFullActivity.launch(activity, city, remindData.warningData ?: return)
                    } else {
                        RemindStatisticHelper.remindYujingChufa("桌面", PermissionStatusHelper.permissionStatus)
                        RemindWarningDialogActivity.start(activity, city, remindData.warningData ?: return)
                    }
                    // 更新缓存的预警数据
                    val cacheList = RemindCache.getLastWarningData()
                    remindData.warningData?.forEach { data ->
                        cacheList?.forEach { if (data.id == it.id) it.hasShow = true }
                    }
                    RemindCache.setLastWarningData(cacheList)
                }

                RemindType.FESTIVAL -> {
                    if (ScreenStateHelper.isScreenLocked(activity)) {
                        RemindStatisticHelper.remindJieriChufa("锁屏", PermissionStatusHelper.permissionStatus)
                        RemindFestivalFullActivity.start(activity, city, remindData.festivalData ?: return)
                    } else {
                        RemindStatisticHelper.remindJieriChufa("桌面", PermissionStatusHelper.permissionStatus)
                        RemindFestivalDialogActivity.start(activity, city, remindData.festivalData ?: return)
                    }
                }
                // Air quality entries reuse the water activities, passing remindData.remindType
                // just as the water branch does.
                RemindType.AIR_QUALITY -> {
                    if (ScreenStateHelper.isScreenLocked(activity)) {
                        RemindStatisticHelper.remindWeatherChufa("锁屏", PermissionStatusHelper.permissionStatus)
                        RemindWaterFullActivity.start(activity, city, remindData.remindType)
                    } else {
                        RemindStatisticHelper.remindWeatherChufa("桌面", PermissionStatusHelper.permissionStatus)
                        RemindWaterDialogActivity.start(activity, city, remindData.remindType)
                    }
                }
                else -> {}
            }
            // Also reached for types matched by the empty else branch, which are dropped without
            // being shown.
            pendingRemindList.remove(remindData)
        }
    }

    /**
     * 开启提醒服务
     */
    fun startRemindService(activity: FragmentActivity?) {
        // A null activity leaves the service unstarted.
        if (activity == null) return

        // Registration is what routes RemindShowEvent and RemindCloseEvent to the handlers below.
        activity.registerSubscriber(this@RemindHelper)

        activityRef = WeakReference(activity)

        // 每隔 timerInterval 发出一次 tick，收到后执行 timeTick
        AppScope.scope.launch {
            // The flow emits once immediately and then after each delay, and never completes, so
            // this collect does not return.
            runBlocking {
                flow<Nothing?> {
                    emit(null)
                    while (true) {
                        delay(timerInterval)
                        emit(null)
                    }
                }.collect {
                    Logger.d("RemindHelper", "startRemindService: 收到了timeTick")

                    // Uploads the four switch states at most once per day, keyed on the stored
                    // last upload time.
                    if (!HourFilter.isSameDay(RemindCache.getLastLoveUpload())) {
                        RemindStatisticHelper.iLove(
                            RemindCache.isRemindSwitchOn(RemindType.WATER),
                            RemindCache.isRemindSwitchOn(RemindType.AIR_QUALITY),
                            RemindCache.isRemindSwitchOn(RemindType.WARNING),
                            RemindCache.isRemindSwitchOn(RemindType.FESTIVAL)
                        )
                        RemindCache.setLastLoveUpload()
                    }

                    timeTick()
                }
            }
        }
    }

    /**
     * 每次 tick 执行
     */
    fun timeTick() {
        // Without a live activity the tick does nothing, but the loop keeps running.
        val activity = activityRef?.get() ?: return
        val city = currentCity ?: return

        // 数据库服务
        val dbService = getDbService() ?: return
        // 关注多个城市，判断当前定位和数据库关注城市是否一致
        val cityList = dbService.queryAllAttentionCitys() ?: return
        if (cityList.find { it.areaCode == city.areaCode } == null) return
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // With the 10-minute water throttle, at most one water entry can be queued per 10-minute
        // window, since a second eligible tick would fall at minute 10 or later.
        val isFirstTenMinutes = calendar.get(Calendar.MINUTE) in 0..9

        // 喝水提醒（preferences） || 空气质量提醒（preferences）&&到达弹窗时间间隔
        if ((RemindCache.isRemindSwitchOn(RemindType.WATER) || RemindCache.isRemindSwitchOn(RemindType.AIR_QUALITY))
            && (abs(currentTime - RemindCache.getLastExecuteTime(RemindType.WATER)) >= waterRemindInterval)
        ) {
            // Type 0 is queued for 7:00–7:09 and type 1 for 18:00–18:09; the execute time below is
            // updated even when neither window matches.
            if (hour == 7 && isFirstTenMinutes && !forceEveningRemind)
                pendingRemindList.add(RemindData(RemindType.WATER, currentTime, 0))
            else if ((hour == 18 && isFirstTenMinutes) || forceEveningRemind)
                pendingRemindList.add(RemindData(RemindType.WATER, currentTime, 1))
            RemindCache.setLastExecuteTime(RemindType.WATER, currentTime)
        }

        // 预警提醒（preferences）&&到达弹窗时间间隔
        if ((RemindCache.isRemindSwitchOn(RemindType.WARNING)
                    && (abs(currentTime - RemindCache.getLastExecuteTime(RemindType.WARNING)) >= warningRemindInterval)) || forceWarningRemind
        ) {
            // The request is asynchronous; the execute time is recorded right away, so the next
            // fetch waits a full interval whatever the outcome.
            RemindRequest.getWeatherData(city, "alert") { data ->
                val newData = data?.alert
                // A null or empty result leaves the cached warnings untouched.
                if (!newData.isNullOrEmpty()) {
                    // Drops cached items absent from the new list, copies hasShow onto new items
                    // by id, stores the new list as the cache, then removes items already shown or
                    // already queued.
                    val cacheList = RemindCache.getLastWarningData()
                    // 过滤缓存
                    cacheList?.removeAll { item -> newData.none { it.id == item.id } }
                    // 标注缓存
                    newData.forEach { data -> cacheList?.find { it.id == data.id }?.let { item -> data.hasShow = item.hasShow } }
                    // 更新缓存
                    RemindCache.setLastWarningData(newData)
                    // 过滤已显示
                    newData.removeAll { data -> data.hasShow || pendingRemindList.any { it.warningData?.any { it.id == data.id } ?: false } }
                    // 每3条聚合一次
                    ListUtils.split(newData, 3).forEach {
                        // Each group from the split becomes its own queue entry, all stamped with
                        // this tick's time.
                        pendingRemindList.add(RemindData(RemindType.WARNING, currentTime, warningData = ArrayList(it)))
                    }

                    // 天气预警弹一条
                    showPopup(activity)
                }
            }
            RemindCache.setLastExecuteTime(RemindType.WARNING, currentTime)
        }

        // 节日提醒（preferences）&&到达弹窗时间间隔
        if (RemindCache.isRemindSwitchOn(RemindType.FESTIVAL) && (abs(currentTime - RemindCache.getLastExecuteTime(RemindType.FESTIVAL)) >= festivalRemindInterval)) {
            // The fetched festival may arrive after this tick's showPopup, in which case it is
            // shown on a later tick.
            if ((hour == 8 && isFirstTenMinutes) || forceFestivalRemind) {
                RemindRequest.getFestivalData { data ->
                    data?.let {
                        pendingRemindList.add(RemindData(RemindType.FESTIVAL, currentTime, festivalData = data))
                    }
                }
            }
            // Recorded even outside the 8 o'clock window, which spaces later checks by
            // festivalRemindInterval.
            RemindCache.setLastExecuteTime(RemindType.FESTIVAL, currentTime)
        }

        // 执行弹窗
        showPopup(activity)
    }

    /**
     * 当城市切换时
     */
    fun setCurrentCity(remindCity: AttentionCityEntity?) {
        // 与当前城市不同
        if (remindCity?.areaCode != currentCity?.areaCode) {
            // Queued entries and cached warnings belong to the old city, so both are discarded;
            // null to null counts as unchanged.
            RemindCache.setLastWarningData(null)
            pendingRemindList.clear()
        }
        currentCity = remindCity
        // Persisting keeps the city across restarts, since currentCity is reloaded from the cache.
        RemindCache.setCity(remindCity)
    }

    /**
     * 是否显示提醒模块，不显示时上报原因
     **/
    fun shouldShowAiRemind(): Boolean {
        // 记录 3天提示
        val mmkv = MmkvStore.default
        // Zero means no time has been recorded, which makes hasClick false below.
        val lastClickTime = mmkv.getLong("item_remind_show_time", 0L)
        val isManualClick = mmkv.getBoolean("manual_click_item_remind", false)
        val isItemRemindClick = mmkv.getBoolean("item_remind_click", false)

        // hasClick is true only when a recorded time lies within 3 days of now according to
        // HourFilter.
        val hasClick = if (lastClickTime != 0L) HourFilter.isWithinDays(System.currentTimeMillis(), lastClickTime, 3) else false
        if (hasClick && !isManualClick && !isItemRemindClick) {
            RemindStatisticHelper.aiRemindModeShow("否", "3天内都没点击")

        } else if (hasClick && !isManualClick) {
            RemindStatisticHelper.aiRemindModeShow("否", "3天内未点击tab")

        } else if (hasClick && !isItemRemindClick) {
            RemindStatisticHelper.aiRemindModeShow("否", "3天内未点击模块")
        }

        // True only when hasClick is false and at least one flag is unset; a false result from
        // both flags being set reports no reason above.
        return !hasClick && (!isManualClick || !isItemRemindClick)
    }

    fun onCityRemoved(removeCity: AttentionCityEntity) {
        // Falls back to the first remaining attention city, or null when there is none or no
        // database service, and setCurrentCity then clears the queue.
        if (removeCity.areaCode == currentCity?.areaCode) {
            val db = getDbService()
            val cityList = db?.queryAllAttentionCitys()
            val firstItem = cityList?.firstOrNull()
            setCurrentCity(firstItem)
        }
    }

    /** 弹窗关闭，恢复弹窗并记录关闭时间 */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRemindCloseEvent(event: RemindCloseEvent) {
        // The recorded close time is what popInterval is measured from in showPopup.
        popupAllowed = true
        RemindCache.setLastCloseTime()
    }

    /** 弹窗显示中，暂停弹窗 */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onRemindShowEvent(event: RemindShowEvent) {
        // Blocks showPopup until the matching close event arrives.
        popupAllowed = false
    }
}
