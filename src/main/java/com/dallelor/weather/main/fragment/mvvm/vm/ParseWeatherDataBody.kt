/*
 * Builds all the cards of the weather home page from one network answer. parseWeatherDataBody runs
 * as an extension of LyWeatherModel. It first fetches real-time data and checks the alert info
 * against the stored alert id. It then creates one bean per card and passes them to the do72Hours,
 * do45Days, do3Days and do15Days helpers through callback objects that hold references to those
 * same beans. The 45-day and 15-day trends are cached per area code along the way, and
 * buildHomeItems runs last so that it sees every bean already filled.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity

import com.dallelor.weather.business.airquality.bean.LyRealAqiBean
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.bean.LyHomeWeatherVideoItemBean
import com.dallelor.weather.main.bean.LyWeatherBean
import com.dallelor.weather.main.bean.item.LyDays45ItemBean
import com.dallelor.weather.main.bean.item.LyDaysThreeItemBean
import com.dallelor.weather.main.bean.item.LyHome15DayBean
import com.dallelor.weather.main.bean.item.LyHome24HourBean
import com.dallelor.weather.main.bean.item.LyHome2DayBean
import com.dallelor.weather.main.bean.item.LyHomeAirQualityBean
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.bean.item.LyHomeRemidBean
import com.dallelor.weather.main.bean.item.LyHomeSurroundingBean
import com.dallelor.weather.main.bean.item.LyLivingItemBean
import com.dallelor.weather.main.bean.item.LyWeatherChartHolderBean
import com.dallelor.weather.plugs.LySurroundingPlugin

import unnamed.AlertCacheStore
import unnamed.CoroutineDispatchers
import unnamed.CityDbHelper
import unnamed.JsonUtils
import unnamed.RealTimeCacheStore
import unnamed.RealTimeRequester
import unnamed.TokenHolder
import unnamed.WeatherCacheStore
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun LyWeatherModel.parseWeatherDataBody(activity: Activity?, weatherBean: LyWeatherBean?, areaCode: String, cityName: String) {
    if (null == activity) {
        // Without an activity, observers still get an answer (null), and nothing is requested or
        // cached.
        responseData?.postValue(null)
        return
    }
    val startTime = System.currentTimeMillis()
    val mLyHomeItemBean = LyHomeItemBean()
    mLyHomeItemBean.isNetData = true

    //设置台风信息
    mLyHomeItemBean.typhoonJson = weatherBean?.typhoon

    //设置超短预警
    mLyHomeItemBean.waterEntity = minutelyData.value

    //设置台风信息
    TokenHolder.token = weatherBean?.typhoon

    //获取实时天气
    var realTimeTemperature = ""
    // A null result leaves realTimeTemperature empty and realTime unset, but the page is still
    // built from weatherBean.
    var mLyRealTimeWeatherBean: LyRealTimeWeatherBean? = RealTimeRequester.getRealTimeData(activity, areaCode, cityName)
    if (mLyRealTimeWeatherBean != null) {
        val attentionCityEntity = CityDbHelper.getInstance()
            .getAttentionCity(areaCode)
        if (attentionCityEntity != null) {
            // The position-city flag is copied from the stored attention city for this area code,
            // if there is one.
            mLyRealTimeWeatherBean.setIsLoactionCity(attentionCityEntity.isPositionCity)
        }
        realTimeTemperature = "" + mLyRealTimeWeatherBean.temperature
        RealTimeCacheStore.save(areaCode, mLyRealTimeWeatherBean)
        mLyHomeItemBean.realTime = mLyRealTimeWeatherBean
    }

    //设置预警信息
    var isInvalidate = false;
    // isInvalidate is true only when alertInfo is present and its JSON equals the id stored for
    // this area. Null alertInfo keeps it false.
    weatherBean?.alertInfo?.let { 
        val alter24HourHisId = AlertCacheStore.getAlertId(areaCode)
        isInvalidate = alter24HourHisId == JsonUtils.toJson(weatherBean.alertInfo)
    }
    // 设置预警信息
    val warnBeans = doAlertWarning(weatherBean, areaCode)
    mLyHomeItemBean.areaCode = areaCode
    mLyHomeItemBean.cityName = cityName
    mLyHomeItemBean.warnList = warnBeans
    // This assigns the same reference as above, so realTime is null whenever the real-time request
    // returned nothing.
    mLyHomeItemBean.realTime = mLyRealTimeWeatherBean
    mLyHomeItemBean.invalidate = isInvalidate
    mLyHomeItemBean.hourFocus = weatherBean?.hourFocus

    //设置24小时数据bean
    val mLyHome24HourBean = LyHome24HourBean()
    mLyHome24HourBean.warnList = warnBeans
    mLyHome24HourBean.waterEntity = minutelyData.value
    mLyHome24HourBean.hourFocus = weatherBean?.hourFocus

    // Hour24Callback keeps references to the home bean and the 24-hour bean, so anything it sets
    // ends up on the objects later given to buildHomeItems.
    do72Hours(
        activity,
        weatherBean,
        mLyRealTimeWeatherBean,
        areaCode, Hour24Callback(mLyHomeItemBean,mLyHome24HourBean,weatherBean))

    //设置45天数据bean
    val mLyDays45ItemBean = LyDays45ItemBean()
    mLyDays45ItemBean.areaCode = areaCode
    mLyDays45ItemBean.cityName = cityName

    //设置三天数据bean
    val mLyDaysThreeItemBean = LyDaysThreeItemBean()

    // realTimeTemperature is passed to each of the day helpers.
    do45Days(activity, weatherBean, areaCode, realTimeTemperature, Day45Callback(mLyDays45ItemBean,mLyHomeItemBean,mLyDaysThreeItemBean,mLyHome24HourBean))
    // The call suspends until loadDay45Data finishes in the dispatcher's context. It runs before
    // the trend fields below are set on the same bean.
    withContext(CoroutineDispatchers.getScope()) {
        loadDay45Data(mLyDays45ItemBean, activity, areaCode)
    }
    //温度预报趋势 和 降雨预报冗余到45天数据中
    mLyDays45ItemBean.day45TempTrend = weatherBean?.days45TempTrendInfo
    // tempMax and tempMin are only set when a 45-day temperature trend exists, and they stay unset
    // otherwise.
    mLyDays45ItemBean.day45TempTrend?.let {
        //温度最高值
        mLyDays45ItemBean.tempMax = it.getHeadTemp().toString()
        //气温最低值
        mLyDays45ItemBean.tempMin = it.getCoolTemp().toString()

        // 45天温度趋势缓存
        do45DaysTemp(areaCode, it)
    }

    mLyDays45ItemBean.day45RainTrend = weatherBean?.days45RainTrendInfo
    mLyDays45ItemBean.day45RainTrend?.let {
        if (it.dayInfos != null) {
            // rainInfo is the number of dayInfos entries. For example, 45 entries gives 45, and a
            // null list gives 0.
            mLyDays45ItemBean.rainInfo = it.dayInfos!!.size
        } else {
            mLyDays45ItemBean.rainInfo = 0
        }
        // 45天降雨预报趋势缓存
        do45DaysRain(areaCode, it)
    }

    //生活指数
    val mLyLivingItemBean = LyLivingItemBean()
    //生活指数 列表
    mLyLivingItemBean.livingList = doLiving(activity, weatherBean, areaCode)
    //生活指数广告位
    mLyLivingItemBean.adPosition = "ly_weather_life_card"

    //生活预报曲线
    var weatherChartHolderBean: LyWeatherChartHolderBean? = null
    weatherBean?.weatherChartData?.let {
        // The chart bean stays null when the answer has no weatherChartData, and it is passed on
        // as null.
        weatherChartHolderBean = LyWeatherChartHolderBean(it, mDescription)

    }

    //生活预报视频
    val mLyHomeWeatherVideoItemBean = LyHomeWeatherVideoItemBean(weatherVideoData)

    //当前板块中天气提醒
    val remindBean = LyHomeRemidBean()

    //3天对比预报
    val mLyHome2DayBean = LyHome2DayBean()
    mLyHome2DayBean.day3Compare = do3DaysCompare(activity, weatherBean, areaCode)
    // The reminder shows tomorrow's entry of the 3-day comparison. It is null when the comparison
    // is null.
    remindBean.data = mLyHome2DayBean.day3Compare?.tomorrow
    do3Days(
        activity,
        weatherBean,
        areaCode,
        realTimeTemperature, Day3Callback(mLyHome2DayBean))

    //实时空气质量
    val airQualityBean = LyHomeAirQualityBean()
    // The same AQI object is shared by the air-quality card and the home bean.
    val mLyRealAqiBean: LyRealAqiBean? = doAirQuality(activity, weatherBean, areaCode)
    airQualityBean.realAqiBean = mLyRealAqiBean
    mLyHomeItemBean.realAqiBean = mLyRealAqiBean

    //未来15天预报
    val lyHome15DayBean = LyHome15DayBean()
    do15Days(activity, weatherBean, areaCode, realTimeTemperature, Day15Callback(lyHome15DayBean))
    lyHome15DayBean.day15TempTrend = weatherBean?.days15TempTrendInfo
    //15天温度预报趋势缓存
    weatherBean?.days15TempTrendInfo?.let {
        // The 15-day trends are stored as JSON per area code, and only when present.
        val days15Temp = JsonUtils.toJson(weatherBean?.days15TempTrendInfo)
        WeatherCacheStore.saveDays15Temp(areaCode, days15Temp)
    }
    // 设置数据源
    lyHome15DayBean.day15RainTrend = weatherBean?.days15RainTrendInfo
    //15天降雨预报趋势缓存
    weatherBean?.days15RainTrendInfo?.let {
        val days15Rain = JsonUtils.toJson(weatherBean?.days15RainTrendInfo)
        WeatherCacheStore.saveDays15Rain(areaCode, days15Rain)
    }

    //周边列表
    val surroundingBean = LyHomeSurroundingBean()
    //周边城市信息
    surroundingBean.surroundingList = LySurroundingPlugin.instance?.getSurroundingList(areaCode)?.filterNotNull()

    // This must stay last, because the notifier receives every bean that the steps above filled.
    withContext(CoroutineDispatchers.getScope()) {
        buildHomeItems(
            this@parseWeatherDataBody,
            mLyHomeItemBean,
            mLyHome24HourBean,
            mLyDays45ItemBean,
            mLyHome2DayBean,
            airQualityBean,
            lyHome15DayBean,
            mLyDaysThreeItemBean,
            mLyLivingItemBean,
            weatherChartHolderBean,
            mLyHomeWeatherVideoItemBean,
            surroundingBean,
            remindBean
        )
    }
}

/** Counts the 45 days of the item (DayCountRecorder). */
private fun loadDay45Data(days45Bean: LyDays45ItemBean, activity: Activity?, areaCode: String) {
    Days45CountReporter(days45Bean, activity, areaCode).report()
}

/** Posts the page's cards, built from the network answer, to responseData. */
private fun buildHomeItems(
    model: LyWeatherModel, homeBean: LyHomeItemBean, hour24Bean: LyHome24HourBean, days45Bean: LyDays45ItemBean,
    day2Bean: LyHome2DayBean, airQualityBean: LyHomeAirQualityBean, days15Bean: LyHome15DayBean,
    threeDaysBean: LyDaysThreeItemBean, livingBean: LyLivingItemBean, chartBean: LyWeatherChartHolderBean?,
    videoBean: LyHomeWeatherVideoItemBean, surroundingBean: LyHomeSurroundingBean, remindBean: LyHomeRemidBean
) {
    // The chart, surrounding and reminder beans are wrapped in Ref.ObjectRef holders, which is the
    // form this constructor takes them in.
    CommonAddItemNotifier(
        model, homeBean, hour24Bean, days45Bean, day2Bean, airQualityBean, days15Bean, threeDaysBean, livingBean,
        Ref.ObjectRef<LyWeatherChartHolderBean?>().apply { element = chartBean }, videoBean,
        Ref.ObjectRef<LyHomeSurroundingBean?>().apply { element = surroundingBean },
        Ref.ObjectRef<LyHomeRemidBean?>().apply { element = remindBean }
    ).notifyItems()
}
