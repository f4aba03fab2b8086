/*
 * Binds a home-screen card that shows today's and tomorrow's summaries above a horizontal list of
 * the coming hours. Its buttons either open the day detail screen or first play an ad through
 * Hour24AdHelper. bindData checks the bean, then builds the adapter, button, day cells, hour list
 * and listeners in that order. initRecyclerView has to run before initHours, because initHours
 * only hands data to an adapter that already exists. Until an ad has been watched, the adapter
 * holds partList (at most five hours); allList replaces it when the ad closes, or when it fails
 * during a scroll request. The scroll listener, the click listeners and the ad callbacks share
 * firstPosition, lastPosition, isNeedScrollRight and isUnmock.
 */
package com.dallelor.weather.main.holder.item

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.entity.event.TsHotStartEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyRedPacketStatisticHelper
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.databinding.LyLayoutItemHome24Binding
import com.dallelor.weather.main.adapter.OsHome24HourAdapter
import com.dallelor.weather.main.bean.LyHourBean
import com.dallelor.weather.main.bean.item.LyHours72ItemBean
import com.dallelor.weather.main.event.LyHour24VideoFinishEvent
import com.dallelor.weather.main.event.LyShow24HourEvent

import java.util.ArrayList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.AdListener
import unnamed.CachedAppSettings
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.DayDetailNavigator
import unnamed.DayTypes
import unnamed.HolderCallback
import unnamed.Hour24AdHelper
import unnamed.Hour24ItemCallback
import unnamed.ConfigHelper
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.SkyconConverter
import unnamed.TimeUtils

/**
 * The holder is itself the lifecycle observer and EventBus subscriber, so the fragment it is given
 * decides when it stops receiving events, not the recycling of the holder.
 */
class LyHome24HourHolder(
    binding: LyLayoutItemHome24Binding,
    val fragment: Fragment,
    callback: HolderCallback
) : TsCommItemHolder<LyHours72ItemBean>(binding.root, fragment), LifecycleObserver {
    private val itemBinding: LyLayoutItemHome24Binding
    /**
     * When true, the "more" button opens the detail screen directly. initButton sets it from
     * Hour24AdHelper.needShowAd(), and onVideoFinish sets it to true.
     */
    var isUnmock: Boolean = false

    private val mFragmentCallback: HolderCallback

    /**
     * Replaced on every bindData by initRecyclerView. It is null before the first bind, which is
     * why initHours and the ad callbacks check it.
     */
    private var adapter: OsHome24HourAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var isColdOrHot: Boolean = true

    /**
     * firstPosition and lastPosition are refreshed only in onScrolled, so both stay 0 until the
     * list first scrolls. A right-arrow tap before any scroll therefore targets position 3.
     */
    var firstPosition: Int = 0
    var lastPosition: Int = 0

    /**
     * Up to five hours that follow the "现在" entry; shown while the list is still locked.
     */
    var partList: MutableList<LyHourBean?>? = null
    /**
     * Every remaining hour after the "现在" entry. It is a subList view, so it shares its LyHourBean
     * objects with partList.
     */
    var allList: MutableList<LyHourBean?>? = null
    /**
     * Decides what happens after the ad in toLoadAd. True scrolls three items past lastPosition,
     * false opens the detail screen. The "more" button clears it, while the right arrow and a drag
     * set it.
     */
    private var isNeedScrollRight = false
    /**
     * Kept so that a rebind can remove the previous listener before adding a new one, instead of
     * stacking listeners on the same RecyclerView.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Index in allList of the first hour dated tomorrow, or -1. When it is -1, firstPosition < -3
     * never holds, so the header always gets ly_icon_home_hour_top1.
     */
    var indexOfTomorrowFirstHour: Int = -1

    /**
     * Registering here lets onTsHotStartEvent and onVideoFinish receive events. Observing the
     * fragment lets onFragmentDestroy undo the registration.
     */
    init {
        itemBinding = binding
        this.mFragmentCallback = callback
        // 在构造函数中注册 EventBus
        EventBus.getDefault().register(this)
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onFragmentDestroy() {
        // Runs on the fragment's ON_DESTROY, so the holder stays registered for as long as the
        // fragment lives, even after the view is recycled.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns early, leaving whatever an earlier bind drew, when the bean, day2List or hour72Data
     * is null or empty.
     */
    override fun bindData(bean: LyHours72ItemBean?, payloads: List<Any?>?) {
        super.bindData(bean, payloads)
        if (null == bean || bean.day2List == null || bean.day2List.isEmpty() || bean.hour72Data == null || bean.hour72Data.isEmpty()) {
            return
        }

        // Both containers get height (screenWidth - 29dp in px) * 98 / 346 in integer math. For
        // example, width 1080 and 87 px for the dp value gives 993 * 98 / 346 = 281.
        val layoutParams = itemBinding.home24hourAdContainer.getLayoutParams()
        layoutParams.height =
            (ScreenUtils.getScreenWidth(this.mContext) - ScreenUtils.dpToPx(this.mContext, 29f)) * 98 / 346
        val layoutParams1 = itemBinding.homeRedPacket.getLayoutParams()
        layoutParams1.height =
            (ScreenUtils.getScreenWidth(this.mContext) - ScreenUtils.dpToPx(this.mContext, 29f)) * 98 / 346

        // With the flag on, the red-packet view stays and its display is recorded. Otherwise the
        // red packet is hidden and the banner request in loadYyw fills home24hourAdContainer.
        if (ConfigHelper.isAohheEnabled()) {
            fragment.lifecycle.addObserver(this)
            LyRedPacketStatisticHelper.redPacketIconShow("中间今明天气上方")
        } else {
            itemBinding.homeRedPacket.visibility = View.GONE
            loadYyw()
        }
        // The order matters: initRecyclerView creates the adapter that initHours fills, and
        // initButton sets isUnmock before initListener's handlers read it.
        initRecyclerView()
        initButton()
        initTwoDays(bean)
        initHours(bean)
        initListener()
    }

    /**
     * Walks hour72Data from the start and wraps each hour dated today or tomorrow, stopping at the
     * first hour that is neither. For example, today 22:00 and 23:00, then tomorrow 00:00–23:00,
     * then the next day gives 26 entries. If the first entry is not today or tomorrow, the list is
     * empty. The result is never null despite its type.
     */
    private fun getTwoDayHourData(bean: LyHours72ItemBean): MutableList<LyHourBean?>? {
        val hourList: MutableList<LyHourBean?>? = ArrayList<LyHourBean?>()
        for (entity in bean.hour72Data) {
            val date = DateHelper.parseDate(entity.date)
            if (TimeUtils.isToday(date) || TimeUtils.isTomorrow(date)) {
                val ltHourBean = LyHourBean()
                ltHourBean.setHoursEntity(entity)
                hourList!!.add(ltHourBean)
            } else {
                break
            }
        }
        return hourList
    }

    private fun gotoDetail24Hour() {
        DayDetailNavigator.openDetail(
            this.context,
            CachedAppSettings.getInstance().cachedAreaCode,
            CachedAppSettings.getInstance().cachedCityName,
            DayTypes.today()
        )
    }

    private fun initButton() {
        isUnmock = Hour24AdHelper.needShowAd()
        setButtonView(isUnmock)
    }

    private fun initHours(bean: LyHours72ItemBean) {
        try {
            val allList: MutableList<LyHourBean?>? = getTwoDayHourData(bean)
            // With no hours for the two days, the hour strip is hidden and bottomLayout is shown
            // in its place.
            if (allList!!.isEmpty()) {
                this.itemBinding.hoursLayout.visibility = View.GONE
                this.itemBinding.bottomLayout.visibility = View.VISIBLE
                return
            }

            this.itemBinding.hoursLayout.visibility = View.VISIBLE
            this.itemBinding.bottomLayout.visibility = View.GONE
            // Marks the first entry whose time is "现在" as selected and remembers its index. Only
            // that first match is used.
            var firstIndex = -1
            for (i in allList.indices) {
                val showHourEntity = allList[i]
                if ("现在" == showHourEntity!!.getHoursEntity().time) {
                    showHourEntity.setSelect(true)
                    firstIndex = i
                    break
                }
            }

            // If no "现在" entry exists, firstIndex becomes 0. The lists then start at index 1, so
            // the first hour is dropped just as the "现在" entry would be.
            if (firstIndex >= allList.size || firstIndex < 0) {
                firstIndex = 0
            }
            // For example, with 30 hours and firstIndex 2, partList covers indices 3–7 (five
            // items). With 5 hours it covers only 3–4.
            if (firstIndex + 6 <= allList.size) {
                this.partList = allList.subList(firstIndex + 1, firstIndex + 6)
            } else {
                this.partList = allList.subList(firstIndex + 1, allList.size)
            }

            this.allList = allList.subList(firstIndex + 1, allList.size)

            // needShowAd() being true shows the full list, the same condition that makes isUnmock
            // true in initButton.
            if (Hour24AdHelper.needShowAd()){
                if (adapter != null) {
                    adapter!!.setData(this.allList!!)
                }
            }else {
                if (adapter != null) {
                    adapter!!.setData(this.partList!!)
                }
            }

            if (this.allList == null || this.allList!!.isEmpty()) {
                return
            }

            // Stops at the first hour dated tomorrow. If none is found, indexOfTomorrowFirstHour
            // keeps the value from an earlier bind.
            for (i in this.allList!!.indices) {
                val activeDate = DateHelper.parseDate(this.allList!!.get(i)!!.getHoursEntity().date)
                if (TimeUtils.isTomorrow(activeDate)) {
                    this.indexOfTomorrowFirstHour = i
                    return
                }
            }
        } catch (e: Exception) {
            // An exception only prints its trace, leaving the visibility and adapter data set
            // before it.
            e.printStackTrace()
        }
    }

    private fun initListener() {
        //更多24小时
        this.itemBinding.homeHourMoreLayout.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            // Unlocked, it goes straight to the detail screen. Locked, it clears isNeedScrollRight
            // so the ad outcome in toLoadAd opens the detail screen instead of scrolling.
            if (isUnmock) {
                LyStatisticHelper.hour24Click("home_page", "解锁后-更多预报", "1")
                gotoDetail24Hour()
            } else {
                LyStatisticHelper.hour24Click("home_page", "解锁前-更多预报", "1")
                isNeedScrollRight = false
                toLoadAd()
            }
        }

        //语音播报
        this.itemBinding.homeHourVoiceLayout.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            if (this.mFragmentCallback != null) {
                // Hands the cached area code and the hour module name to the fragment's callback,
                // which decides what the voice broadcast does.
                this.mFragmentCallback.onModuleClick(CachedAppSettings.getInstance().cachedAreaCode, "小时模块")
            }
            LyStatisticHelper.hour24Click("home_page", "小时语音播报", "1")
        }

        this.itemBinding.homeHourGotoLeft.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            // The left arrow is only visible when firstPosition >= 3 (see onScrolled), so the
            // target is never negative.
            this.itemBinding.homeHourRecyclerview.smoothScrollToPosition(firstPosition - 3)
        }
        this.itemBinding.homeHourGotoRight.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            // While locked, the right arrow plays an ad and flags a scroll for afterwards. Once
            // unlocked, it moves three items beyond the last visible one.
            if (!Hour24AdHelper.needShowAd()) {
                toLoadAd()
                isNeedScrollRight = true
            } else {
                this.itemBinding.homeHourRecyclerview.smoothScrollToPosition(lastPosition + 3)
            }
        }

        //今天
        this.itemBinding.homeHourTodayLayout.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            // The today and tomorrow cells open the detail screen for their day directly, without
            // the ad gate.
            DayDetailNavigator.openDetail(
                this.context,
                CachedAppSettings.getInstance().cachedAreaCode,
                CachedAppSettings.getInstance().cachedCityName,
                DayTypes.today()
            )
            LyStatisticHelper.homeClick("", "today")
        }

        //明天
        this.itemBinding.homeHourTomorrowLayout.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            DayDetailNavigator.openDetail(
                this.context,
                CachedAppSettings.getInstance().cachedAreaCode,
                CachedAppSettings.getInstance().cachedCityName,
                DayTypes.tomorrow()
            )
            LyStatisticHelper.homeClick("", "tomorrow")
        }
    }

    private fun initRecyclerView() {
        // A new adapter is built on every bind, tied to the holder's lifecycle.
        this.adapter = OsHome24HourAdapter(this.getLifecycle())

        adapter!!.setCallback(object : Hour24ItemCallback {
            // Keeps a single selection: the item at position is selected and every other
            // LyHourBean is cleared. Items of other types are left alone, and the whole list is
            // then redrawn.
            override fun onItemSelected(position: Int) {
                val data: MutableList<TsCommItemBean?> = adapter!!.getData()
                for (i in data.indices) {
                    val showHourEntity = data.get(i)

                    if (i == position) {
                        if (showHourEntity is LyHourBean) {
                            showHourEntity.setSelect(true)
                        }
                    } else {
                        if (showHourEntity is LyHourBean) {
                            showHourEntity.setSelect(false)
                        }
                    }
                }

                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

        linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager!!.setOrientation(LinearLayoutManager.HORIZONTAL)

        this.itemBinding.homeHourRecyclerview.setAdapter(adapter)
        this.itemBinding.homeHourRecyclerview.setLayoutManager(linearLayoutManager)

        // Removes the listener from an earlier bind so scroll events are not handled twice.
        scrollListener?.let { this.itemBinding.homeHourRecyclerview.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag on the locked list triggers the ad, throttled by ClickGuard, and
                // asks for a scroll once it ends.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!Hour24AdHelper.needShowAd()) {
                        if (ClickGuard.isFastClick()) {
                            return
                        }
                        toLoadAd()
                        isNeedScrollRight = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (linearLayoutManager == null) {
                    return
                }
                // For example, with first 4, last 8 and 20 hours, the left arrow shows (4 >= 3)
                // and the right arrow shows (8 + 3 = 11 < 20). At last 17 the right arrow hides
                // (20 is not < 20).
                firstPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
                lastPosition = linearLayoutManager!!.findLastVisibleItemPosition()

                val visibility = if (firstPosition < 3) View.GONE else View.VISIBLE
                itemBinding.homeHourGotoLeft.visibility = visibility

                if (allList != null) {
                    val visibility1 = if (lastPosition + 3 < allList!!.size) View.VISIBLE else View.GONE
                    itemBinding.homeHourGotoRight.visibility = visibility1
                }

                // The header background switches once the visible range gets within two items of
                // tomorrow's first hour.
                if (firstPosition < indexOfTomorrowFirstHour - 2) {
                    itemBinding.homeHourTwoTop.setBackgroundResource(R.mipmap.ly_icon_home_hour_top)
                } else {
                    itemBinding.homeHourTwoTop.setBackgroundResource(R.mipmap.ly_icon_home_hour_top1)
                }
            }
        }
        scrollListener = listener
        this.itemBinding.homeHourRecyclerview.addOnScrollListener(listener)

        Hour24AdHelper.needShowAd()
    }

    private fun initTwoDays(bean: LyHours72ItemBean) {
        try {
            // Needs at least two days: index 0 fills the today cell and index 1 the tomorrow cell.
            // A null entry leaves its cell as it was.
            if (bean.day2List.size < 2) {
                return
            }

            val todayEntity: D45WeatherX? = bean.day2List.get(0)
            if (todayEntity != null) {
                itemBinding.homeHourTodayTemp.setText(todayEntity.getTempScopeValue())
                // If getSkycon() is null, the day and night values passed to SkyconConverter are
                // null.
                itemBinding.homeHourTodayDayDesc
                    .setText(SkyconConverter.getDescription(todayEntity.getSkycon()?.day))
                itemBinding.homeHourTodayNightDesc
                    .setText(SkyconConverter.getDescription(todayEntity.getSkycon()?.night))
                itemBinding.homeHourTodayDayIcon.setImageDrawable(
                    SkyconConverter.getIcon(this.mContext, todayEntity.getSkycon()?.day, false)
                )
                itemBinding.homeHourTodayNightIcon.setImageDrawable(
                    SkyconConverter.getIcon(this.mContext, todayEntity.getSkycon()?.night, true)
                )
            }

            val tomorrowEntity: D45WeatherX? = bean.day2List.get(1)
            if (tomorrowEntity != null) {
                itemBinding.homeHourTomorrowTemp.setText(tomorrowEntity.getTempScopeValue())
                itemBinding.homeHourTomorrowDayDesc
                    .setText(SkyconConverter.getDescription(tomorrowEntity.getSkycon()?.day))
                itemBinding.homeHourTomorrowNightDesc
                    .setText(SkyconConverter.getDescription(tomorrowEntity.getSkycon()?.night))
                itemBinding.homeHourTomorrowDayIcon.setImageDrawable(
                    SkyconConverter.getIcon(this.mContext, tomorrowEntity.getSkycon()?.day, false)
                )
                itemBinding.homeHourTomorrowNightIcon.setImageDrawable(
                    SkyconConverter.getIcon(this.mContext, tomorrowEntity.getSkycon()?.night, true)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadYyw() {
        val service = ServiceLocator.getInstance()
            .getService(OsAdLibService::class.java)
        val params = OsAdRequestParams()
        // requireActivity() throws if the fragment is not attached when the banner is requested.
        params.setActivity(mFragment.requireActivity())
        params.setAdPosition("ly_weather_operate_banner")
        service.loadAd(
                params,
                object : AdListener {
                    override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                        Logger.debug(TAG, "onAdSuccess")

                        if (adCommModel == null) {
                            return
                        }

                        // A model without a view is ignored. Otherwise the container's contents
                        // are replaced by the ad view and shown.
                        val adView = adCommModel.getAdView() ?: return
                        if (adCommModel.isYywType(3)) {
                            LyStatisticHelper.threeDEntryShow("home_page", "运营位入口")
                        }

                        LyStatisticHelper.homeOperationShow(java.lang.String.valueOf(adCommModel.getYywType()))
                        itemBinding.home24hourAdContainer.removeAllViews()
                        itemBinding.home24hourAdContainer.addView(adView)
                        itemBinding.home24hourAdContainer.visibility = View.VISIBLE
                    }

                    override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                        Logger.debug(TAG, "onAdClose")
                        // INVISIBLE rather than GONE keeps the fixed height set in bindData, so
                        // the layout below does not move.
                        itemBinding.home24hourAdContainer.visibility = View.INVISIBLE
                        if (adCommModel == null) {
                            return
                        }
                        if (adCommModel.isYywType(3)) {
                            LyStatisticHelper.threeDBannerEntryClick("home_page", "点击关闭")
                        }
                        // Records the close together with the model's Yyw type as a string.
                        LyStatisticHelper.homeOperationClick(
                            java.lang.String.valueOf(adCommModel.getYywType()),
                            "关闭"
                        )
                    }

                    override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                        Logger.debug(TAG, "onAdExposed")
                    }

                    override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                        Logger.debug(TAG, "onAdClicked")
                        if (adCommModel == null) {
                            return
                        }
                        if (adCommModel.isYywType(3)) {
                            LyStatisticHelper.threeDBannerEntryClick("home_page", "点击进入")
                        }
                        // Records the click together with the model's Yyw type, next to the
                        // separate 3D-entry record when isYywType(3) holds.
                        LyStatisticHelper.homeOperationClick(
                            java.lang.String.valueOf(adCommModel.getYywType()),
                            "点击进入"
                        )
                    }

                    override fun onAdError(
                        adCommModel: OsAdCommModel<*>?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        Logger.debug(
                            TAG,
                            "onAdError  errorCode=$errorCode,errorMsg=$errorMsg"
                        )

                        // A failed banner request also leaves the container invisible but still
                        // holding its space.
                        itemBinding.home24hourAdContainer.visibility = View.INVISIBLE
                    }
                })
    }

    /**
     * 设置按钮样式
     *
     * @param isToVideo true 更多预报  false  视频图标 更多预报
     */
    private fun setButtonView(isToVideo: Boolean) {
        // The label is the same in both cases; only the icon next to it changes.
        if (isToVideo) {
            this.itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_more)
            this.itemBinding.tv24hoursMore.setText("更多预报")
        } else {
            this.itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_video)
            this.itemBinding.tv24hoursMore.setText("更多预报")
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onTsHotStartEvent(event: TsHotStartEvent) {
        // Delivered on the main thread whenever a TsHotStartEvent is posted.
        isColdOrHot = true
    }

    private fun toLoadAd() {
        // Hands the fragment's activity and this listener to Hour24AdHelper. Only the close and
        // error callbacks do anything.
        Hour24AdHelper.getInstance().start2(
            mFragment.getActivity(), object : AdListener {
                override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    if (adapter != null) {
                        // After the ad closes, the full hour list replaces partList. The posted
                        // LyHour24VideoFinishEvent also reaches onVideoFinish in this holder,
                        // which unlocks the button.
                        adapter!!.setData(allList!!)
                    }
                    EventBus.getDefault().post(LyHour24VideoFinishEvent())

                    if (isNeedScrollRight) {
                        itemBinding.homeHourRecyclerview.smoothScrollToPosition(lastPosition + 3)
                    } else {
                        gotoDetail24Hour()
                    }
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                }

                override fun onAdError(
                    adCommModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    // On failure during a scroll request, the list is still unlocked and scrolled.
                    // On failure from the "more" button, the detail screen opens and
                    // LyShow24HourEvent follows 1000 ms later. isUnmock is not changed on this
                    // path.
                    if (isNeedScrollRight) {
                        if (adapter != null) {
                            adapter!!.setData(allList!!)
                        }
                        itemBinding.homeHourRecyclerview.smoothScrollToPosition(lastPosition + 3)
                    } else {
                        gotoDetail24Hour()

                        LyMainApp.postDelayed({ postShow24HourEvent() }, 1000L)
                    }
                }
            }
        )
    }

    // 使用 EventBus 发送事件
    private fun postShow24HourEvent() {
        // No subscriber for this event is declared in this holder.
        EventBus.getDefault().post(LyShow24HourEvent())
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onVideoFinish(hour24VideoFinishEvent: LyHour24VideoFinishEvent?) {
        // From now on the "more" button opens the detail screen directly. The adapter data is not
        // changed here; toLoadAd's close callback does that.
        isUnmock = true
        setButtonView(true)
    }
}
