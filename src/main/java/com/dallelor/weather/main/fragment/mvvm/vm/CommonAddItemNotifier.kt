/*
 * Bundles a fixed set of home-screen item beans so that one call to notifyItems hands them all to
 * the model's commonAddItemNotify. Nine beans are held directly. The chart holder, surrounding and
 * remind beans sit in Ref.ObjectRef boxes, so whatever those boxes hold when notifyItems runs is
 * what gets passed, and that may be null.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import com.dallelor.weather.main.bean.LyHomeWeatherVideoItemBean
import com.dallelor.weather.main.bean.item.LyDays45ItemBean
import com.dallelor.weather.main.bean.item.LyDaysThreeItemBean
import com.dallelor.weather.main.bean.item.LyHome15DayBean
import com.dallelor.weather.main.bean.item.LyHome24HourBean
import com.dallelor.weather.main.bean.item.LyHome2DayBean
import com.dallelor.weather.main.bean.item.LyHomeAirQualityBean
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.bean.item.LyHomeRemidBean
import com.dallelor.weather.main.bean.item.LyHomeSurroundingBean
import com.dallelor.weather.main.bean.item.LyLivingItemBean
import com.dallelor.weather.main.bean.item.LyWeatherChartHolderBean
import kotlin.jvm.internal.Ref

/**
 * 调用 commonAddItemNotify，传入 ref 中的当前值
 */
internal class CommonAddItemNotifier(
    private val model: LyWeatherModel,
    private val homeBean: LyHomeItemBean,
    private val hour72Bean: LyHome24HourBean,
    private val days45Bean: LyDays45ItemBean,
    private val day3Bean: LyHome2DayBean,
    private val airQualityBean: LyHomeAirQualityBean,
    private val days15Bean: LyHome15DayBean,
    private val days3Bean: LyDaysThreeItemBean,
    private val livingItemBean: LyLivingItemBean,
    private val weatherChartHolderBean: Ref.ObjectRef<LyWeatherChartHolderBean?>,
    private val weatherVideoItemBean: LyHomeWeatherVideoItemBean,
    private val surroundingBean: Ref.ObjectRef<LyHomeSurroundingBean?>,
    private val lyHomeRemidBean: Ref.ObjectRef<LyHomeRemidBean?>
) {
    /**
     * This can be called any number of times. Each call reads the three boxes afresh, so a bean
     * assigned to a box after construction is picked up by the next call.
     */
    fun notifyItems() {
        // The argument order must match commonAddItemNotify's parameters. The two trailing
        // booleans are always passed as true, then false.
        model.commonAddItemNotify(
            homeBean,
            hour72Bean,
            days45Bean,
            day3Bean,
            airQualityBean,
            days15Bean,
            days3Bean,
            livingItemBean,
            weatherChartHolderBean.element,
            weatherVideoItemBean,
            surroundingBean.element,
            lyHomeRemidBean.element,
            true,
            false
        )
    }
}
