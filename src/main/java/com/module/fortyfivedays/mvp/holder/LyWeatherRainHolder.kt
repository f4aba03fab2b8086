/*
 * Binds a list of rain days to a rain card. bindData checks its inputs and passes the list to
 * setWeatherRainData. That method first lets setAdapter pick a vertical or horizontal list and
 * margins by list size, then fills the rain-day count and days-until-rain text. It uses dates
 * formatted by DateHelper.longToDate throughout.
 */
package com.module.fortyfivedays.mvp.holder

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.TsD45RainDayInfo
import com.comm.common_res.holder.TsCommItemHolder
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemRainBinding
import com.module.fortyfivedays.mvp.adapter.LyWeatherRainAdapter
import com.module.fortyfivedays.mvp.adapter.LyWeatherRainVerticalAdapter
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderRainBean
import unnamed.DateHelper
import unnamed.ScreenUtils
import java.util.Date

class LyWeatherRainHolder(itemRainBinding: LyFortyfiveHolderItemRainBinding) :
    TsCommItemHolder<TsWeatherHolderRainBean>(itemRainBinding.root) {
    private val bindingView = itemRainBinding

    private fun calculateRainDay(dayInfoList: List<TsD45RainDayInfo>) {
        val firstAfterCurrentDate = dayInfoList.firstOrNull {
            dateIsAfter(it.date)
        }
        // with no matching day the whole list is shown
        val showList = dayInfoList.subList(
            if (firstAfterCurrentDate == null) 0 else dayInfoList.indexOf(firstAfterCurrentDate),
            dayInfoList.size
        )
        var rainDays = "0天"
        var rainLatest = "无"
        if (showList.isNotEmpty()) {
            rainDays = showList.size.toString() + "天"
            rainLatest = differentDaysByMillisecond(showList[0].date).toString() + "天后"
            if (rainLatest == "0天后") {
                rainLatest = "今天"
            }
        }
        bindingView.textContentRainDays.text = rainDays
        bindingView.textContentRainLatest.text = rainLatest
    }
    /**
     * Keeps the days from the first one dateIsAfter accepts to the end, or the whole list if none
     * is accepted; e.g. five days with the first match at index 2 show "3天", and a first shown day
     * two days ahead shows "2天后", with 0 shown as "今天". The defaults stay only for an empty list,
     * which bindData never passes.
     */
    private fun setWeatherRainData(dayInfo: List<TsD45RainDayInfo>) {
        setAdapter(dayInfo)

        val firstAfterCurrentDate = dayInfo.firstOrNull {
            dateIsAfter(it.date)
        }
        // with no matching day the whole list is shown
        val showList = dayInfo.subList(
            if (firstAfterCurrentDate == null) 0 else dayInfo.indexOf(firstAfterCurrentDate),
            dayInfo.size
        )
        var rainDays = "0天"
        var rainLatest = "无"
        if (showList.isNotEmpty()) {
            rainDays = showList.size.toString() + "天"
            rainLatest = differentDaysByMillisecond(showList[0].date).toString() + "天后"
            if (rainLatest == "0天后") {
                rainLatest = "今天"
            }
        }
        bindingView.textContentRainDays.text = rainDays
        bindingView.textContentRainLatest.text = rainLatest
    }


    /**
     * Formats today and the timestamp with DateHelper.longToDate; identical strings match,
     * otherwise a negative DateHelper.compareDateStr result, timestamp's date first, matches.
     */
    fun dateIsAfter(giveDate: Long): Boolean {
        val currentDate = DateHelper.longToDate(DateHelper.getCurrentDate())
        val compareDate = DateHelper.longToDate(Date(giveDate))
        if (TextUtils.equals(currentDate, compareDate)) return true
        val result = DateHelper.compareDateStr(compareDate, currentDate)
        return result < 0
    }


    /**
     * Parses both formatted dates with DateHelper.dateFormat and divides the gap by 86,400,000 ms,
     * truncating toward zero; e.g. a date two days ahead gives 172,800,000 ms, so 2, and past
     * dates give negative counts.
     */
    fun differentDaysByMillisecond(
        giveTime: Long,
    ): Int {
        val format = DateHelper.dateFormat
        val today = format.parse(DateHelper.longToDate(Date()))
        val anotherDay = format.parse(DateHelper.longToDate(Date(giveTime)))
        val diff = anotherDay!!.time - today!!.time
        return (diff / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * Under six days gives a vertical list with 8 dp top and 3 dp bottom margins, otherwise a
     * horizontal one with 20 dp and 15 dp; e.g. 5 days go vertical, 6 horizontal.
     */
    fun setAdapter(dayInfo:List<TsD45RainDayInfo>){
        val lp = bindingView.recyclerViewRain.layoutParams as ViewGroup.MarginLayoutParams
        val adapter: BaseQuickAdapter<TsD45RainDayInfo, BaseViewHolder>
        val layoutManager: LinearLayoutManager
        if (dayInfo.size < 6) {
            adapter = LyWeatherRainVerticalAdapter(dayInfo)
            layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            lp.topMargin = ScreenUtils.dipToPx(mContext, 8.0F)
            lp.bottomMargin = ScreenUtils.dipToPx(mContext, 3.0F)
        } else {
            adapter = LyWeatherRainAdapter(dayInfo)
            layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            lp.topMargin = ScreenUtils.dipToPx(mContext, 20.0F)
            lp.bottomMargin = ScreenUtils.dipToPx(mContext, 15.0F)
        }
        bindingView.recyclerViewRain.layoutManager = layoutManager
        bindingView.recyclerViewRain.layoutParams = lp
        bindingView.recyclerViewRain.setAdapter(adapter)
    }
    /**
     * Binds nothing when payloads or the bean is null, and keeps the previous views when the rain
     * list is null or empty.
     */
    override fun bindData(beanTs: TsWeatherHolderRainBean?, payloads: List<*>?) {
        if (payloads == null || beanTs == null) return
        val dataBean = beanTs.dataBean
        if (!dataBean.isNullOrEmpty()){
            setWeatherRainData(dataBean)
        }
    }
}
