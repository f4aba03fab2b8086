/*
 * Binds the home-page card that shows today's and tomorrow's weather side by side. A full bind
 * logs a show event, fills the comparison text, fills both day panels from a cloned copy of the
 * three-day list, and reports location status. Today is picked from that list by its flag and
 * tomorrow by its date, and the tap listener on each panel opens the day detail page with the
 * cached area code and city name. A bind that carries payloads skips all of this, so the views
 * keep what the last full bind set.
 */
package com.dallelor.weather.main.holder.item

import android.view.View
import androidx.fragment.app.Fragment
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.dallelor.weather.databinding.LyLayoutItemHome2DayBinding
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHome2DayBean
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.main.WeatherMainService
import com.service.weather.service.WeatherServerDelegate
import unnamed.CachedAppSettings
import unnamed.CityDbHelper
import unnamed.DateHelper
import unnamed.DayDetailNavigator
import unnamed.HolderCallback
import unnamed.ServiceLocator
import unnamed.SkyconConverter
import unnamed.TimeUtils
import unnamed.ViewClickUtils
import unnamed.WeatherResHelper

class LyHome2DayHolder
    (
    val binding: LyLayoutItemHome2DayBinding,
    val fragment: Fragment,
    val callback: HolderCallback
) : TsCommItemHolder<LyHome2DayBean>(binding.root, fragment) {

    // A null bean returns at once. Only an empty or null payload list triggers the full redraw,
    // which runs in this order: show statistic, comparison text, day panels, location report.
    override fun bindData(bean: LyHome2DayBean?, payloads: List<Any?>?) {
        if (bean == null) {
            return
        }
        if (payloads == null || payloads.isEmpty()) {
            LyStatisticHelper.contrastShow()
            showWeatherTrend(bean)
            show3Hour(bean)
            getHomeIsDingWei()
        } else {
            // Each payload is cast to UpdateType, so a payload of any other type throws. The catch
            // prints the stack trace, and the bind ends without crashing.
            try {
                run {
                    var i = 0
                    val size = payloads.size
                    while (i < size) {
                        val update = payloads[i] as LyMultiTypeAdapter.UpdateType
                        when (update) {
                            LyMultiTypeAdapter.UpdateType.MinutelyRain -> {
                            }
                            else -> {
                            }
                        }
                        i++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Runs only when the main service is found and reports that location is enabled. It sends two
    // flags, then turns auto-locate off: whether any followed city is the positioned one, and
    // whether the weather delegate's touch check passes.
    private fun getHomeIsDingWei() {
        val service: WeatherMainService? = ServiceLocator.getInstance().getService(WeatherMainService::class.java)
        if (service == null){
            return
        }
        if (service.isLocationEnabled()) {
            val cityInfoDatas = CityDbHelper.getInstance().getAttentionCityList()
            // A null city list leaves haveDingWei null, which counts as no positioned city. A city
            // whose isPositionCity is null counts as false.
            val haveDingWei = cityInfoDatas?.any { cityInfo: AttentionCityEntity ->
                (cityInfo).isPositionCity ?: false
            }
            var have = "没有"
            if (haveDingWei == true) {
                have = "有"
            }
            val serviceWeather: WeatherServerDelegate? = ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
            // open becomes "有" only when the delegate exists, mContext is set and
            // handleWeatherTouch returns true. Every other path keeps "没有".
            var open = "没有"
            if (serviceWeather == null) {
                open = "没有"
            } else {

                if (mContext == null) {
                    open = "没有"
                }else {
                    val inscription = serviceWeather.handleWeatherTouch(mContext, null)
                    if (inscription) {
                        open = "有"
                    }
                }
            }
            LyStatisticHelper.homeIsDingWei(have, open)
            // This runs after the report, on every full bind where location is enabled.
            service.setAutoLocate(false)
        }

    }


    // Needs both a today entry and a tomorrow entry. An empty or null list hides the panel. A list
    // that lacks either entry returns before the panel's visibility, listeners or texts change, so
    // they keep their earlier state.
    private fun show3Hour(bean: LyHome2DayBean) {
        val dailyArr = bean.day3List
        if (dailyArr == null || dailyArr.isEmpty()) {
            binding.rl3Day.setVisibility(View.GONE)
            return

        }
        // Works on clones, so the bean's own entries are not touched. Null entries, and entries
        // whose clone is null, are dropped.
        val cloneDailyList = dailyArr?.mapNotNull { it?.cloneOrNull() } as ArrayList<D45WeatherX>
        val today = cloneDailyList.firstOrNull { it.isToday }
        if (today == null) return
        // Tomorrow is found by parsing each date string. For example, in a list holding yesterday,
        // today and tomorrow, today is the second entry (by flag) and tomorrow is the third (by
        // date).
        val tomorrow = cloneDailyList.firstOrNull { TimeUtils.isTomorrow(DateHelper.instance.parseDate("${it.date}")) }
        if (tomorrow == null) return

        binding.rl3Day.setVisibility(View.VISIBLE)
        // The lambdas capture the today and tomorrow clones from this bind. A later full bind
        // replaces them with fresh listeners.
        ViewClickUtils.setOnClickListener(binding.todayClyt) {
            DayDetailNavigator.launch(
                mContext,
                CachedAppSettings.getInstance().getCachedAreaCode(),
                CachedAppSettings.getInstance().getCachedCityName(),
                today.dateStr
            )

            LyStatisticHelper.contrastClick("天气详情")
        }
        ViewClickUtils.setOnClickListener(binding.tomorrowClyt) {
            DayDetailNavigator.launch(
                mContext,
                CachedAppSettings.getInstance().getCachedAreaCode(),
                CachedAppSettings.getInstance().getCachedCityName(),
                tomorrow.dateStr
            )

            LyStatisticHelper.contrastClick("天气详情")
        }


        // aqiValue is converted to a Double for both the label text and its background resource,
        // so the two show the same value.
        binding.todayAir.setText(SkyconConverter.getAqiText(today.aqiValue.toDouble()))
        binding.todayAir.setBackgroundResource(WeatherResHelper.getAqiBackgroundRes(today.aqiValue.toDouble()))
        binding.todayTemp.setText(today.tempScopeValue)

        // 天气现象文字
        binding.todayDaySkyDesc.setText(WeatherResHelper.getSkyconDesc(today.skycon?.day))
        binding.todayDaySkyIcon.setImageDrawable(today.getSkycon(mContext))
        binding.todayNightSkyDesc.setText(WeatherResHelper.getSkyconDesc(today.skycon?.night))
        binding.todayNightSkyIcon.setImageDrawable(today.getNightSkycon(mContext))


        binding.tomorrowAir.setText(SkyconConverter.getAqiText(tomorrow.aqiValue.toDouble()))
        binding.tomorrowAir.setBackgroundResource(WeatherResHelper.getAqiBackgroundRes(tomorrow.aqiValue.toDouble()))
        binding.tomorrowTemp.setText(tomorrow.tempScopeValue)

        // 天气现象文字
        binding.tomorrowDaySkyDesc.setText(WeatherResHelper.getSkyconDesc(tomorrow.skycon?.day))
        binding.tomorrowDaySkyIcon.setImageDrawable(tomorrow.getSkycon(mContext))
        binding.tomorrowNightSkyDesc.setText(WeatherResHelper.getSkyconDesc(tomorrow.skycon?.night))
        binding.tomorrowNightSkyIcon.setImageDrawable(tomorrow.getNightSkycon(mContext))

    }


    // Shows the tomorrow comparison text; a null day3Compare sets null text. Tapping the text only
    // logs a click and opens nothing.
    private fun showWeatherTrend(bean: LyHome2DayBean) {
        val day3Compare = bean.day3Compare
        binding.tvTextCompare.setText(day3Compare?.tomorrow)

        ViewClickUtils.setOnClickListener(binding.tvTextCompare) {
            LyStatisticHelper.contrastClick("总结")
        }
    }
}
