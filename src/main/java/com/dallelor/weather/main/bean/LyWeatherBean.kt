/*
 * Holds one weather response, mapped by Gson, and turns its sections into typed entities on
 * request. Most sections arrive as strings. Each getter passes the string through
 * StringCodec2.decode, parses the result and returns the entity. Nothing is cached, so every call
 * or property read decodes and parses again. getWeatherChartData merges two of these strings, the
 * minute images and the weather map, into one ChartAssembleBean. Parcelling carries a single
 * marker int, so a bean rebuilt from a Parcel has every field null.
 */
package com.dallelor.weather.main.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.comm.common_res.entity.ChartAssembleBean
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsDay3Compare
import com.comm.common_res.entity.TsDayCollectCity
import com.comm.common_res.entity.TsGraphicBean
import com.comm.common_res.entity.TsMinutelyShowerImages
import com.comm.common_res.entity.weather.TsWaterEntity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dallelor.weather.business.airquality.bean.LyRealAqiBean
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew
import com.dallelor.weather.entitys.LyHourRainTrendBean
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity
import com.dallelor.weather.main.banner.LyLivingEntity
import kotlin.jvm.JvmField
import unnamed.JsonUtils
import unnamed.StringCodec2
import unnamed.WeatherRequester

class LyWeatherBean : Parcelable {

    /**
     * Raw 45-day string, turned into a list only by getD45Weather.
     */
    @SerializedName("d45_weather")
    var weatherData: String? = null

    /**
     * Raw typhoon string, read only by getTyphoonInfo.
     */
    @SerializedName("typhoon_v3")
    var typhoon: String? = null

    /**
     * Raw map-graphic string. If it is empty, getWeatherChartData returns null even when minute
     * images are present.
     */
    @SerializedName("weather_map_caiyun")
    var weatherMap: String? = null

    /**
     * Parsed by Gson straight into entities, with no decoding step.
     */
    @SerializedName("day_collect_city")
    var attention: ArrayList<TsDayCollectCity>? = null

    @JvmField
    var realTime: LyRealTimeWeatherBean? = null

    /**
     * 天气预警
     */
    @SerializedName("alert")
    @JvmField
    var alertInfo: ArrayList<LyWarnWeatherPushEntity>? = null

    /**
     * 生活指数
     */
    @SerializedName("living_list")
    @JvmField
    var living: ArrayList<LyLivingEntity>? = null

    /**
     * 空气质量
     */
    @SerializedName("real_aqi")
    var realAqiBean: LyRealAqiBean? = null

    /**
     * 分钟降水
     */
    @SerializedName("minutes_rain")
    var minutesRain: String? = null

    /**
     * 分钟图
     */
    @SerializedName("minutes_img")
    var minutesImage: String? = null

    /**
     * 1小时降水
     */
    @SerializedName("hour_rain_trend")
    var hourRainTrend: LyHourRainTrendBean? = null

    /**
     * 24小时天气
     */
    @SerializedName("h24_weather")
    @JvmField
    var seventyTwoHours: ArrayList<LyHours72Bean.HoursEntity>? = null

    /**
     * Mapped directly by Gson, unlike the string sections read by the getters.
     */
    @SerializedName("hour_focus_v1")
    var hourFocus: LyHourFocusBean? = null

    /**
     * Raw three-day comparison string, read by getDay3Compare.
     */
    @SerializedName("day3_compare")
    var day3CompareData: String? = null

    /**
     * 15天温度图
     */
    @SerializedName("d15_temp_trend")
    var days15TempTrend: String? = null

    /**
     * 15天降水图
     */
    @SerializedName("d15_rain_trend")
    var days15RainTrend: String? = null

    /**
     * 45天温度图
     */
    @SerializedName("d45_temp_trend")
    var days45TempTrend: String? = null

    /**
     * 45天降水图
     */
    @SerializedName("d45_rain_trend")
    var days45RainTrend: String? = null


    var threeHundredSixtyHours: SeventyTwoHoursBean? = null

    // Property forms of the getters below, as the Kotlin callers read them.
    val d45Weather: List<D45WeatherX>? @JvmName("d45WeatherProperty") get() = getD45Weather()
    val days15RainTrendInfo: D45RainTrend? @JvmName("days15RainTrendInfoProperty") get() = getDays15RainTrendInfo()
    val days15TempTrendInfo: D45RainTrend? @JvmName("days15TempTrendInfoProperty") get() = getDays15TempTrendInfo()
    val days45RainTrendInfo: D45RainTrend? @JvmName("days45RainTrendInfoProperty") get() = getDays45RainTrendInfo()
    val days45TempTrendInfo: D45RainTrend? @JvmName("days45TempTrendInfoProperty") get() = getDays45TempTrendInfo()
    val minutesRainInfo: TsWaterEntity? @JvmName("minutesRainInfoProperty") get() = getMinutesRainInfo()
    val day3Compare: TsDay3Compare? @JvmName("day3CompareProperty") get() = getDay3Compare()
    val weatherChartData: ChartAssembleBean? @JvmName("weatherChartDataProperty") get() = getWeatherChartData()

    /**
     * Copies the graphic bean's shared bounding box into a new image entry as Doubles and attaches
     * the given URL. Every image built from one TsGraphicBean therefore covers the same area.
     */
    private fun assembleBean(bean: TsGraphicBean, imageUrl: String): TsMinutelyShowerImages.ImagesBean {
        val bean1 = TsMinutelyShowerImages.ImagesBean()
        bean1.lat1 = bean.lat1.toDouble()
        bean1.lat2 = bean.lat2.toDouble()
        bean1.lng1 = bean.lng1.toDouble()
        bean1.lng2 = bean.lng2.toDouble()
        bean1.url = imageUrl
        return bean1
    }

    /**
     * 45天天气解析
     */
    fun getD45Weather(): List<D45WeatherX>? {
        // Null or empty raw data returns null without calling the decoder. A decoded result that
        // is empty is also rejected before parsing.
        if (!TextUtils.isEmpty(weatherData)) {
            val deStr = StringCodec2.decode(weatherData!!)
            if (!TextUtils.isEmpty(deStr)) {
                // The anonymous TypeToken subclass keeps the generic List<D45WeatherX> type, which
                // a plain class literal would erase.
                val type = object : TypeToken<List<D45WeatherX>>() {}.type
                // A parse failure is printed and becomes null, so callers cannot tell malformed
                // data from absent data.
                return try {
                    JsonUtils.fromJsonType(deStr, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        return null
    }

    /**
     * All four trend getters parse into D45RainTrend, for both temperature and rain. Unlike
     * getD45Weather, they hand the decoded string to the parser without checking it for emptiness.
     */
    fun getDays15RainTrendInfo(): D45RainTrend? {
        if (!TextUtils.isEmpty(days15RainTrend)) {
            val deStr = StringCodec2.decode(days15RainTrend)
            return try {
                JsonUtils.fromJson(deStr, D45RainTrend::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    fun getDays15TempTrendInfo(): D45RainTrend? {
        if (!TextUtils.isEmpty(days15TempTrend)) {
            val deStr = StringCodec2.decode(days15TempTrend)
            return try {
                JsonUtils.fromJson(deStr, D45RainTrend::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    fun getDays45RainTrendInfo(): D45RainTrend? {
        if (!TextUtils.isEmpty(days45RainTrend)) {
            val deStr = StringCodec2.decode(days45RainTrend)
            return try {
                JsonUtils.fromJson(deStr, D45RainTrend::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    fun getDays45TempTrendInfo(): D45RainTrend? {
        if (!TextUtils.isEmpty(days45TempTrend)) {
            val deStr = StringCodec2.decode(days45TempTrend)
            return try {
                JsonUtils.fromJson(deStr, D45RainTrend::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * getWeatherChartData repeats this same decode and parse inline rather than calling this
     * method.
     */
    fun getMinutesImagesInfo(): TsMinutelyShowerImages? {
        if (!TextUtils.isEmpty(minutesImage)) {
            val deStr = StringCodec2.decode(minutesImage)
            return try {
                JsonUtils.fromJson(deStr, TsMinutelyShowerImages::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * Same guard, decode, parse and null-on-exception pattern as the trend getters, producing the
     * minute rain entity.
     */
    fun getMinutesRainInfo(): TsWaterEntity? {
        if (!TextUtils.isEmpty(minutesRain)) {
            val deStr = StringCodec2.decode(minutesRain)
            return try {
                JsonUtils.fromJson(deStr, TsWaterEntity::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * 台风预测
     */
    fun getTyphoonInfo(): LyTyphoonSingleNew? {
        // Only null returns early here; an empty string still goes to the decoder. There is no
        // try/catch, so exceptions from decode or parseTyphoonList reach the caller.
        val str = typhoon ?: return null
        val deStr = StringCodec2.decode(str)
        val typhoonList = WeatherRequester.parseTyphoonList(deStr)
        // Only the first typhoon is returned. An empty or null list gives null.
        return if (typhoonList != null && typhoonList.isNotEmpty()) {
            typhoonList[0]
        } else null
    }

    /**
     * 3天天气对比
     */
    fun getDay3Compare(): TsDay3Compare? {
        if (!TextUtils.isEmpty(day3CompareData)) {
            val deStr = StringCodec2.decode(day3CompareData!!)
            if (!TextUtils.isEmpty(deStr)) {
                // Same TypeToken approach as getD45Weather, here for a single nullable object.
                val type = object : TypeToken<TsDay3Compare?>() {}.type
                return try {
                    JsonUtils.fromJsonType(deStr, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        return null
    }

    /**
     * 图表解析
     */
    fun getWeatherChartData(): ChartAssembleBean? {
        // Minute images are parsed first and independently. A failure leaves null, which still
        // becomes the fourth constructor argument below.
        var minutelyShowerImages: TsMinutelyShowerImages? = null
        if (!TextUtils.isEmpty(minutesImage)) {
            val str = StringCodec2.decode(minutesImage!!)
            if (!TextUtils.isEmpty(str)) {
                minutelyShowerImages = try {
                    JsonUtils.fromJson(str, TsMinutelyShowerImages::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        if (TextUtils.isEmpty(weatherMap)) {
            return null
        }
        if (!TextUtils.isEmpty(weatherMap)) {
            // The three fresh holders are reached afterwards through windEntity, tempEntity and
            // humidityEntity and filled from the map graphic.
            val chartAssembleBean = ChartAssembleBean(
                TsMinutelyShowerImages(),
                TsMinutelyShowerImages(),
                TsMinutelyShowerImages(),
                minutelyShowerImages
            )
            val map = StringCodec2.decode(weatherMap!!)
            Log.w("dkkkk", "responseStr = $map")
            if (!TextUtils.isEmpty(map)) {
                // A new Gson instance parses here, rather than JsonUtils as in the other getters.
                val gson = Gson()
                try {
                    val mapImage = gson.fromJson(map, TsGraphicBean::class.java)
                    // The image lists are replaced before filling. If an exception occurs partway,
                    // the lists filled so far stay and the rest stay partial, because the return
                    // sits outside the try.
                    chartAssembleBean.windEntity.images = ArrayList(mapImage.windList.size)
                    chartAssembleBean.tempEntity.images = ArrayList(mapImage.windList.size)
                    chartAssembleBean.humidityEntity.images = ArrayList(mapImage.windList.size)
                    val windList = mapImage.windList
                    // Each list entry yields one image entry. For example, three wind entries
                    // produce three wind images, each with the same bounding box from mapImage.
                    for (get in windList) {
                        chartAssembleBean.windEntity.images?.add(assembleBean(mapImage, get.url))
                    }
                    val rh2m = mapImage.rh2mList
                    for (get in rh2m) {
                        chartAssembleBean.humidityEntity.images?.add(assembleBean(mapImage, get.url))
                    }
                    val t2mList = mapImage.t2mList
                    for (get in t2mList) {
                        chartAssembleBean.tempEntity.images?.add(assembleBean(mapImage, get.url))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returned whenever the decoded map is non-empty, even if parsing failed. An empty
                // decoded map falls through to null.
                return chartAssembleBean
            }
        }
        return null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LyWeatherBean> = object : Parcelable.Creator<LyWeatherBean> {
            override fun createFromParcel(parcel: Parcel): LyWeatherBean {
                // Consumes the marker int that writeToParcel writes and returns a new bean, so the
                // receiver sees only default null fields.
                parcel.readInt()
                return LyWeatherBean()
            }

            override fun newArray(size: Int): Array<LyWeatherBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields themselves are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    /**
     * Pairs an area code with a content string. Unlike the outer bean, it parcels both values.
     */
    data class SeventyTwoHoursBean(
        var areaCode: String?,
        var content: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Write order here must match the read order in createFromParcel: areaCode first, then
            // content.
            parcel.writeString(areaCode)
            parcel.writeString(content)
        }
        /**
         * Naming the companion object CREATOR makes Kotlin emit the static CREATOR field that
         * Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<SeventyTwoHoursBean> {
            override fun createFromParcel(parcel: Parcel): SeventyTwoHoursBean {
                // Kotlin evaluates arguments left to right, so the first readString fills areaCode
                // and the second fills content, matching the write order.
                return SeventyTwoHoursBean(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SeventyTwoHoursBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
