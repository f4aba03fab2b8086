/*
 * Binds the home page's 24-hour forecast card. It turns the bean's hourly entries into display
 * rows, inserts sunrise and sunset rows, computes per-day and overall temperature bounds, and
 * hands all of it to LyHome24HourAdapter. A null or empty payload list triggers a full bind;
 * otherwise only Ad payloads reload the corner ad. The holder registers with EventBus when created
 * and unregisters when the host fragment is destroyed. It also reports a slide statistic each time
 * the horizontal list comes to rest.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.setupPreloadLinearLayoutManager
import com.component.statistic.helper.LyStatisticHelper
import com.component.statistic.helper.LyTrackStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.business.alertDetail.mvp.ui.activity.LyAlertWarnDetailActivity
import com.dallelor.weather.business.typhoon.mvp.ui.activity.LyTyphoonDetailActivity
import com.dallelor.weather.databinding.LyItemHome24HourWarnBinding
import com.dallelor.weather.databinding.LyLayoutItemHome24HourBinding
import com.dallelor.weather.entitys.LySunRiseSet
import com.dallelor.weather.main.adapter.LyHome24HourAdapter
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.LyHours72Bean
import com.dallelor.weather.main.bean.item.LyHome24HourBean
import com.service.graphic.WeatherGraphicService
import org.simple.eventbus.EventBus
import unnamed.AdLoader
import unnamed.DateHelper
import unnamed.FeatureConfig
import unnamed.HolderCallback
import unnamed.ImageLoader
import unnamed.PageEventReporter
import unnamed.ServiceLocator
import unnamed.TimeUtils
import unnamed.TimeUtils2
import unnamed.ViewClickUtils

class LyHome24HourHolder2(
    val binding: LyLayoutItemHome24HourBinding,
    val fragment: Fragment,
    val callback: HolderCallback,
) : TsCommItemHolder<LyHome24HourBean>(binding.root, fragment) {

    /**
     * Registration lasts until the fragment's ON_DESTROY, not until this holder is recycled, so
     * every holder created for the fragment stays registered until then.
     */
    init {
        EventBus.getDefault().register(this)
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this@LyHome24HourHolder2)
            }
        })

        // The statistics fire only when scrolling settles (SCROLL_STATE_IDLE), so one fling
        // reports once rather than on every frame.
        binding.rv24Hour.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LyStatisticHelper.hour24Slide2("home_page", "滑动", "")
                    LyTrackStatisticHelper.onEvent3()

                    PageEventReporter.report("home_page", "_24hour_slide") { b_page_position, b_button_type ->
                        LyStatisticHelper.hour24Slide(b_page_position, "" + b_button_type, "")
                    }
                }
            }
        })
    }

    override fun bindData(bean: LyHome24HourBean?, payloads: MutableList<Any>?) {
        if (bean == null) {
            return
        }
        //瀑布流刷新-数据为空
        if (payloads == null || payloads.isEmpty()) {
            // With no payloads the whole card is rebuilt; the hour-focus block is hidden, the list
            // is rebuilt and the ad is reloaded.
            LyTrackStatisticHelper.onEvent2()
            LyTrackStatisticHelper.onEvent5()

            LyStatisticHelper.hour24Show("home_page")
            showHourFocus(bean)
            show24Hour(bean)
            loadAd()

        } else {
            //刷新指定模块
            try {
                for (i in payloads.indices) {
                    // A payload that is not an UpdateType throws ClassCastException. The catch
                    // below absorbs it, so any payloads after it are skipped.
                    when (payloads[i] as LyMultiTypeAdapter.UpdateType) {
                        LyMultiTypeAdapter.UpdateType.Ad -> loadAd()
                        else -> {

                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The list is hidden when hourly data is missing or empty, when day2List is null, or when it
     * lacks either a today or a tomorrow entry. Each of these paths returns before any adapter is
     * set.
     */
    private fun show24Hour(bean: LyHome24HourBean) {
        val list24Hour = bean.hour24Data
        val day2List = bean.day2List
        if (list24Hour.isNullOrEmpty() || day2List == null) {
            binding.rv24Hour.visibility = View.GONE
            return
        }
        binding.rv24Hour.visibility = View.VISIBLE
        var today: D45WeatherX? = null
        var tomorrow: D45WeatherX? = null
        // If several entries match the same day, the last one wins.
        day2List.forEach {
            if (TimeUtils.isToday(DateHelper.parseDate(it.date.toString()))) {
                today = it
            } else if (TimeUtils.isTomorrow(DateHelper.parseDate(it.date.toString()))) {
                tomorrow = it
            }
        }
        // Both days are required for sunrise and sunset times. Without them this returns without
        // setting an adapter, and the list is hidden.
        if (today == null || tomorrow == null) {
            binding.rv24Hour.visibility = View.GONE
            return
        }
        // Sunrise and sunset values that are not numeric fall back to 0L.
        val sunRiseSetToday = LySunRiseSet(today!!.sunriseLong.toLongOrNull() ?: 0L, today!!.sunsetLong?.toLongOrNull() ?: 0L)
        val sunRiseSetTomorrow = LySunRiseSet(tomorrow!!.sunriseLong.toLongOrNull() ?: 0L, tomorrow!!.sunsetLong?.toLongOrNull() ?: 0L)
        val realList24Hour = ArrayList<LyHours72Bean.HoursEntity>()
        list24Hour.forEachIndexed { index, hoursEntity ->
            val date = DateHelper.parseDate(hoursEntity.date)
            val isToday = TimeUtils.isToday(date)
            // An hour is kept while it has not ended and falls on today or tomorrow. Example: at
            // 14:30 the 14:00 row is kept (15:00 is later than now), but the 13:00 row is dropped
            // (its hour ended at 14:00).
            if (System.currentTimeMillis() < (date?.time ?: 0L) + 3600 * 1000 && (isToday || TimeUtils.isTomorrow(date))) {
                val nextHour = list24Hour.getOrNull(index + 1)
                val day45weather = if (isToday) today else tomorrow
                val astro = day45weather!!.astro
                // This is set on the source entity before cloneOrNull and clone are called below.
                hoursEntity.mSunRiseSet = if (isToday) sunRiseSetToday else sunRiseSetTomorrow
                //用下一条数据的时间范围来判断，日出，日落时间是否在当前条目时间中
                if (realList24Hour.isNotEmpty() && nextHour != null && astro != null) {
                    // Markers are only inserted once at least one hour row exists and a next entry
                    // bounds the interval, so a sunrise in the first kept hour or the last entry's
                    // hour gets no marker.
                    val sunriseDate = DateHelper.parseDate(astro.rise.toString())
                    val sunsetDate = DateHelper.parseDate(astro.sunset.toString())
                    val hoursEntityDate =
                        DateHelper.parseDate(hoursEntity.date)
                    val hoursEntityNextHourDate =
                        DateHelper.parseDate(nextHour.date)
                    if (sunriseDate != null && sunsetDate != null && hoursEntityDate != null && hoursEntityNextHourDate != null) {
                        // The interval is half-open, from this hour up to the next entry. Example:
                        // 06:00 and 07:00 with sunrise at 06:12 adds a SUNRISE row before the
                        // 06:00 row, so each marker precedes its hour's regular row.
                        if (hoursEntityDate.time <= sunriseDate.time && sunriseDate.time < hoursEntityNextHourDate.time) {
                            // If cloning fails, no marker is added for that hour.
                            val cloneOrNull = hoursEntity.cloneOrNull()
                            cloneOrNull?.apply {
                                skycon = "SUNRISE"
                                time =
                                    DateHelper.formatTime(sunriseDate) + "分"
                                realList24Hour.add(this)
                            }
                        }
                        if (hoursEntityDate.time <= sunsetDate.time && sunsetDate.time < hoursEntityNextHourDate.time) {
                            val cloneOrNull = hoursEntity.cloneOrNull()
                            cloneOrNull?.apply {
                                skycon = "SUNSET"
                                time =
                                    DateHelper.formatTime(sunsetDate) + "分"
                                realList24Hour.add(this)
                            }
                        }
                    }
                }
                //正常展示
                val clone = hoursEntity.clone()
                // Each regular row's time becomes a range label built by dealTimeArea.
                clone.run {
                    // Passes the hour (the first two characters of HH:mm) to dealTimeArea.
                    time = dealTimeArea(DateHelper.formatTime(DateHelper.parseDate(this.date)).substring(0, 2))
                    realList24Hour.add(this)
                }
            }
        }
        // The bounds start from the daily forecast minimum and maximum and are widened by the
        // hourly values. With the else-if, a value below the minimum is never also checked against
        // the maximum.
        var todayMinTemp = today!!.minTemp
        var todayMaxTemp = today!!.maxTemp

        var tomorrowMinTemp = tomorrow!!.minTemp
        var tomorrowMaxTemp = tomorrow!!.maxTemp

        //取2天的最大和最小值
        var splitDateIndex = -1
        // This is the index of the first tomorrow row, or -1 when every kept row is today's.
        for (i in realList24Hour.indices) {
            if (TimeUtils.isTomorrow(DateHelper.parseDate(realList24Hour[i].date))) {
                splitDateIndex = i
                break
            }
        }

        realList24Hour.forEach {
            val date = DateHelper.parseDate(it.date)
            if (TimeUtils.isToday(date)) {
                if (todayMinTemp > it.temperValue) {
                    todayMinTemp = it.temperValue
                } else if (todayMaxTemp < it.temperValue) {
                    todayMaxTemp = it.temperValue
                }
            } else if (TimeUtils.isTomorrow(date)) {
                if (tomorrowMinTemp > it.temperValue) {
                    tomorrowMinTemp = it.temperValue
                } else if (tomorrowMaxTemp < it.temperValue) {
                    tomorrowMaxTemp = it.temperValue
                }
            }
        }

        binding.rv24Hour.setupPreloadLinearLayoutManager(500, 0)
        // Example: today 18..28 and tomorrow 16..25 give global bounds of 16..28 for the adapter.
        val minGlobalTemp = if (todayMinTemp < tomorrowMinTemp) todayMinTemp else tomorrowMinTemp
        val maxGlobalTemp = if (todayMaxTemp > tomorrowMaxTemp) todayMaxTemp else tomorrowMaxTemp
        val adapter = LyHome24HourAdapter(
            realList24Hour, todayMinTemp, todayMaxTemp, tomorrowMinTemp, tomorrowMaxTemp,
            splitDateIndex, minGlobalTemp, maxGlobalTemp
        )
        binding.rv24Hour.adapter = adapter
    }

    /**
     * Builds a range label from a two-character hour. Assuming getHour returns 9 for "09", the
     * label is "09-10时"; "08" gives "08-09时"; "15" gives "15-16时".
     */
    fun dealTimeArea(currentTime: String): String {
        var endTime: Int = TimeUtils2.getHour(currentTime) + 1
        // Hour 23 wraps to 0, so "23" yields "23-00时".
        if (endTime >= 24) endTime = 0
        // For hours starting with "0", the end hour is zero-padded unless it is 10.
        return if (currentTime.startsWith("0")) currentTime + "-" + if (endTime == 10) endTime.toString() + "时" else "0" + endTime.toString() + "时" else currentTime + "-" + if (endTime == 0) "00时" else endTime.toString() + "时"
    }

    /**
     * The water row is hidden when the bean has no waterEntity; otherwise it shows the description
     * and a click handler.
     */
    private fun showWater(bean: LyHome24HourBean) {
        val entity = bean.waterEntity
        if (entity == null) {
            binding.rlTop.visibility = View.GONE
        } else {
            binding.rlTop.visibility = View.VISIBLE
            binding.tvDescription.text = entity.description
            // Clicking selects the "checked_water" item through the graphic service found via
            // ServiceLocator, then logs a home click.
            ViewClickUtils.setClickListener(binding.rlTop) {
                ServiceLocator.getInstance().get(WeatherGraphicService::class.java)
                    .setCheckedItem(context, "checked_water")
                LyStatisticHelper.homeClick("1", "minute")
            }
        }
    }

    private fun showWarn(bean: LyHome24HourBean) {
        val warnList = bean.warnList
        val isAotEnabled = FeatureConfig.isAotEnabled()
        val typhoonString = bean.typhoonJson
        // A typhoon entry needs both a non-empty typhoon JSON and the feature flag.
        val isTyphoon = !typhoonString.isNullOrEmpty() && isAotEnabled

        if (warnList.isNullOrEmpty() && !isTyphoon) {
            binding.homeItemViewFlipper.visibility = View.GONE
        } else {
            binding.homeItemViewFlipper.visibility = View.VISIBLE
            // Clearing first stops views from piling up when the same holder is bound again.
            binding.homeItemViewFlipper.removeAllViews()

            // Each warning gets its own view, attached to the flipper by inflate(..., true). A
            // click opens the detail screen with the full list and this warning's index.
            warnList?.forEachIndexed { index, entity ->
                val bind = LyItemHome24HourWarnBinding.inflate(
                    LayoutInflater.from(mContext),
                    binding.homeItemViewFlipper,
                    true
                )
                ImageLoader.load(mContext, bind.ivIcon, entity.alertIconUrl)
                ViewClickUtils.setClickListener(bind.ivIcon) {
                    LyAlertWarnDetailActivity.launch(mContext, index, warnList, entity.areaCode)
                    LyStatisticHelper.homeClick(null, "warning")
                }
            }

            // The typhoon item is appended after all warnings, so it is always the last flipper
            // child.
            if (isTyphoon) {
                val bind = LyItemHome24HourWarnBinding.inflate(
                    LayoutInflater.from(mContext),
                    binding.homeItemViewFlipper,
                    true
                )
                ImageLoader.loadResource(mContext, bind.ivIcon, R.mipmap.ly_icon_home_24_hour_typhoon)
                ViewClickUtils.setClickListener(bind.ivIcon) {
                    mContext.startActivity(Intent(mContext, LyTyphoonDetailActivity::class.java))
                    LyStatisticHelper.homeClick(null, "typhoon")
                }
            }

            // Flipping runs only when there are at least two children; with one child the flipper
            // is stopped.
            if (binding.homeItemViewFlipper.getChildCount() > 1) {
                binding.homeItemViewFlipper.startFlipping()
            } else {
                binding.homeItemViewFlipper.stopFlipping()
            }
        }
    }

    /**
     * The hour-focus block is always hidden; the bean is not read.
     */
    private fun showHourFocus(bean: LyHome24HourBean) {
        binding.llHourFocus.visibility = View.GONE
    }

    /**
     * Requires the holder's context to be an Activity, since the cast fails otherwise. It is
     * called both on a full bind and for Ad payloads.
     */
    fun loadAd() {
        AdLoader.loadAd(mContext as Activity, binding.adContainer, "ly_weather_24H_corner")
    }
}
