/*
 * Shows a centered dialog when the located city differs from the previous one, comparing the two
 * cities' current temperatures. showDialog checks the cached previous and current city names and
 * coordinates from LbsCache, waits 4000 ms, then reads the current realtime weather from
 * WeatherCache. It then fetches the previous city's realtime weather in a coroutine, works out the
 * temperature gap and straight-line distance, and fills the dialog. tipForSkycon picks the advice
 * line from the current weather code and the gap. Every path that shows nothing calls finishTask,
 * and a shown dialog calls finishTask when it is dismissed.
 */
package com.dallelor.weather.helper.dialog

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.bytedance.applog.tracker.Tracker
import com.comm.widget.dialog.TsBaseCenterDialog
import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherModel
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.BaseDialog
import unnamed.DialogEntity
import unnamed.LbsCache
import unnamed.Logger
import unnamed.SafeRunner
import unnamed.WeatherCache
import unnamed.launch

/**
 * 异地城市温度提醒
 */
class LyDiffCityWeatherTipTask(activity: FragmentActivity) : BaseDialog(activity) {

    /**
     * Held so the delayed block and the coroutine can build the weather model, check whether the
     * page is closing and host the dialog.
     */
    var activity = activity

    private val precipitationTip = "现在正在下%s，出门记得带上伞！"

    private val hazeTip = "现在%s，戴好口罩再出门！"

    private val restTip = "赶路辛苦了，注意休息一下！"

    private val emptyTip = ""

    /**
     * 天气文案写在此处
     */
    private fun tipForSkycon(skycon : String?, diffTemp : Double) : String{
        Logger.info("LyDiffCityWeatherTipTask skycon=$skycon diffTemp=$diffTemp")
        // A missing weather code gives no condition-specific advice, so the generic rest message
        // is returned even when the gap is large.
        if(TextUtils.isEmpty(skycon)){
            return restTip
        }
        // A gap of 5 degrees or more in either direction returns the empty tip before the weather
        // code is checked. For example, LIGHT_RAIN with diffTemp -6.0 gives an empty tip, while
        // with -3.0 it gives precipitationTip.
        if( abs(diffTemp) >= 5.0){
            return emptyTip
        }
        // Haze codes give hazeTip and the listed rain and snow codes give precipitationTip. Any
        // other code falls back to restTip.
        return when (skycon) {
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE" -> {//轻度/中度/重度雾霾
                hazeTip.format("")
            }
            "RAIN", "LIGHT_RAIN", "LIGHT_SNOW", "MODERATE_RAIN", "MODERATE_SNOW", "STORM_SNOW",
            "HEAVY_RAIN", "HEAVY_SNOW", "PARTLY_RAIN" -> {//降雨/降雪
                precipitationTip.format("")
            }
            else -> {
                restTip
            }
        }
    }

    init {
        //优先级为固定值，无需调用方决定
        priority = 103
    }

    override fun showDialog(dialogEntity: DialogEntity?) {
        val preCity = LbsCache.preCity
        val preDistrict = LbsCache.preDistrict
        val city =  LbsCache.city
        val district = LbsCache.district
        Logger.log("tslog","LyDiffCityWeatherTipTask preCity=$preCity, preDistrict =$preDistrict" +
                " city=$city district=$district")
        // Continues only after a city change: a missing previous or current city, or the same city
        // on both sides, ends the task at once with no dialog.
        if(TextUtils.isEmpty(preCity) || TextUtils.isEmpty(city) || TextUtils.equals(preCity,city)){
            finishTask()
            return
        }
        val preLat = LbsCache.preLat
        val preLon = LbsCache.preLon
        val lat =  LbsCache.lat
        val lon = LbsCache.lon
        Logger.log("tslog","LyDiffCityWeatherTipTask preLat=${preLat}${preLon}, lat=${lat}, lon=${lon}")
        if(TextUtils.isEmpty(preLat) || TextUtils.isEmpty(preLon) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)){
            finishTask()
            return
        }
        LyMainApp.postDelayed({
            val currRealData = WeatherCache.currRealData
            // Without current realtime weather there is nothing to compare against, so the task
            // ends.
            if(currRealData == null){
                Logger.log("tslog","curr real data is null")
                finishTask()
                return@postDelayed
            }
            //获取上一城市的实时信息逻辑

            launch(SafeRunner.scope()) {
                val model = LyWeatherModel(activity.application)
                // Fetches realtime weather at the previous coordinates. A null result ends the
                // task without a dialog.
                val preCityRealData = model.requestRealTimeData(activity, preLat, preLon)
                if(preCityRealData == null){
                    Logger.log("tslog","LyDiffCityWeatherTipTask pre real data is null")
                    finishTask()
                    return@launch
                }
                //页面已关闭时不再弹窗
                if(activity.isFinishing || activity.isDestroyed){
                    finishTask()
                    return@launch
                }
                //拿出实时温度信息比较一下
                val cityName = if( !TextUtils.isEmpty(district)){
                    if(district!!.endsWith("")) district else city
                }else {
                    city
                }
                val preCityName = if( !TextUtils.isEmpty(preDistrict)){
                    if(preDistrict!!.endsWith("")) preDistrict else preCity
                }else {
                    preCity
                }
                // Positive means the previous city was warmer. For example, previous 20.4 and
                // current 15.1 give 5.3, which is shown as 5 and makes tipForSkycon return the
                // empty tip.
                val diffTemp = preCityRealData.temperature - currRealData.temperature
                //获取两个城市的距离逻辑
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(preLat!!.toDouble() , preLon!!.toDouble()),
                    LatLng(lat!!.toDouble() , lon!!.toDouble())
                )/1000
                // calculateLineDistance returns metres, so the division gives kilometres; 152340 m
                // becomes 152.34 and is displayed as 152.
                Logger.log("tslog","distance=$distance, diffTemp=$diffTemp")
                //弹窗显示逻辑
                val mDialog = TsBaseCenterDialog(
                    activity,
                    R.layout.ly_layout_dialog_diff_city_tip
                )
                mDialog.findViewById<TextView>(R.id.tv_city).text = cityName
                // Puts each city name beside its own rounded temperature.
                mDialog.findViewById<TextView>(R.id.tv_city_change).text = "${preCityName}(${preCityRealData.temperature.roundToInt()}${cityName}(${currRealData.temperature.roundToInt()}"
                mDialog.findViewById<TextView>(R.id.tv_distance).text = "${distance.roundToInt()}"
                //温度不变时不显示
                val tvDiffTemp = mDialog.findViewById<TextView>(R.id.tv_diff_temp)
                // The sign only selects a branch, and both branches display the magnitude. For
                // example, -3.6 rounds to -4 and shows as 4, while an exact 0.0 leaves the text
                // empty.
                if(diffTemp > 0){
                    tvDiffTemp.text = "${Math.abs(diffTemp.roundToInt())}"
                }else if(diffTemp < 0){
                    tvDiffTemp.text = "${Math.abs(diffTemp.roundToInt())}"
                }else{
                    tvDiffTemp.text = ""
                }
                // The tip uses the current city's weather code and the unrounded gap.
                mDialog.findViewById<TextView>(R.id.tv_tips).text = tipForSkycon(currRealData.skycon, diffTemp)
                val ivClose = mDialog.findViewById<ImageView>(R.id.iv_close)

                // Reports the show event only once the dialog is actually displayed.
                mDialog.setOnShowListener {

                    val eventBean = LyEventBean()
                    eventBean.eventCode = "dingwei_remind_show"
                    eventBean.elementContent = "市级变化时提醒"
                    LyStatistic?.run {
                        onShow(eventBean)
                    }

                }

                // The close icon dismisses first, which triggers the dismiss listener, then
                // reports the click.
                ivClose.setOnClickListener {
                    Tracker.onClick(it)

                    mDialog.dismiss()

                    val eventBean = LyEventBean()
                    eventBean.eventCode = "dingwei_remind_click"
                    eventBean.elementContent = "无定位时提醒"
                    eventBean.clickContent = ""
                    LyStatistic?.run {
                        onClick(eventBean)
                    }

                }
                // Ending the task is tied to dismissal, so it runs however the dialog is closed.
                mDialog.setOnDismissListener {
                    finishTask()
                }
                mDialog.show()
            }
        },4000)
    }
}
