/*
 * Builds a two-tab card from an inflated layout and fills it from LyRankModel, which is shared per
 * activity through ViewModelProvider. Tapping a tab stores the choice in showTemp, marks the tabs
 * and asks the model for that ranking of the home city. Both LiveData streams stay observed, but
 * each observer draws only while its tab is the selected one. Drawing clears the rows, adds up to
 * TOP of them and writes the city's own place below them.
 */
package com.module.weatherlist.widget

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyberia.sky.R
import com.module.weatherlist.bean.LyRankEntity
import com.module.weatherlist.vm.LyRankModel
import unnamed.CachedAppSettings

/**
 * The ranking card: a tab for the temperature ranking (hottest first) and one for the air
 * quality ranking (best first); each shows the top areas and the current city's place.
 */
class LyWeatherListView(private val activity: FragmentActivity) : LinearLayout(activity) {
    private val model = ViewModelProvider(activity).get(LyRankModel::class.java)
    private val tabTemp: TextView
    private val tabAqi: TextView
    private val rows: LinearLayout
    private val mine: TextView
    private var showTemp = true

    init {
        orientation = VERTICAL
        LayoutInflater.from(activity).inflate(R.layout.ly_view_weather_list, this, true)
        tabTemp = findViewById<TextView>(R.id.tv_rank_tab_temp)!!
        tabAqi = findViewById<TextView>(R.id.tv_rank_tab_aqi)!!
        rows = findViewById<LinearLayout>(R.id.ll_rank_rows)!!
        mine = findViewById<TextView>(R.id.tv_rank_mine)!!
        tabTemp.setOnClickListener { select(true) }
        tabAqi.setOnClickListener { select(false) }
        // A value that arrives for the hidden tab is dropped, so the rows change only when the
        // selected tab's data next arrives.
        model.tempRankData.observe(activity) { if (showTemp) show(it) }
        model.aqiRankData.observe(activity) { if (!showTemp) show(it) }
        select(true)
    }

    private fun select(temp: Boolean) {
        showTemp = temp
        tabTemp.isSelected = temp
        tabAqi.isSelected = !temp
        val areaCode = CachedAppSettings.getInstance().getCachedAreaCode() // the home city's area code, as the home cards read it
        if (temp) model.requestTempRank(areaCode, 0) else model.requestAqiRank(areaCode, "asc")
    }

    private fun show(entity: LyRankEntity?) {
        rows.removeAllViews()
        // A list shorter than TOP is shown whole. A null entity or list leaves the rows cleared
        // and empty.
        entity?.list?.take(TOP)?.forEach { rows.addView(row(it)) }
        mine.text = entity?.current?.let { "${it.cityName}  第${it.rank}名" } ?: ""
    }

    private fun row(item: LyRankEntity.RankItem): TextView {
        val text = LayoutInflater.from(context).inflate(R.layout.ly_item_weather_list_row, rows, false) as TextView
        // Values are truncated, not rounded: max 31.7 and min 22.4 give "31°/22°", and aqi 45.9
        // with no description gives "45 " with a trailing space.
        val value = if (showTemp) "${item.maxTemp.toInt()}°/${item.minTemp.toInt()}°" else "${item.aqi.toInt()} ${item.aqiDesc ?: ""}"
        text.text = "${item.rank}  ${item.cityName}  $value"
        return text
    }

    companion object {
        private const val TOP = 5
    }
}
