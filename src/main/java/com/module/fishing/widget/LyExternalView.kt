/*
 * Shows up to five days of angling-site forecast as a row of item columns above a line chart of
 * each day's air pressure. The caller inflates the layout with inflateChart, then calls setData,
 * which clears the pressure list, runs the data through AnglingDataHelper, keeps at most five
 * entries and hands them to updateForecast. updateForecast either rebinds the existing columns in
 * place or rebuilds them through ForecastAdapterBuilder, and bindItem fills each column.
 * airPressList is shared by both binding paths and is then passed to the chart. View lookups go
 * through a per-id cache.
 */
package com.module.fishing.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.widget.scroll.TsHomeDashHorizontalScrollView
import com.cyberia.sky.R
import com.dallelor.weather.widget.chart.LySingleLineChartView
import com.service.angling.bean.AnglingSiteItemBean

import kotlin.math.abs

import unnamed.AnglingDataHelper
import unnamed.ClickGuard
import unnamed.DateFormatHelper
import unnamed.ForecastAdapterBuilder
import unnamed.ScreenUtils
import unnamed.SkyconConverter
import unnamed.ToastUtils3

/**
 * @ describe Ly钓鱼详情页面 钓点数据
 */
class LyExternalView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * Air pressure values in column order, refilled on each setData and passed to the chart's
     * setTempDay.
     */
    private val airPressList: MutableList<Int> = ArrayList()

    /**
     * Overwritten by every bindItem call, so after a refresh this and windLevel hold the values
     * chosen for the last bound position.
     */
    var dateAlpha = 0f
    var windLevel = 0f
    private val viewCache: MutableMap<Int, View> = mutableMapOf()


    /**
     * Attaches the chart layout to this view. setData depends on it having run first, because
     * updateForecast casts the scroll view lookup without a null check and applies !! to the chart
     * lookup.
     */
    fun inflateChart(context: Context?, data: List<AnglingSiteItemBean.Info>?) {
        LayoutInflater.from(context).inflate(
            R.layout.ly_view_anglingsite_index_chart, this, true
        )
    }

    /**
     * Positions below this are dimmed in bindItem. With the default of 0, no position is dimmed.
     */
    var today: Int = 0
    fun setData(data: List<AnglingSiteItemBean.Info>) {
        airPressList.clear()
        val list = AnglingDataHelper.dealAnglingData(data)
        // Trims to the first five entries, matching the five columns that share the width in
        // updateForecast.
        if (list.size > 5) {
            updateForecast(list.subList(0, 5))
        } else {
            updateForecast(list)
        }
    }


    private fun updateForecast(list: List<AnglingSiteItemBean.Info>?) {
        // An empty list still continues: the container has no children to match, so it is cleared
        // and the chart receives an empty pressure list.
        if (list == null || list.size < 0) return
        val scrollView = findCachedView(R.id.dhsv_fifteen_forecast_item) as TsHomeDashHorizontalScrollView
        scrollView.visibility = VISIBLE
        val dp68 = ScreenUtils.dpToPx(context, 68f)
        val dp10 = ScreenUtils.dpToPx(context, 10f)
        // Five equal columns: the screen width minus 68dp and 10dp. At 3x density
        // with 1080 that gives (1080 - 204 - 30) / 5 = 169 px.
        val widthPer = (ScreenUtils.getScreenWidth(context) - dp68 - dp10) / 5

        System.currentTimeMillis()
        index = 0
        // With five existing columns and five items, the columns are rebound in place. With five
        // columns and four items, they are removed and rebuilt.
        if (findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout? != null && (findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout).childCount > 0) {
            if ((findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout).childCount == list.size) {
                for (i in 0 until list.size) {
                    // Passes isNeedAdd as true so bindItem refills airPressList, which setData has
                    // just cleared.
                    bindItem((findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout).getChildAt(i), list[i], widthPer, true, i)
                }
            } else {
                (findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout).removeAllViews()
                addItemViews(list, widthPer)
            }
        } else {
            if ((findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout?) != null) {
                (findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout).removeAllViews()
                addItemViews(list, widthPer)
            }
        }
        System.currentTimeMillis()
        (findCachedView(R.id.dlcv_fifteen_day_temp_chart) as LySingleLineChartView?)!!.setTempDay(airPressList)

        // Runs on every update and replaces any listener set earlier.
        setupTouchListener()
    }

    var index = 0
    private var moveX = 0f
    private var downX = 0f
    private var downY = 0f
    private var moveY = 0f
    private fun setupTouchListener() {
        (findCachedView(R.id.dlcv_fifteen_day_temp_chart) as LySingleLineChartView?)!!.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y
                    val disX = moveX - downX
                    // A drag in either direction gives the same toast. Horizontal moves of 5 px or
                    // less, and purely vertical moves, do nothing.
                    if (disX > 0) {
                        if (abs(disX) > 5) {
                            //数据已经到头啦
                            if (!ClickGuard.isFastClick()) {
                                ToastUtils3.showLongTextWithGravity("数据已经到头啦", Gravity.CENTER)
                            }

                        }
                    } else if (disX < 0) {
                        if (abs(disX) > 5) {
                            //数据已经到头啦
                            if (!ClickGuard.isFastClick()) {
                                ToastUtils3.showLongTextWithGravity("数据已经到头啦", Gravity.CENTER)
                            }

                        }
                    }
                }
            }
            // Returning true consumes every event, so the chart's own onTouchEvent never runs.
            true
        }


    }

    /**
     * Pressure values are added here for new items, which is why bindNextView calls bindItem with
     * isNeedAdd set to false.
     */
    private fun addItemViews(list: List<AnglingSiteItemBean.Info>, widthPer: Int) {
        for (i in list.indices) {
            val info = list[i]
            // The callback ignores its position argument and takes the next item from the shared
            // index, so items are bound in the order the callbacks arrive.
            ForecastAdapterBuilder.create(context)!!.bind(R.layout.ly_view_anglingsite_fifteen_item_forecast, null, i) { view: View, position: Int, parent: ViewGroup?, id: Int -> bindNextView(list, widthPer, view, position, parent, id) }
            airPressList.add(i, info.airPress)
        }
    }

    private fun bindNextView(list: List<AnglingSiteItemBean.Info>, widthPer: Int, weatherView: View, position: Int, parent: ViewGroup?, id: Int) {
        // Stops extra callbacks from adding columns beyond the list. index was reset to 0 in
        // updateForecast.
        if (index >= list.size) return
        bindItem(weatherView, list[index], widthPer, false, index)
        index++
        var mLayoutParams = weatherView.layoutParams
        // Only a view without layout params gets widthPer by 277dp. Params the view already has
        // are kept unchanged.
        if (mLayoutParams == null) {
            val height = ScreenUtils.dpToPx(context, 277f)
            mLayoutParams = ViewGroup.LayoutParams(widthPer, height)
        }
        weatherView.layoutParams = mLayoutParams
        (findCachedView(R.id.ll_fifteen_day_weather) as LinearLayout?)!!.addView(weatherView)
    }

    private fun bindItem(view: View, info: AnglingSiteItemBean.Info, widthPer: Int, isNeedAdd: Boolean, position: Int) {
        alpha = 1.0f
        dateAlpha = 0.5f
        windLevel = 0.7f
        // Positions before today get 0.4 for all three values. Today and later positions get 1.0,
        // 0.5 and 0.7.
        if (position < today) {
            alpha = 0.4f
            dateAlpha = 0.4f
            windLevel = 0.4f
        } else if (position == today) {
            alpha = 1.0f
            dateAlpha = 0.5f
            windLevel = 0.7f
        } else {
            alpha = 1.0f
            dateAlpha = 0.5f
            windLevel = 0.7f
        }
        val ll_agriculture_index_chart = view.findViewById<TextView>(R.id.agriculture_index_chart_max)!!
        val dlci_fifteen_day_chart = view.findViewById<TextView>(R.id.angling_site_index)!!
        val dlci_fifteen_day_skycons = view.findViewById<ImageView>(R.id.angling_site_image)!!
        val dlci_fifteen_day_dy = view.findViewById<TextView>(R.id.angling_site_dy_index)!!
        val dlci_fifteen_day_date = view.findViewById<TextView>(R.id.agriculture_index_chart_date)!!
        val dateString = DateFormatHelper.formatDate(info.date)
        // A date that formats to an empty string is shown as "-".
        if (TextUtils.isEmpty(dateString)) {
            dlci_fifteen_day_date.text = "-"
        } else {
            dlci_fifteen_day_date.text = dateString
        }
        // The bold typeface is set only in the "今天" branch. The other branch changes only the
        // colour.
        if (TextUtils.equals("今天", dateString)) {
            dlci_fifteen_day_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置为粗体
            dlci_fifteen_day_date.setTextColor(resources.getColor(R.color.color_black_a80))
        } else {
            dlci_fifteen_day_date.setTextColor(resources.getColor(R.color.color_666666))
        }

        // The night flag comes from the current weather, not from the item's date, so every column
        // uses the same day or night icon set. The !! throws if no current weather info exists.
        val pdInfo: Boolean = TsWeatherDataHelper.getInstance().getCurrentWeatherInfo()!!.isNight
        val taskSkyImg: Drawable? = SkyconConverter.getSkyconDrawable(context, info.skycons, pdInfo)
        Glide.with(context).load(taskSkyImg).into(dlci_fifteen_day_skycons)
        ll_agriculture_index_chart.text = info.airPress.toString() + ""

        // The badge background is chosen from the first character of windPower: "3级" gives "3",
        // and any character other than 1 to 4 falls to the level-5 background. An empty windPower
        // leaves the background unchanged.
        if (!TextUtils.isEmpty(info.windPower)) {
            val level = info.windPower.substring(0, 1)
            if (TextUtils.equals("1", level)) {
                dlci_fifteen_day_chart.setBackgroundResource(R.drawable.ly_angling_site_index_bg)
            } else if (TextUtils.equals("2", level)) {
                dlci_fifteen_day_chart.setBackgroundResource(R.drawable.ly_angling_site_index_2_bg)
            } else if (TextUtils.equals("3", level)) {
                dlci_fifteen_day_chart.setBackgroundResource(R.drawable.ly_angling_site_index_3_bg)
            } else if (TextUtils.equals("4", level)) {
                dlci_fifteen_day_chart.setBackgroundResource(R.drawable.ly_angling_site_index_4_bg)
            } else {
                dlci_fifteen_day_chart.setBackgroundResource(R.drawable.ly_angling_site_index_5_bg)
            }
        }
        dlci_fifteen_day_chart.text = info.windPower

        val bsIndex: String
        // The index threshold is 50: an index of 49 shows "不宜" and an index of 50 shows "适宜".
        if (info.index < 50) {
            dlci_fifteen_day_dy.setBackgroundResource(R.drawable.ly_angling_site_bs_index_bg)
            bsIndex = "不宜"
        } else {
            dlci_fifteen_day_dy.setBackgroundResource(R.drawable.ly_angling_site_dy_index_bg)
            bsIndex = "适宜"
        }
        dlci_fifteen_day_dy.text = bsIndex
        // Newly inflated items already had their value added in addItemViews
        if (isNeedAdd) {
            airPressList.add(position, info.airPress)
        }
    }

    fun releaseResources() {}

    /**
     * Only successful lookups are cached, so an id that is missing now is looked up again on the
     * next call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Drops the cached references so that later lookups search the view hierarchy again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
