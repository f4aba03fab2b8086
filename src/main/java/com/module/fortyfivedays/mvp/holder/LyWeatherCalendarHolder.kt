/*
 * Shows a forty-five-day weather calendar as one list row. The row has a header card for one day
 * and a ViewPager2 of calendar pages below it. bindData stores the bean and splits its day list
 * into up to four pages of fourteen cells, each page becoming a TsCalendarSelectFragment. It then
 * fills the header from the first day and rebuilds the page indicator. While the row is attached
 * to a window, each LyCalendarSelectEvent from the page fragments records the chosen page and cell
 * in the bean and refills the header for that day, so a later rebind restores the selection.
 */
package com.module.fortyfivedays.mvp.holder

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.Pressure
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemCalendarBinding
import com.module.fortyfivedays.mvp.entity.FxWeatherHolderCalendarBean
import com.module.fortyfivedays.mvp.entity.LyCalendarSelectEvent
import com.module.fortyfivedays.mvp.entity.TsCalendarItemEmptyEntity
import com.module.fortyfivedays.mvp.ui.fragment.TsCalendarSelectFragment
import com.module.fortyfivedays.mvp.ui.fragment.adapter.LyCalendarPagerAdapter
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.option.IndicatorOptions
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.MarginHelper
import unnamed.ScreenUtils
import unnamed.WeatherStyles
import java.util.ArrayList
import java.util.Date

class LyWeatherCalendarHolder :
    TsCommItemHolder<FxWeatherHolderCalendarBean> {
    private val calendarBinding: LyFortyfiveHolderItemCalendarBinding
    /**
     * The bean from the last non-null bind. getSelectEvent writes the current page and cell into
     * it, and initCalendar reads them back when the row is bound again.
     */
    private var calendarBeanTs: FxWeatherHolderCalendarBean? = null

    /**
     * Set on every initIndicator call. initCalendar's page callback forwards scroll offsets to
     * whichever view is stored here at that moment.
     */
    private var mIndicatorView: IndicatorView? = null
    /**
     * Kept so the next initCalendar can unregister it; otherwise each rebind would add another
     * callback to the same pager.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Fragments from the latest assembleCalendar run. Their count becomes the indicator's page
     * size in getOptions.
     */
    var assembleCalendar: ArrayList<TsCalendarSelectFragment> = arrayListOf()

    constructor(itemCalendarBinding: LyFortyfiveHolderItemCalendarBinding) : super(
        itemCalendarBinding.getRoot()
    ) {
        this.calendarBinding = itemCalendarBinding
        // Registered while the row is in a window so selection events from the calendar fragments
        // refresh this header; a row dropped from the list or a closed page lets go of the bus.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = EventBus.getDefault().register(this@LyWeatherCalendarHolder)
            override fun onViewDetachedFromWindow(v: View) = EventBus.getDefault().unregister(this@LyWeatherCalendarHolder)
        })
    }

    /**
     * Called by the event bus while the holder is registered. It fills the same header fields as
     * bindData, but uses the event's day instead of the first day in the list.
     */
    @Subscriber
    fun getSelectEvent(eventXt: LyCalendarSelectEvent) {
        // Nothing is saved before the first non-null bind, but the header is still refreshed.
        calendarBeanTs?.let {
            it.currentSelectPage = eventXt.currentPage
            it.currentSelectIndex = eventXt.selectPosition
        }
        val weatherInfo = eventXt.weatherX
        // The same date description is used for both halves of the card, each with its own
        // day-part label appended.
        calendarBinding.ivLeftTips.text = weatherInfo.getDateDesc() + "白天"
        calendarBinding.tvTempMax.text = "${weatherInfo.maxTemp}°"
        calendarBinding.tvTempMin.text = "${weatherInfo.minTemp}°"
        calendarBinding.tvWeatherDay.text = weatherInfo.daySkyStatusDesc
        calendarBinding.ivRightTips.text = weatherInfo.getDateDesc() + "夜间"
        calendarBinding.tvWeatherNight.text = weatherInfo.nightSkyStatusDesc
        val weatherDayDrawable = weatherInfo.getSkycon(mContext)
        calendarBinding.ivWeatherDay.setImageDrawable(weatherDayDrawable)
        val weatherNightDrawable = weatherInfo.getNightSkycon(mContext)
        calendarBinding.ivWeatherNight.setImageDrawable(weatherNightDrawable)
        calendarBinding.textTopWindLevel.text = weatherInfo.windValue
        calendarBinding.textDirectionWind.text = weatherInfo.windDirection
        calendarBinding.textTopHumidity.text = weatherInfo.humidityValue
        val pressure: Pressure? = weatherInfo.pressure
        // When pressure is null, the pressure text and unit keep what the previous day left in
        // them.
        if (pressure != null) {
            calendarBinding.textTopPressure.text = pressure.getPressure()
            // The unit is hidden when the formatted pressure is just "-", so no unit appears next
            // to a placeholder.
            if (TextUtils.equals(calendarBinding.textTopPressure.text.toString(), "-")) {
                calendarBinding.textPressureUnit.visibility = View.GONE
            } else {
                calendarBinding.textPressureUnit.visibility = View.VISIBLE
            }
        }
        // Replaces the previous listener, so the link always refers to the day now shown in the
        // header.
        calendarBinding.textGoToDetail.setOnClickListener(
            GoToDetailClickListener(
                weatherInfo,
                this
            )
        )

    }

    /**
     * Nested rather than inner, so it holds the holder explicitly. It reads the holder's context
     * when clicked, not when it is created.
     */
    class GoToDetailClickListener(
        private val weatherX: D45WeatherX,
        private val holder: LyWeatherCalendarHolder
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            Tracker.onClick(view)
            // Tracker sees every tap, but repeated fast taps stop here before the statistic and
            // the navigation run.
            if (ClickGuard.isFastClick()) return
            LyStatisticHelper.clickEvent("edweather_click", "", DateHelper.formatDate(Date(weatherX.date)))
            // The current screen is closed first when the context is an Activity. Then the day's
            // date, as a millisecond string, is handed to shareWeather with the page tag.
            if (holder.mContext is Activity) {
                (holder.mContext as Activity).finish()
            }

            TsWeatherDataHelper.getInstance()
                .shareWeather(holder.mContext, weatherX.date.toString(),"45day_page")
        }
    }

    /**
     * 业务逻辑处理
     */
    override fun bindData(beanTs: FxWeatherHolderCalendarBean?, payloads: List<Any>?) {
        // A null bean skips the pager rebuild and the header refill, but initIndicator still runs
        // and uses the fragment count from the previous bind.
        if (beanTs != null) {
            calendarBeanTs = beanTs
            initCalendar(beanTs)
        }
        val weatherInfo = beanTs?.dataList?.firstOrNull()
        if (weatherInfo != null) {
            calendarBinding.ivLeftTips.text = weatherInfo.getDateDesc() + "白天"
            calendarBinding.tvTempMax.text = "${weatherInfo.maxTemp}°"
            calendarBinding.tvTempMin.text = "${weatherInfo.minTemp}°"
            calendarBinding.tvWeatherDay.text = weatherInfo.daySkyStatusDesc
            calendarBinding.ivRightTips.text = weatherInfo.getDateDesc() + "夜间"
            calendarBinding.tvWeatherNight.text = weatherInfo.nightSkyStatusDesc
            val weatherDayDrawable = weatherInfo.getSkycon(mContext)
            calendarBinding.ivWeatherDay.setImageDrawable(weatherDayDrawable)
            val weatherNightDrawable = weatherInfo.getNightSkycon(mContext)
            calendarBinding.ivWeatherNight.setImageDrawable(weatherNightDrawable)
            calendarBinding.textTopWindLevel.text = weatherInfo.windValue
            calendarBinding.textDirectionWind.text = weatherInfo.windDirection
            calendarBinding.textTopHumidity.text = weatherInfo.humidityValue
            val pressure: Pressure? = weatherInfo.pressure
            if (pressure != null) {
                calendarBinding.textTopPressure.text = pressure.getPressure()
                if (TextUtils.equals(calendarBinding.textTopPressure.text.toString(), "-")) {
                    calendarBinding.textPressureUnit.visibility = View.GONE
                } else {
                    calendarBinding.textPressureUnit.visibility = View.VISIBLE
                }
            }
            calendarBinding.textGoToDetail.setOnClickListener(
                GoToDetailClickListener(
                    weatherInfo,
                    this
                )
            )
        }

        // Must come after initCalendar, because getOptions sizes the indicator from
        // assembleCalendar.
        initIndicator()
    }

    private fun initCalendar(bean: FxWeatherHolderCalendarBean) {
        // A new adapter is built on every bind. mContext must be a FragmentActivity, or this cast
        // throws.
        val calendarAdapter =
            LyCalendarPagerAdapter(mContext as FragmentActivity)

        val dataList = bean.dataList
        val currentSelectPage = bean.currentSelectPage
        val currentSelectIndex = bean.currentSelectIndex
        val calendarSelectFragments =
            assembleCalendar(dataList, currentSelectIndex, currentSelectPage)

        assembleCalendar = calendarSelectFragments
        calendarAdapter.list = calendarSelectFragments
        calendarBinding.calendarSelectPager.adapter = calendarAdapter
        // assembleCalendar yields at most four pages, so this limit keeps every built page alive
        // beside the visible one.
        calendarBinding.calendarSelectPager.offscreenPageLimit = 4

        pageCallback?.let { calendarBinding.calendarSelectPager.unregisterOnPageChangeCallback(it) }
        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mIndicatorView?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }
        pageCallback = callback
        calendarBinding.calendarSelectPager.registerOnPageChangeCallback(callback)
        // Restores the page saved by the last selection event, or the bean's initial value.
        calendarBinding.calendarSelectPager.setCurrentItem(bean.currentSelectPage)
    }

    /**
     * Today's background comes from the app's live current weather when it is available, falling
     * back to the day's own sky state and night flag. Any other day always gets the daytime
     * background for its day sky state.
     */
    fun setBackground(weatherX: D45WeatherX) {
        if (weatherX.isToday()) {
            val weatherInfo = TsWeatherDataHelper.getInstance().getCurrentWeatherInfo()
            if (weatherInfo != null) {
                calendarBinding.calendarSelectRoot.setBackgroundResource(
                    WeatherStyles.getWeatherBgResource(
                        weatherInfo.skycon,
                        weatherInfo.isNight
                    )
                )
            } else {
                calendarBinding.calendarSelectRoot.setBackgroundResource(
                    WeatherStyles.getWeatherBgResource(
                        weatherX.skycon?.day,
                        weatherX.isNight()
                    )
                )
            }

        } else {
            calendarBinding.calendarSelectRoot.setBackgroundResource(
                WeatherStyles.getWeatherBgResource(
                    weatherX.skycon?.day,
                    false
                )
            )
        }
    }

    /**
     * Only the upper bound is clamped. For a 45-day list with firstWeek 3, the range 39 to 45
     * stays as is, while 39 to 59 becomes 39 to 45. A start at or past the end gives an empty
     * list, which ends page building. The result is a view backed by the source list.
     */
    private fun getSubListItem(
        list: List<D45WeatherX>,
        firstIndex: Int,
        lastIndex: Int
    ): List<D45WeatherX> {
        return if (firstIndex >= list.size) ArrayList() else list.subList(
            firstIndex,
            if (lastIndex > list.size) list.size else lastIndex
        )
    }

    private fun addEmptyDataInList(list: ArrayList<MultiItemEntity>) {
        if (list.size < 14) {
            for (index in list.size until 14) {
                list.add(TsCalendarItemEmptyEntity())
            }
        }
    }

    /**
     * Splits the days into fourteen-cell pages. Example with 45 days and weekIndex 3: page 0 gets
     * 3 blanks and days 0–10; page 1 gets days 11–24; page 2 gets days 25–38; page 3 gets days
     * 39–44 plus 8 trailing blanks. Building stops at the first page with no days, so shorter
     * lists yield fewer fragments.
     */
    private fun assembleCalendar(
        weatherDayList: List<D45WeatherX>?,
        currentSelectIndex: Int,
        currentSelectPage: Int
    ): ArrayList<TsCalendarSelectFragment> {
        val calendarSelectFragments = ArrayList<TsCalendarSelectFragment>()
        if (weatherDayList.isNullOrEmpty()) return calendarSelectFragments
        val dataFirst = weatherDayList[0]
        val pageFirst: ArrayList<MultiItemEntity> = ArrayList()
        val firstWeek = dataFirst.weekIndex
        // The first day's weekIndex sets how many leading blank cells come before it, so days line
        // up under their weekday columns.
        for (index in 0 until firstWeek) {
            pageFirst.add(TsCalendarItemEmptyEntity())
        }
        val dataPageFirst: List<D45WeatherX> =
            getSubListItem(weatherDayList, 0, 14 - firstWeek)
        // The first page gets no trailing blanks, so a list shorter than 14 minus firstWeek days
        // leaves it with fewer than fourteen cells.
        if (dataPageFirst.isEmpty()) return calendarSelectFragments
        pageFirst.addAll(dataPageFirst)
        // With no saved index (negative), the first page selects the cell just after the leading
        // blanks, which is the first real day.
        val currentSelectIndexPageFirst = if (currentSelectPage == 0) {
            if (currentSelectIndex >= 0) currentSelectIndex else firstWeek
        } else {
            -1
        }
        calendarSelectFragments.add(
            TsCalendarSelectFragment.newInstance(
                pageFirst,
                currentSelectIndexPageFirst,
                0
            )
        )

        val pageSecond: ArrayList<MultiItemEntity> = ArrayList()
        val dataPageSecond: List<D45WeatherX> =
            getSubListItem(weatherDayList, 14 - firstWeek, 28 - firstWeek)
        if (dataPageSecond.isEmpty()) return calendarSelectFragments
        pageSecond.addAll(dataPageSecond)
        if (pageSecond.size < 14) {
            for (index in pageSecond.size until 14) {
                pageSecond.add(TsCalendarItemEmptyEntity())
            }
        }
        // Pages that are not the saved page get -1, meaning no selected cell.
        val currentSelectIndexSecond =
            if (currentSelectPage == 1 && currentSelectIndex >= 0) currentSelectIndex else -1
        calendarSelectFragments.add(
            TsCalendarSelectFragment.newInstance(
                pageSecond,
                currentSelectIndexSecond,
                1
            )
        )

        val pageThird: ArrayList<MultiItemEntity> = ArrayList()
        val dataPageThird: List<D45WeatherX> =
            getSubListItem(weatherDayList, 28 - firstWeek, 42 - firstWeek)
        if (dataPageThird.isEmpty()) return calendarSelectFragments
        pageThird.addAll(dataPageThird)
        if (pageThird.size < 14) {
            for (index in pageThird.size until 14) {
                pageThird.add(TsCalendarItemEmptyEntity())
            }
        }
        val currentSelectIndexThird =
            if (currentSelectPage == 2 && currentSelectIndex >= 0) currentSelectIndex else -1
        calendarSelectFragments.add(
            TsCalendarSelectFragment.newInstance(
                pageThird,
                currentSelectIndexThird,
                2
            )
        )

        val pageFourth: ArrayList<MultiItemEntity> = ArrayList()
        // The last page takes every remaining day. It has more than fourteen cells only when the
        // list is longer than 56 minus firstWeek days.
        val dataPageFourth: List<D45WeatherX> =
            getSubListItem(weatherDayList, 42 - firstWeek, weatherDayList.size)
        if (dataPageFourth.isEmpty()) return calendarSelectFragments
        pageFourth.addAll(dataPageFourth)
        if (pageFourth.size < 14) {
            for (index in pageFourth.size until 14) {
                pageFourth.add(TsCalendarItemEmptyEntity())
            }
        }
        val currentSelectIndexFourth =
            if (currentSelectPage == 3 && currentSelectIndex >= 0) currentSelectIndex else -1
        calendarSelectFragments.add(
            TsCalendarSelectFragment.newInstance(
                pageFourth,
                currentSelectIndexFourth,
                3
            )
        )
        return calendarSelectFragments
    }


    private fun assembleWeatherData(weatherDayInfo: D45WeatherX) {
        calendarBinding.ivLeftTips.text = weatherDayInfo.getDateDesc() + "白天"
        calendarBinding.tvTempMax.text = "${weatherDayInfo.maxTemp}°"
        calendarBinding.tvTempMin.text = "${weatherDayInfo.minTemp}°"
        calendarBinding.tvWeatherDay.text = weatherDayInfo.daySkyStatusDesc
        calendarBinding.ivRightTips.text = weatherDayInfo.getDateDesc() + "夜间"
        calendarBinding.tvWeatherNight.text = weatherDayInfo.nightSkyStatusDesc
        val weatherDayDrawable = weatherDayInfo.getSkycon(mContext)
        calendarBinding.ivWeatherDay.setImageDrawable(weatherDayDrawable)
        val weatherNightDrawable = weatherDayInfo.getNightSkycon(mContext)
        calendarBinding.ivWeatherNight.setImageDrawable(weatherNightDrawable)
        calendarBinding.textTopWindLevel.text = weatherDayInfo.windValue
        calendarBinding.textDirectionWind.text = weatherDayInfo.windDirection
        calendarBinding.textTopHumidity.text = weatherDayInfo.humidityValue
        val pressure: Pressure? = weatherDayInfo.pressure
        if (pressure != null) {
            calendarBinding.textTopPressure.text = pressure.getPressure()
            if (TextUtils.equals(calendarBinding.textTopPressure.text.toString(), "-")) {
                calendarBinding.textPressureUnit.visibility = View.GONE
            } else {
                calendarBinding.textPressureUnit.visibility = View.VISIBLE
            }
        }
        calendarBinding.textGoToDetail.setOnClickListener(
            GoToDetailClickListener(
                weatherDayInfo,
                this
            )
        )
    }

    /**
     * The widths and spacing come from dimension resources, truncated to whole pixels. The slider
     * is 4 dp tall, and a dimmed and a full white colour serve as its two colours.
     */
    private fun getOptions(): IndicatorOptions {
        val normalWidth =
            mContext.resources.getDimension(R.dimen.xt_forty_five_banner_normal_indicator_width)
                .toInt()
        val selectedWidth =
            mContext.resources.getDimension(R.dimen.xt_forty_five_banner_selected_indicator_width)
                .toInt()
        val indicatorSpace =
            mContext.resources.getDimension(R.dimen.xt_forty_five_banner_indicator_space).toInt()
        return IndicatorOptions().apply {
            setIndicatorStyle(4)
            setSliderWidth(normalWidth, selectedWidth)
            setSliderHeight(ScreenUtils.dpToPx(mContext, 4f))
            setSlideMode(4)
            setSliderColor(
                mContext.resources.getColor(R.color.whitle_30),
                mContext.resources.getColor(R.color.white)
            )
            setSliderGap(indicatorSpace)
            // Taken from the latest fragment list, so the dots match the number of built pages.
            setPageSize(assembleCalendar.size)
        }
    }

    /**
     * Each call creates a new IndicatorView. Since a new view has no parent, the container is
     * cleared and gets only this one.
     */
    private fun initIndicator() {

        // 创建指示器
        val indicatorView = IndicatorView(mContext)
        mIndicatorView = indicatorView

        if (indicatorView.parent == null) {
            calendarBinding.layoutIndicator.removeAllViews()
            calendarBinding.layoutIndicator.addView(mIndicatorView)
            // Both layout helpers read the layout params that addView assigned, so they must run
            // after it.
            initIndicatorSliderMargin()
            initIndicatorGravity()
        }

        // 配置并应用参数
        indicatorView.setIndicatorOptions(getOptions())
        indicatorView.notifyDataChanged()
    }

    private fun initIndicatorGravity() {

        // This cast relies on the indicator container being a RelativeLayout, whose addView
        // supplies RelativeLayout params.
        val params = (mIndicatorView as View).layoutParams as RelativeLayout.LayoutParams

        // 关键：告诉它要居中
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    private fun initIndicatorSliderMargin() {
        // Adds 8 dp to the right and bottom margins only. This does nothing if the view has no
        // layout params yet.
        val params = mIndicatorView?.layoutParams as ViewGroup.MarginLayoutParams?
        val margin = MarginHelper.Margins(
            0,
            0,
            ScreenUtils.dpToPx(mContext, 8f),
            ScreenUtils.dpToPx(mContext, 8f)
        )
        params?.setMargins(
            margin.left,
            margin.top,
            margin.right,
            margin.bottom
        )
    }

}

/** The day's texts as this holder reads them (D45WeatherX gives them through its get functions). */
private val D45WeatherX.maxTemp get() = getMaxTemp()
private val D45WeatherX.minTemp get() = getMinTemp()
private val D45WeatherX.daySkyStatusDesc get() = getDaySkyStatusDesc()
private val D45WeatherX.nightSkyStatusDesc get() = getNightSkyStatusDesc()
private val D45WeatherX.windValue get() = getWindValue()
private val D45WeatherX.windDirection get() = getWindDirection()
private val D45WeatherX.humidityValue get() = getHumidityValue()
/**
 * Used by assembleCalendar as the count of blank cells placed before the first day.
 */
private val D45WeatherX.weekIndex get() = getWeekIndex()
