/*
 * Shows days as a horizontally scrolling row of text cells, each with a date, weather and
 * temperature range on three lines. The constructor adds the row once and fills it through
 * refreshData, which later calls reuse; a tap on any cell opens the 45-day page through the
 * service locator.
 */
package com.module.fortyfivedays.widget

import android.content.Context
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.comm.common_res.entity.D45WeatherX
import com.service.fortyfive.FortyFiveDaysService
import unnamed.ServiceLocator

/** The home 45-day card's days: a scrolling row of the days (date, weather, temperatures); a tap opens the 45-day page. */
class LyFortyFiveDaysItemViewNew(context: Context, data: MutableList<D45WeatherX>) : HorizontalScrollView(context) {
    private val row = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        row.orientation = LinearLayout.HORIZONTAL
        addView(row)
        refreshData(data)
    }

    fun refreshData(data: MutableList<D45WeatherX>) {
        // Clearing first stops repeated refreshes from stacking cells.
        row.removeAllViews()
        // 8 dp in pixels, truncated: a density of 2.625 gives 21.
        val padding = (resources.displayMetrics.density * 8).toInt()
        data.forEach { day ->
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            cell.setPadding(padding, padding, padding, padding)
            cell.text = day.getDateDesc() + "\n" + day.getWeatherStatus(false) + "\n" + day.getTempScopeValue()
            cell.setOnClickListener {
                // If no service is registered, the tap does nothing.
                ServiceLocator.getInstance().getService(FortyFiveDaysService::class.java)?.openFortyFiveDays(context, "home_page")
            }
            row.addView(cell)
        }
    }
}
