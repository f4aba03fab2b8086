/*
 * Draws a scrollable forecast strip: a four-step temperature scale, one date column per day and a
 * chart of day and night temperatures. setData and setAdPlayFinished both run
 * updateTemperatureText and then renderChart. renderChart reuses the existing date columns when
 * their count matches the list, and otherwise rebuilds them. Either way, addDay refills tempDays
 * and tempNights in list order before they are copied into chartView. setAdPlayFinished switches
 * between the ad pager and the forecast items, and the pager's callback forwards to the listener
 * from setOnLookAdListener.
 */
package com.dallelor.weather.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.D45WeatherX
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyViewItemFortyFiveChartBinding

import unnamed.CachedAppSettings
import unnamed.DayDetailNavigator
import unnamed.ClickGuard
import unnamed.FontConfig
import unnamed.NumberFormatUtil
import unnamed.ScreenUtils

class LyFortyFiveChartView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    private var adPlayFinished = true
    /**
     * Read once at construction, so later font setting changes do not resize already-bound
     * columns.
     */
    private val largeText = FontConfig.getInstance().isLargeTextEnabled()
    var today: Int = 0
    private var tempDays: ArrayList<Int> = ArrayList<Int>()
    private var tempNights: ArrayList<Int> = ArrayList<Int>()
    var windLevel: Float = 0f
    var index = 0
    var dateAlpha: Float = 0f
    private var lookAdListener: (() -> Unit)? = null

    init {
        initView(mContext)
    }

    fun initView(context: Context?) {
        binding =
            LyViewItemFortyFiveChartBinding.inflate(LayoutInflater.from(context), this, true)
        binding.vpAdDays.visibility = View.GONE
        // lookAdListener is read on every callback, so a listener set after init still receives
        // it; with none set, nothing happens.
        binding.vpAdDays.setCallback { lookAdListener?.invoke() }
    }

    fun setData(data: List<D45WeatherX>) {
        updateTemperatureText(data)
        renderChart(data)
    }


    /** 纵轴四个温度刻度*/
    private fun updateTemperatureText(data: List<D45WeatherX>?) {
        if (data == null || data.isEmpty()) return

        // Seeding with the first day means that a single-day list gives equal max and min.
        var maxTemp = data[0].getMaxTemp().toFloat()
        var minTemp = data[0].getMinTemp().toFloat()

        for (item in data) {
            val max = item.getMaxTemp().toFloat()
            val min = item.getMinTemp().toFloat()
            maxTemp = maxOf(maxTemp, max)   // 找出最高温
            minTemp = minOf(minTemp, min)
        }

        // With max 30 and min 18, the four labels get 31, 26 ((60+18)/3), 22 ((30+36)/3) and 18
        // before formatting.
        binding.textFirst.text = "${NumberFormatUtil.format(maxTemp + 1)}°"  // 最高温 + 1
        binding.textSecond.text =
            "${NumberFormatUtil.format((maxTemp * 2 + minTemp) / 3)}°"  // 偏上三分点
        binding.textThird.text =
            "${NumberFormatUtil.format((maxTemp + minTemp * 2) / 3)}°"  // 偏下三分点
        binding.textFourth.text = "${NumberFormatUtil.format(minTemp)}°"  // 最低温
    }

    fun isLargeText(): Boolean = largeText

    fun renderChart(list: List<D45WeatherX>?) {
        if (list == null || list.size < 0) return
        binding.horizontalView.visibility = View.VISIBLE
        val width = ScreenUtils.getScreenWidthSafe(context) -
                ScreenUtils.dpToPx(context, 27f) - ScreenUtils.dpToPx(context, 12f)
        // Each column is the screen width minus 39dp of margins, divided by 4.5; for example, 900
        // px left gives 200 px per day, so about four and a half days fit on screen.
        val dw = (width.toFloat() / 4.5f).toInt() // 计算每一天宽度，占 <=> 4.5 屏幕

        val start1 = System.currentTimeMillis()

        // Resets the counter that addDateViews uses with index++ to pick each day's data.
        index = 0
        if (binding.layoutBottomDate.childCount > 0) {
            // When the counts match, only the texts, temperatures and click targets are refreshed,
            // and the views are not inflated again.
            if (binding.layoutBottomDate.childCount == list.size) {
                // 设置底部预报日期
                tempDays.clear()
                tempNights.clear()
                for (i in list.indices) {
                    val sv_item_bottom_date = binding.layoutBottomDate.getChildAt(i)
                    bindDateItem(sv_item_bottom_date, list[i], i)
                    addDay(sv_item_bottom_date, list[i], i)
                }
            } else {
                // 设置底部预报日期
                binding.layoutBottomDate.removeAllViews()
                addDateViews(list, dw)
            }
        } else {
            // 设置底部预报日期
            binding.layoutBottomDate.removeAllViews()
            addDateViews(list, dw)
        }

        val end1 = System.currentTimeMillis()
        // By now both arrays hold exactly one entry per list day, in the same order as the
        // columns.
        binding.chartView.setTempDay(tempDays.toIntArray())
        binding.chartView.setTempNight(tempNights.toIntArray())
        // If no day in the list is today, the value from an earlier render or the initial 0 is
        // passed.
        binding.chartView.setToday(today)
        binding.chartView.requestLayout()
    }


    private fun addDateViews(list: List<D45WeatherX>, dw: Int) {
        tempDays.clear()
        tempNights.clear()
        for (i in list.indices) {
            val entity = list[i]
            val view = LayoutInflater.from(context).inflate(
                R.layout.ly_forty_five_item_date,
                null,
                false
            )
            val sv_item_bottom_date: View = view
            // index starts at 0 and rises once per pass, so list[index] is the same day as
            // list[i].
            bindDateItem(sv_item_bottom_date, list[index], index++)
            var layoutParams = view.layoutParams
            // The view was inflated with no parent, so it normally has no layout params; it gets
            // the column width dw and a fixed height of 274dp.
            if (null == layoutParams) {
                layoutParams = ViewGroup.LayoutParams(dw, ScreenUtils.dpToPx(context, 274f))
            }
            view.layoutParams = layoutParams
            binding.layoutBottomDate.addView(view)
            addDay(view, entity, i)
        }
    }

    /** Day [i]'s temperatures go to the chart's arrays, and its column opens the day's detail. */
    private fun addDay(view: View, entity: D45WeatherX, i: Int) {
        tempDays.add(entity.getMaxTemp())
        tempNights.add(entity.getMinTemp())
        if (entity.isToday()) {
            // today holds the column index of the day marked as today, which the chart uses to
            // highlight it.
            today = i
        }
        view.setOnClickListener { v ->
            Tracker.onClick(v)
            // Fast repeated taps are dropped, but each tap has already been recorded by Tracker.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The area code and city name are read from the cached settings at tap time, not at
            // bind time.
            DayDetailNavigator.navigateToDayDetail(
                context,
                CachedAppSettings.getInstance().getCachedAreaCode(),
                CachedAppSettings.getInstance().getCachedCityName(),
                entity.getDateStr()
            )
        }
    }

    fun setAdPlayFinished(isAdPlayFinish: Boolean, data: List<D45WeatherX>?) {
        adPlayFinished = isAdPlayFinish
        if (adPlayFinished) {  //广告播放完毕
            binding.vpAdDays.visibility = View.GONE
            binding.llFifteenForecastItem.visibility = View.VISIBLE
        } else {
            binding.vpAdDays.visibility = View.VISIBLE
            binding.llFifteenForecastItem.visibility = View.GONE
        }
        // A null or empty list still switches visibility but leaves the chart and scale as they
        // were.
        if (data == null || data.isEmpty()) {
            return
        }
        updateTemperatureText(data)
        renderChart(data)
    }

    private fun bindDateItem(itemView: View, info: D45WeatherX, position: Int) {
        val textDate = itemView.findViewById<TextView>(R.id.textDate)
        val maxTemp = itemView.findViewById<TextView>(R.id.chartTemperatureMax)
        val minTemp = itemView.findViewById<TextView>(R.id.chartTemperatureMin)

        maxTemp.text = (info.getMaxTemp().toString() + "°")
        minTemp.text = (info.getMinTemp().toString() + "°")
        textDate.text = info.getDateDesc()
        // Large-text mode enlarges only these three texts; otherwise the sizes from the layout are
        // kept.
        if (largeText) {
            textDate.textSize = 16f
            maxTemp.textSize = 16F
            minTemp.textSize = 16F
        }
    }

    fun setOnLookAdListener(listener: () -> Unit) {
        this.lookAdListener = listener
    }

    fun release() {
    }

    /**
     * initView sets this from the init block during construction; as a lateinit with no
     * initializer, its later declaration does not overwrite that value.
     */
    private lateinit var binding: LyViewItemFortyFiveChartBinding

}
