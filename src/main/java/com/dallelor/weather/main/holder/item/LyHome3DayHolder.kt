/*
 * Binds the home-page card that shows a three-day comparison. A full bind logs a show event, puts
 * yesterday's and tomorrow's comparison texts on the left and right, and lists cloned daily
 * entries in a three-column grid. Binds that carry payloads leave the views as they were.
 */
package com.dallelor.weather.main.holder.item

import android.view.View
import androidx.fragment.app.Fragment
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.component.statistic.helper.LyStatisticHelper
import com.dallelor.weather.databinding.LyLayoutItemHome3DayBinding
import com.dallelor.weather.main.adapter.LyHome3DayAdapter
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHome3DayBean
import unnamed.HolderCallback
import unnamed.ViewClickUtils

class LyHome3DayHolder
    (
    val binding: LyLayoutItemHome3DayBinding,
    val fragment: Fragment,
    val callback: HolderCallback
) : TsCommItemHolder<LyHome3DayBean>(binding.root, fragment) {

    // The full redraw runs only for an empty or null payload list. A payload that is not an
    // UpdateType throws inside the try, where it is printed and not rethrown.
    override fun bindData(bean: LyHome3DayBean?, payloads: List<Any?>?) {
        if (bean == null) {
            return
        }
        if (payloads == null || payloads.isEmpty()) {
            LyStatisticHelper.contrastShow()
            showWeatherTrend(bean)
            show3Hour(bean)
        } else {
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


    // An empty or null list hides the panel. Otherwise each full bind sets up a 3-column grid and
    // a new adapter over clones of the entries, dropping nulls, so three entries fill one row.
    private fun show3Hour(bean: LyHome3DayBean) {
        val dailyArr = bean.day3List
        if (dailyArr == null || dailyArr.isEmpty()) {
            binding.rl3Day.setVisibility(View.GONE)
            return

        }
        binding.rl3Day.setVisibility(View.VISIBLE)
        val cloneDailyList = dailyArr?.mapNotNull { it?.cloneOrNull() } as java.util.ArrayList<D45WeatherX>
        binding.rv3Day.setupGridLayoutManager(3)
        val adapter = LyHome3DayAdapter(cloneDailyList)
        binding.rv3Day.setAdapter(adapter)


    }

    // Null comparison data sets null text on both sides. Tapping the top area only logs a click.
    private fun showWeatherTrend(bean: LyHome3DayBean) {
        val day3Compare = bean.day3Compare
        binding.tvTextLeft.setText(day3Compare?.yesterday)
        binding.tvTextRight.setText(day3Compare?.tomorrow)

        ViewClickUtils.setOnClickListener(binding.clTop){
            LyStatisticHelper.contrastClick("总结")
        }
    }
}
