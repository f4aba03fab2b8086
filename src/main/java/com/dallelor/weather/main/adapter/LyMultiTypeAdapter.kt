/*
 * Builds and binds the card rows of a city page's RecyclerView from a list of beans. setData
 * replaces the backing list, and each row's view type picks the holder that onCreateBaseViewHolder
 * creates; types it does not list get a placeholder holder. onBindBaseViewHolder passes each item
 * and any payloads to its holder, so partial refreshes reach the holder as payloads. The holders
 * for types 405 and 401 are also kept so callers can reach them directly.
 */
package com.dallelor.weather.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyItemHome45dayWeather2Binding
import com.dallelor.weather.databinding.LyItemHome45dayWeatherNewBinding
import com.dallelor.weather.databinding.LyItemHomeSurroundingCityBinding
import com.dallelor.weather.databinding.LyItemHomeWeatherListBinding
import com.dallelor.weather.databinding.LyItemThreeDaysWeatherBinding
import com.dallelor.weather.databinding.LyItemWeatherVideoBinding
import com.dallelor.weather.databinding.LyLayoutItemHome15DayBinding
import com.dallelor.weather.databinding.LyLayoutItemHome24HourBinding
import com.dallelor.weather.databinding.LyLayoutItemHome2DayBinding
import com.dallelor.weather.databinding.LyLayoutItemHome3DayBinding
import com.dallelor.weather.databinding.LyLayoutItemHomeAirQualityBinding
import com.dallelor.weather.databinding.LyLayoutItemHomeBinding
import com.dallelor.weather.databinding.LyLayoutItemPlaceHolderHolderBinding
import com.dallelor.weather.databinding.LyLayoutItemWeatherChartBinding
import com.dallelor.weather.main.holder.LyHomeItemHolder
import com.dallelor.weather.main.holder.LyHomeThreeDaysHolder
import com.dallelor.weather.main.holder.item.LyHome15DayHolder
import com.dallelor.weather.main.holder.item.LyHome24HourHolder2
import com.dallelor.weather.main.holder.item.LyHome2DayHolder
import com.dallelor.weather.main.holder.item.LyHome3DayHolder
import com.dallelor.weather.main.holder.item.LyHomeAirQualityHolder
import com.dallelor.weather.main.holder.item.LyHomeDay45ItemHolder
import com.dallelor.weather.main.holder.item.LyHomeDay45ItemHolderNew
import com.dallelor.weather.main.holder.item.LyHomeRemindHolder
import com.dallelor.weather.main.holder.item.LyHomeWeatherListHolder
import com.dallelor.weather.main.holder.item.LyHomeWeatherVideoHolder
import com.dallelor.weather.main.holder.item.LyLivingItemHolder
import com.dallelor.weather.main.holder.item.LyPlaceHolderHolder
import com.dallelor.weather.main.holder.item.LySurroundingCityItemHolder
import com.dallelor.weather.main.holder.item.LyWeatherChartItemHolder
import unnamed.HolderCallback

/**
 * The list of a city page: one holder per card type (the beans' view types), fed with the list the
 * weather model builds. Partial updates go through notifyItemChanged(position, UpdateType).
 */
class LyMultiTypeAdapter(
    private val fragment: Fragment,
    private val callback: HolderCallback
) : TsCommAdapter(fragment.lifecycle) {

    /** What a partial update of a card refreshes. */
    enum class UpdateType {
        /**
         * Values sent as payloads with notifyItemChanged; onBindBaseViewHolder passes them on to
         * the holder's bindData.
         */
        RealTime, RealTime_Satellite, MinutelyRain, Ad, WeatherVideo
    }

    /**
     * Set when a type-405 holder is created, keeping the latest one; null until then. setData does
     * not clear it.
     */
    private var home2DayHolder: LyHome2DayHolder? = null
    private var hourHolder: LyHome24HourHolder2? = null

    /**
     * Clears first and then copies only the non-null items, so a null list leaves the adapter
     * empty and positions shift past any dropped nulls. The full notify then rebinds every row.
     */
    fun setData(list: List<Any?>?) {
        mList.clear()
        list?.forEach { if (it != null) mList.add(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy, so a later setData changes what callers
     * see.
     */
    fun getData(): List<Any> = mList

    /** Position of the first card of that view type, or -1. */
    fun getPosition(viewType: Int): Int {
        // Items that are not TsCommItemBean never match. With a type-400 bean followed by a
        // type-405 bean, getPosition(405) returns 1; with duplicates the earliest wins.
        for (i in mList.indices) {
            if ((mList[i] as? TsCommItemBean)?.viewType == viewType) return i
        }
        return -1
    }

    fun getHome2DayHolder(): LyHome2DayHolder? = home2DayHolder

    fun getHourHolder(): LyHome24HourHolder2? = hourHolder

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): TsCommItemHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            400 -> LyHomeItemHolder(LyLayoutItemHomeBinding.inflate(inflater, parent, false), fragment, callback)
            405 -> LyHome2DayHolder(LyLayoutItemHome2DayBinding.inflate(inflater, parent, false), fragment, callback)
                .also { home2DayHolder = it }
            402 -> LyHome3DayHolder(LyLayoutItemHome3DayBinding.inflate(inflater, parent, false), fragment, callback)
            401 -> LyHome24HourHolder2(LyLayoutItemHome24HourBinding.inflate(inflater, parent, false), fragment, callback)
                .also { hourHolder = it }
            403 -> LyHome15DayHolder(LyLayoutItemHome15DayBinding.inflate(inflater, parent, false), fragment, callback)
            404 -> LyHomeAirQualityHolder(LyLayoutItemHomeAirQualityBinding.inflate(inflater, parent, false), fragment, callback)
            // This holder gets a FrameLayout built here rather than an inflated layout. The
            // explicit layoutParams make it fill the row's width and take its content's height.
            406 -> LyHomeRemindHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }, callback)
            // Inflated against parent with attach false so its layout params fit the parent while
            // the RecyclerView does the attaching.
            407 -> LyLivingItemHolder(inflater.inflate(R.layout.ly_layout_item_home_living, parent, false), fragment.lifecycle, true, false)
            15 -> LyHomeThreeDaysHolder(LyItemThreeDaysWeatherBinding.inflate(inflater, parent, false))
            16 -> LyWeatherChartItemHolder(LyLayoutItemWeatherChartBinding.inflate(inflater, parent, false), fragment)
            20 -> LyHomeDay45ItemHolder(LyItemHome45dayWeather2Binding.inflate(inflater, parent, false), fragment)
            21 -> LyHomeDay45ItemHolderNew(LyItemHome45dayWeatherNewBinding.inflate(inflater, parent, false), fragment)
            22 -> LySurroundingCityItemHolder(LyItemHomeSurroundingCityBinding.inflate(inflater, parent, false))
            23 -> LyHomeWeatherListHolder(LyItemHomeWeatherListBinding.inflate(inflater, parent, false))
            4 -> LyHomeWeatherVideoHolder(LyItemWeatherVideoBinding.inflate(inflater, parent, false))
            // Ad rows, the news row and the end row hold no card of their own here.
            else -> LyPlaceHolderHolder(LyLayoutItemPlaceHolderHolderBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The cast lets bindData take the row's item whatever the holder's type parameter. Payloads
     * are empty for a full bind and carry UpdateType values for partial ones.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindBaseViewHolder(holder: TsCommItemHolder<*>, position: Int, payloads: MutableList<Any>) {
        (holder as TsCommItemHolder<Any?>).bindData(mList[position], payloads)
    }
}
