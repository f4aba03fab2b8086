/*
 * Builds the rows of the forty-five-day list by mapping each view type to a holder class and
 * leaving all binding to the holders. View type 1 gives a calendar row, 3 a rain row, 4 a
 * temperature row and 5 a bottom row, and any other type gets an empty placeholder view. Binding
 * casts each list element to TsCommItemBean and passes it on with the payloads, and attachment to
 * the window is forwarded to the holder too.
 */
package com.module.fortyfivedays.mvp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemCalendarBinding
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemRainBinding
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemTemperatureBinding
import com.module.fortyfivedays.mvp.holder.LyWeatherBottomHolder
import com.module.fortyfivedays.mvp.holder.LyWeatherCalendarHolder
import com.module.fortyfivedays.mvp.holder.LyWeatherRainHolder
import com.module.fortyfivedays.mvp.holder.LyWeatherTemperatureHolder

/**
 * 45天天气adapter
 *
 */
class LyWeather45DaysAdapter(lifecycle: Lifecycle?) :
    TsCommAdapter(lifecycle) {

    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<Any?>,
        position: Int,
        payloads: List<Any?>
    ) {
        // With an empty list nothing is bound, so indexing by position cannot fail.
        if (mList.isEmpty()) {
            return
        }
        // Every element of mList must be a TsCommItemBean, or this cast throws.
        holder.bindData(mList[position] as TsCommItemBean, payloads)
    }

    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): TsCommItemHolder<*> {
        when (viewType) {
            1 -> {
                return LyWeatherCalendarHolder(LyFortyfiveHolderItemCalendarBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false))
            }
            3 -> {
                return LyWeatherRainHolder(LyFortyfiveHolderItemRainBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false))
            }
            4 -> {
                return LyWeatherTemperatureHolder(LyFortyfiveHolderItemTemperatureBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false))
            }
            5 -> {
                // The bottom holder is inflated from the calendar item layout, not a layout of its
                // own.
                return LyWeatherBottomHolder(LyFortyfiveHolderItemCalendarBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false))
            }
        }
        // Any unmatched view type gets a bare empty View, so creating a holder never fails.
        return TsCommItemHolder<Any?>(View(viewGroup.context))
    }

    override fun onViewAttachedToWindow(holder: TsCommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // The holder's own hook runs after the base adapter has handled the attach.
        holder.onAttachedToWindow()
    }

    enum class UpdateType {
        WeatherDetail;
    }
}
