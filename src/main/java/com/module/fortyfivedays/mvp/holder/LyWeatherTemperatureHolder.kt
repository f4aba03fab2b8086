/*
 * Shows a temperature card: bindData finds the highest and lowest average temperature in the day
 * list, writes four evenly spaced axis labels and hands the days to the chart view, then sets the
 * heat and cool tips.
 */
package com.module.fortyfivedays.mvp.holder

import com.comm.common_res.entity.TsD45RainDayInfo
import com.comm.common_res.holder.TsCommItemHolder
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemTemperatureBinding
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderTemperatureBean
import unnamed.TempFormatUtils

class LyWeatherTemperatureHolder(itemRainBinding: LyFortyfiveHolderItemTemperatureBinding) :
    TsCommItemHolder<TsWeatherHolderTemperatureBean>(itemRainBinding.root) {
    private val bindingView = itemRainBinding

    /**
     * Hands the chart view to the scroll view once, when the holder is built.
     */
    init {
        itemRainBinding.scrollView.setTodayChartView(itemRainBinding.chartview)
    }

    /**
     * Needs a non-empty list, as it reads list[0]; a missing temp or avg counts as 0, and the
     * array holds the max then the min.
     */
    private fun getMaxAndMinTemperature(list: List<TsD45RainDayInfo>): Array<Float> {
        var maxTemperature = list[0].temp?.avg ?: 0f
        var minTemperature = list[0].temp?.avg ?: 0f
        for (bean in list) {
            val avgTemperature = bean.temp?.avg ?: 0f
            if (avgTemperature > maxTemperature) {
                maxTemperature = avgTemperature
            }
            if (avgTemperature < minTemperature) {
                minTemperature = avgTemperature
            }
        }
        return arrayOf(maxTemperature, minTemperature)
    }

    override fun bindData(beanTs: TsWeatherHolderTemperatureBean?, payloads: List<*>?) {
        if (beanTs == null) return
        val dataBean = beanTs.dataBean
        dataBean.dayInfos?.let{dayInfos->
            if (dayInfos.isNotEmpty()){
                val maxAndMinArray =  getMaxAndMinTemperature(dayInfos)
                val maxTemp = maxAndMinArray[0]
                val minTemp = maxAndMinArray[1]

                // Labels split the range in thirds; e.g. max 30 and min 18 give 30°, 26°, 22° and
                // 18°.
                bindingView.textFirst.text = TempFormatUtils.format(maxTemp).toString() + "°"
                bindingView.textSecond.text = TempFormatUtils.format((2 * maxTemp + minTemp) / 3f).toString() + "°"
                bindingView.textThird.text = TempFormatUtils.format((2 * minTemp + maxTemp) / 3f).toString() + "°"
                bindingView.textFourth.text = TempFormatUtils.format(minTemp).toString() + "°"
                bindingView.chartview.setTempDay(dayInfos)
                bindingView.chartview.requestLayout()
            }
        }
        // The tips are set even when the day list is null or empty.
        bindingView.temperatureIndexItemHighDesc.text = dataBean.heatTip
        bindingView.temperatureIndexItemDesc.text = dataBean.coolTip


    }
}
