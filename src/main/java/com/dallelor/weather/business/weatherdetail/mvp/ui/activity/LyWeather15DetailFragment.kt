/*
 * Loads one city's daily forecast on a background thread, keeps at most the first 16 days, and
 * shows one tab per day above a two-row list. onViewCreated resolves the city and start date from
 * the arguments, falling back to TsWeatherDataHelper. It then starts the load, and when the load
 * ends it calls showTabs and then select. select marks the tab and swaps the adapter's rows. days,
 * tabs and adapter are shared by these steps, and a tab click calls select with its position.
 */
package com.dallelor.weather.business.weatherdetail.mvp.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.helper.TsWeatherDataHelper
import com.cyberia.sky.R
import com.dallelor.weather.business.weatherdetail.bean.LyDetail15AirQualityItemBean
import com.dallelor.weather.business.weatherdetail.bean.LyDetail15WeatherItemBean
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.adapter.LyWeatherDetailTypeAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DateHelper
import unnamed.RetrofitManager
import unnamed.ToastUtils3
import unnamed.WeatherApi6

/**
 * One day's weather of a city (from yesterday through the next 15 days of d45_weather): a tab per
 * day on top moves between the days; below, the day's weather and its air quality.
 */
class LyWeather15DetailFragment : Fragment() {
    /**
     * Empty until the load ends, and stays empty when the load fails or returns no list.
     */
    private var days: List<D45WeatherX> = emptyList()
    private var selected = 0
    private var adapter: LyWeatherDetailTypeAdapter? = null
    private var tabs: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ly_fragment_weather15_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val helper = TsWeatherDataHelper.instance
        // A missing or empty areaCode argument falls back to the helper's current area.
        val areaCode = args?.getString(LyWeather15DetailActivity.KEY_AREA_CODE).takeUnless { it.isNullOrEmpty() } ?: helper.getAreaCode()
        view.findViewById<TextView>(R.id.tv_detail_city)!!.text =
            args?.getString(LyWeather15DetailActivity.KEY_CITY_NAME).takeUnless { it.isNullOrEmpty() } ?: helper.getCityName()
        view.findViewById<View>(R.id.iv_detail_back)!!.setOnClickListener { activity?.finish() }
        tabs = view.findViewById(R.id.ll_detail_days)
        adapter = LyWeatherDetailTypeAdapter(requireActivity(), this, ArrayList<TsCommItemBean>())
        view.findViewById<RecyclerView>(R.id.rv_detail_day)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LyWeather15DetailFragment.adapter
        }
        // A missing date key, or no arguments at all, means today.
        val date = args?.getLong(LyWeather15DetailActivity.KEY_DATE, System.currentTimeMillis()) ?: System.currentTimeMillis()
        // Tied to the view's lifecycle, so the coroutine is cancelled when the view is destroyed
        // and never touches a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            val list = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.getInstance().retrofit!!.create(WeatherApi6::class.java)
                        .fetchWeather(areaCode, null, null, 0, "d45_weather").data?.getD45Weather()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure shows the toast and yields null, which leaves no tabs and no
                // rows.
                ToastUtils3.show(getString(R.string.comm_network_error_tips))
                null
            }
            // A list of 45 days keeps the first 16; a shorter list is kept whole.
            days = list?.take(16) ?: emptyList()
            showTabs()
            // indexOfFirst gives -1 when no day matches the date, and coerceAtLeast turns that
            // into 0. With no days, select(0) returns at once.
            select(days.indexOfFirst { DateHelper.isSameDay(it.date, date) }.coerceAtLeast(0))
        }
    }

    private fun showTabs() {
        val container = tabs ?: return
        // Clears old tabs so a repeat call does not add them twice.
        container.removeAllViews()
        days.forEachIndexed { index, day ->
            val tab = LayoutInflater.from(container.context).inflate(R.layout.ly_item_detail15_day_tab, container, false) as TextView
            tab.text = day.getDateDesc() + "\n" + day.getTempScopeValue()
            // Each tab captures its own index, which equals its child position because tabs are
            // added in the order of days.
            tab.setOnClickListener { select(index) }
            container.addView(tab)
        }
    }

    /** Shows day [index]: its tab marked, its weather and AQI rows. */
    fun select(index: Int) {
        // An index outside days is ignored and the current day stays shown.
        val day = days.getOrNull(index) ?: return
        selected = index
        // Marks the tab whose child index equals index and clears the others; this relies on tab
        // order matching days.
        tabs?.let { for (i in 0 until it.childCount) it.getChildAt(i).isSelected = i == index }
        // Weather row first, then the AQI row, flagged by whether the day is today.
        adapter?.replace(listOf(LyDetail15WeatherItemBean(day), LyDetail15AirQualityItemBean(day, day.isToday())))
    }
}
