/*
 * Wraps one day of forecast data (humidity, pressure, sky condition, temperature, wind, AQI, sun
 * times, UV, comfort and visibility) and turns it into display strings, icons and numbers for a
 * multi-type list adapter. For the date that falls on today, several getters also read
 * TsWeatherDataHelper.instance. AQI takes the larger of the forecast and real-time values, sunrise
 * and sunset come from the current weather info, and min/max temperature may be widened in place.
 * That widening mutates the shared Temp object, so getMaxTemp, getMinTemp and getTempScopeValue
 * can change what later reads see. The object moves through Parcel in a field order that
 * writeToParcel and the Parcel constructor share.
 */
package com.comm.common_res.entity

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.helper.TsWeatherDataHelper
import com.cyberia.sky.R
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToInt
import unnamed.DateHelper
import unnamed.DateTimeUtils
import unnamed.Selectable
import unnamed.SkyconConverter
import com.comm.common_res.resUtils.MathUtils

/**
 * 天气预报数据
 */
data class D45WeatherX (
        var date: Long,
        var calendarData: String?,
        val humidity: Humidity?,
        //气压
        val pressure: Pressure?,

        val skycon: Skycon?,//天气现象
        private  val temp: Temp?,//温度

        val wind: Wind?,
        /* 空气质量指数*/
        val aqi: Aqi?,
        //日出日落
        val astro: Astro?,
        /* 紫外线*/
        val ultraviolet: Ultraviolet?,
        val comfort: Comfort?,
        /* 能见度 */
        val visibility: Visiblility?,

        var viewType: Int = 0,
        override var selected :Boolean = false) : MultiItemEntity, Serializable, Parcelable, Selectable, Cloneable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or
     * reordered must change in both places, or later values are read from the wrong slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable(Humidity::class.java.classLoader),
        parcel.readParcelable(Pressure::class.java.classLoader),
        parcel.readParcelable(Skycon::class.java.classLoader),
        parcel.readParcelable(Temp::class.java.classLoader),
        parcel.readParcelable(Wind::class.java.classLoader),
        parcel.readParcelable(Aqi::class.java.classLoader),
        parcel.readParcelable(Astro::class.java.classLoader),
        parcel.readParcelable(Ultraviolet::class.java.classLoader),
        parcel.readParcelable(Comfort::class.java.classLoader),
        parcel.readParcelable(Visiblility::class.java.classLoader),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Object.clone makes a shallow copy, so the clone shares Temp, Skycon and the other nested
     * objects with this instance. A temperature correction made through one is seen by the other.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
    /**
     * Makes the same shallow copy as clone, typed as D45WeatherX. A CloneNotSupportedException is
     * printed and becomes null, so callers must handle null.
     */
    fun cloneOrNull(): D45WeatherX ? {
        return try {
            super.clone() as D45WeatherX
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Parses realTemperature as a float and widens the range of the passed Temp to include it,
     * mutating that Temp in place. With min 18 and max 25, a value of 27 sets max to 27, 15 sets
     * min to 15, and 20 changes nothing. Null, empty or unparsable input leaves the range as it
     * is, and a parse failure is only printed.
     */
    private fun correctTemperature(realTemperature: String?, temperature: Temp) {
        if (!realTemperature.isNullOrEmpty()) {
            try {

                val realTemp = realTemperature.toFloat()
                if (realTemp > temperature.max) {
                    temperature.max = realTemp
                }
                if (realTemp < temperature.min) {
                    temperature.min = realTemp
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Maps the number from getAqiValue, so for today the description follows the real-time value
     * when that is higher.
     */
    fun getAqiDesc(): String {//空气质量
        return SkyconConverter.getWeatherAqi(getAqiValue())
    }

    /**
     * 当天取实时AQI与预报值中较大者
     */
    fun getAqiValue(): Int {
        // Starts at 0, so a missing aqi yields 0 unless today's real-time value is larger.
        var value = 0
        if (aqi != null) {
            val avg = aqi.avg
            // Averages below 1 are rounded up, so 0.3 becomes 1 rather than 0. Averages of 1 and
            // above are truncated by toInt, so 45.8 becomes 45.
            value = (if (avg < 1f) ceil(avg) else avg).toInt()
        }
        // Only the date that falls on today is compared with the helper's real-time AQI. Other
        // days keep the forecast value.
        if (isToday()) {
            val realTimeAqi = TsWeatherDataHelper.instance.getRealTimeAqi()
            if (realTimeAqi > value) {
                return realTimeAqi
            }
        }
        return value
    }

    /**
     * 获得平均气温
     */
    fun getAvgTemp(): Int {
        // Rounds to the nearest Int, so 21.6 becomes 22, and gives 0 when temp is absent.
        return (temp?.avg)?.roundToInt() ?: 0
    }

    fun getCurDate(): Date {
        // A date of 0 is treated as unset and replaced by the current time, but the stored date is
        // not changed here.
        if (date == 0L) {
            return Date()
        }

        return Date(date)
    }

    fun getCurrentDateForMonth(): String {
        val curDate = getCurDate()
        return DateHelper.instance.formatMonth(curDate)
    }


    fun getDaySkyStatusDesc(): String {
        if (skycon != null) {
            // Returns the Skycon's description for the daytime code. It falls through to "" when
            // skycon or that description is null.
            skycon?.getWeatherDesc(skycon?.day)?.apply {
                return this
            }
        }
        return ""
    }

    fun getHumidityDesc(): String {
        if (humidity != null) {
            // Returns the humidity's target text, or "-" when humidity or its target is null.
            humidity?.target?.apply {
                return this
            }
        }
        return "-"
    }
    fun getHumidityFloat(): Float? = humidity?.avg
    fun getHumidityValue(): String {
        if (humidity != null) {
            humidity?.getHumidityValue()?.apply {
                return this
            }
        }
        return "-"
    }

    fun getIsRainOr(): Boolean {
        return SkyconConverter.isRain(skycon?.day)
    }



    /**
     * 获取当天最大温度
     */
    fun getMaxTemp(): Int {
        if (temp == null) {
            return 0
        }

        //获取天气服务数据
        if (isToday()) {
            // For today, the string from the helper's getCityName() goes to correctTemperature,
            // which widens temp only if that string parses as a number. Any widening stays in temp
            // for later calls.
            val cityName = TsWeatherDataHelper.instance?.getCityName()
            if (!TextUtils.isEmpty(cityName)) {
                correctTemperature(cityName, temp)
            }
        }

        // temp is non-null here because of the early return. The rounded max includes any widening
        // done above.
        return (temp?.max)!!.roundToInt()

    }

    /**
     * 获取当天最小温度
     */
    fun getMinTemp(): Int {
        if (temp == null) {
            return 0
        }

        //获取天气服务数据
        if (isToday()) {
            val cityName = TsWeatherDataHelper.instance?.getCityName()
            if (!TextUtils.isEmpty(cityName)) {
                correctTemperature(cityName, temp)
            }
        }

        // Rounds the stored min after the same today-only step as getMaxTemp.
        return (temp?.min)!!.roundToInt()
    }

    fun getNightSkyStatusDesc(): String {
        if (skycon != null) {
            skycon?.getWeatherDesc(skycon?.night)?.apply {
                return this
            }
        }
        return ""
    }

    fun getNightSkycon(context: Context?): Drawable? {
        if (context == null) {
            return null
        }
        // Starts from the unknown-weather placeholder and keeps it unless the Skycon returns a
        // night drawable, so only a null context gives null.
        var result = context?.getDrawable(R.mipmap.ts_static_unknow)
        result = skycon?.getNightSkycon(context) ?: result
        return result
    }

    fun getPressureDesc(): String {
        if (pressure != null) {
            pressure?.target?.apply {
                return this
            }
        }
        return "-"
    }
    fun getPressureValue(): String {
        if (pressure != null) {
            pressure?.getPressure()?.apply {
                return this
            }
        }
        return "-"
    }

    /**
     *白天
     */
    fun getSkyDayValue(): String {

        return skycon?.day ?: ""
    }

    fun getSkyIcon(): Skycon? {
        return skycon
    }

    /**
     *晚上
     */
    fun getSkyNightValue(): String {

        return skycon?.night ?: ""
    }

    /**
     * 获得天气现象描述
     */
    @JvmOverloads
    fun getSkyStatusDesc(skyCon: Skycon? = skycon): String {
        if (skyCon == null) {
            return ""
        }
        // Uses a single description when day or night is empty or when both codes are equal.
        // Otherwise it joins the day and night descriptions with 转, day first.
        if (TextUtils.isEmpty(skyCon?.day)) {
            return skyCon.getWeatherDesc(skyCon.night)
        } else if (TextUtils.isEmpty(skyCon?.night)) {
            return skyCon.getWeatherDesc(skyCon.day)
        } else if (TextUtils.equals(skyCon?.day, skyCon?.night)) {
            return skyCon.getWeatherDesc(skyCon?.day)
        }
        return "${skyCon.getWeatherDesc(skyCon.day)}转${skyCon.getWeatherDesc(skyCon.night)}"
    }

    /**
     * 获得天气图标Icon
     */
    fun getSkyconAll(context: Context?): Drawable? {
        if (context == null) {
            return null
        }
        var result = context?.getDrawable(R.mipmap.ts_static_unknow)
        result = skycon?.getSkyconAll(context) ?: result
        return result
    }

    fun getSunrise(): String {
        if (astro == null) {
            return "-"
        }
        // Date reads astro.rise as epoch milliseconds, and DateHelper formats it as a time. The
        // result is "-" when astro is missing.
        return DateHelper.instance.formatTime(Date(astro.rise))
    }

    /**
     * 获得日出时间
     * 仅当日为当天的时候才会获取实时时间
     */
    fun getSunriseLong(): String {
        // For today, when current weather info is available, returns its sunRise if positive and
        // "" otherwise, with no fallback to astro. Other days, or a null info, use astro.rise, or
        // "" when astro is missing.
        if (isToday()) {
            TsWeatherDataHelper.instance?.getCurrentWeatherInfo()?.apply {
                var seconds = sunRise
                if (sunRise > 0) {
                    return "$seconds"
                }
                return ""
            }

        }

        return if (astro == null) {
            ""
        } else "${astro?.rise}"

    }

    fun getSunset(): String? {
        return if (astro == null) {
            "-"
        } else DateHelper.instance.formatTime(Date(astro.sunset))

    }

    /**
     * 仅当日为当天的时候才会获取实时时间
     */
    fun getSunsetLong(): String? {
        // Follows the same rules as getSunriseLong, using sunSet and astro.sunset.
        if (isToday()) {
            TsWeatherDataHelper.instance?.getCurrentWeatherInfo()?.apply {
                if (sunSet > 0) {
                    var seconds = sunSet

                    return "$seconds"
                }
                return ""
            }

        }
        return astro?.let {
            return "${astro?.sunset}"

        } ?: ""
    }

    fun getTempScopeValue(): String {
        if (temp == null) {
            return ""
        }
        // Applies the same today-only correction as getMaxTemp before formatting, so this range
        // matches those getters. The result has the form min~max°, with each value formatted by
        // MathUtils.
        if (isToday()) {
            val cityName = TsWeatherDataHelper.instance?.getCityName()
            if (!TextUtils.isEmpty(cityName)) {
                correctTemperature(cityName, temp)
            }
        }
        return MathUtils.getValueStringFormat(temp.min) + "~" + MathUtils.getValueStringFormat(
            temp.max
        ) + "°"
    }

    /***
     * 获取温度范围，未调整过温度的
     */
    fun getTempScopeValueWithoutVerify(): String {
        // Formats the stored range without calling correctTemperature, so this never mutates temp.
        if (temp == null) {
            return ""
        }
        return MathUtils.getValueStringFormat(temp.min) + "~" + MathUtils.getValueStringFormat(
            temp.max
        ) + "°"
    }

    fun getUltravioletDesc(): String {
        if (ultraviolet != null) {
            ultraviolet?.target?.apply {
                return this
            }
        }
        return "-"
    }
    fun getUltravioletValue(): String {
        if (ultraviolet != null) {
            ultraviolet?.level?.apply {
                return this
            }
        }
        return "-"
    }
    fun getVisibleDesc(): String {
        if (visibility != null) {
            visibility?.target?.apply {
                return this
            }
        }
        return "-"
    }

    fun getVisibleDistanceValue(): String {
        // Zero or negative visibility counts as missing. Values below 1 are shown in metres, so
        // 0.45 gives 450米, and values of 1 and above are shown as they are with 公里.
        if (visibility == null || visibility.day <= 0) {
            return "-"
        }

        return if (visibility.day < 1) {
            "${(visibility.day * 1000).toInt()}米"
        } else "${visibility.day}公里"
    }

    fun getWeather(): String {
        return SkyconConverter.getWeather(skycon?.day)
    }
    fun getWeatherAllStatus(): String {
        return SkyconConverter.getWeather(skycon?.all)
    }

    /**
     *夜间如晚上
     */
    fun getWeatherNight(): String {
        return SkyconConverter.getWeather(skycon?.night)
    }

    @JvmOverloads
    fun getWeatherStatus(isContainNight: Boolean = true): String {
        // With night included, uses the day/night merge of getSkyStatusDesc. Otherwise only the
        // daytime code is converted.
        return if (isContainNight) {
            getSkyStatusDesc(skycon)
        } else {
            return SkyconConverter.getWeather(skycon?.day)
        }
    }

    /**
     * 获得天气小提示
     */
    fun getWeatherTips(): String {
        if (comfort != null) {
            comfort?.desc?.apply {
                return this
            }
        }
        return ""
    }

    fun getWeekIndex(): Int {
        val date = Date(this.date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Shifts Calendar's Sunday=1..Saturday=7 numbering to a Monday-first index from 0 to 6.
        // Monday (2) gives 0, Saturday (7) gives 5, and Sunday (1) gives (1-2+7)%7 = 6.
        // Calendar.getInstance uses the device's default time zone.
        return (calendar[Calendar.DAY_OF_WEEK] - 2 + 7) % 7
    }

    fun getWindDesc(): String {
        if (wind != null) {
            wind?.target?.apply {
                return this
            }
        }

        return "-"
    }

    fun getWindDirection(): String {
        if (wind != null) {
            wind?.direction?.apply {
                return this
            }
        }
        return "-"
    }

    fun getWindValue(): String {
        if (wind != null) {
            wind?.windValue?.apply {
                return this
            }
        }
        return "-"
    }

    fun isAqiValidate(): Boolean {
        // An absent aqi and an average of exactly 0 both count as invalid.
        return (aqi?.avg ?: 0f) != 0f
    }

    fun isNight(): Boolean {
        // Only today asks the helper whether it is night. Every other date reports daytime.
        if (isToday()) {
            return TsWeatherDataHelper.instance?.isNight()!!
        }
        return false
    }

    fun isToday(): Boolean {
        // Compares the stored date with the current clock, so the result can change as time
        // passes, for example after midnight.
        return DateTimeUtils.isSameDay(date, System.currentTimeMillis())
    }


    /**
     * 获得天气图标Icon
     */
    fun getSkycon(context: Context?): Drawable? {
        if (context == null) {
            return null
        }
        // Starts from the same unknown-weather placeholder and replaces it with the Skycon's
        // drawable when one is returned.
        var result = context?.getDrawable(R.mipmap.ts_static_unknow)
        result = skycon?.getSkycon(context) ?: result
        return result

    }
    // Property forms of the getters above, as the Kotlin callers read them.
    val curDate: Date @JvmName("curDateProperty") get() = getCurDate()
    val minTemp: Int @JvmName("minTempProperty") get() = getMinTemp()
    val maxTemp: Int @JvmName("maxTempProperty") get() = getMaxTemp()
    val windDirection: String @JvmName("windDirectionProperty") get() = getWindDirection()
    val isToday: Boolean @JvmName("isTodayProperty") get() = isToday()
    val isNight: Boolean @JvmName("isNightProperty") get() = isNight()
    val aqiValue: Int @JvmName("aqiValueProperty") get() = getAqiValue()
    val sunset: String? @JvmName("sunsetProperty") get() = getSunset()
    val skyDayValue: String @JvmName("skyDayValueProperty") get() = getSkyDayValue()
    val aqiDesc: String @JvmName("aqiDescProperty") get() = getAqiDesc()
    val tempScopeValue: String @JvmName("tempScopeValueProperty") get() = getTempScopeValue()
    val humidityFloat: Float? @JvmName("humidityFloatProperty") get() = getHumidityFloat()
    val windValue: String @JvmName("windValueProperty") get() = getWindValue()
    val currentDateForNormal: String @JvmName("currentDateForNormalProperty") get() = getCurrentDateForNormal()
    val avgTemp: Int @JvmName("avgTempProperty") get() = getAvgTemp()
    val sunsetLong: String? @JvmName("sunsetLongProperty") get() = getSunsetLong()
    val sunriseLong: String @JvmName("sunriseLongProperty") get() = getSunriseLong()
    val sunrise: String @JvmName("sunriseProperty") get() = getSunrise()
    val weatherNight: String @JvmName("weatherNightProperty") get() = getWeatherNight()
    val weatherAllStatus: String @JvmName("weatherAllStatusProperty") get() = getWeatherAllStatus()
    val ultravioletValue: String @JvmName("ultravioletValueProperty") get() = getUltravioletValue()
    val pressureValue: String @JvmName("pressureValueProperty") get() = getPressureValue()
    val humidityValue: String @JvmName("humidityValueProperty") get() = getHumidityValue()
    val dateStr: String @JvmName("dateStrProperty") get() = getDateStr()

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获取日期描述
     */
    @JvmOverloads
    fun getDateDesc(type: Int? = TYPE_DATE_FORMAT_NORMAL): String{
        // Checks relative days in this order: today, tomorrow, the day after tomorrow, yesterday.
        // Only a date matching none of them is formatted by type. The calendar constant gives the
        // day-of-month form, the week constant gives the weekday, and any other value, including
        // null, gives the normal date.
        if (DateTimeUtils.isSameDay(date,System.currentTimeMillis())) {
            return "今天"
        } else if (DateTimeUtils.isSameDay(DateHelper.instance.tomorrow().time,date)) {
            return "明天"
        } else if (DateTimeUtils.isSameDay(DateHelper.instance.getDayAfterTomorrow().time,date)) {
            return "后天"
        } else if (DateTimeUtils.isSameDay(DateHelper.instance.getYesterday().time,date)) {
            return "昨天"
        } else {
            if(type!=null&& type == TYPE_DATE_FORMAT_CALENDAR){
                return getCurrentDateForCalendar()
            }else if(type!=null&& type == TYPE_DATE_FORMAT_WEEK){
                return  getCurrentDateForWeek()
            }
            return  getCurrentDateForNormal()
        }

    }
    /**
     * Returns the raw epoch value as decimal text, so 0 gives "0".
     */
    fun getDateStr(): String{
       return date.toString()
    }
    private fun getCurrentDateForCalendar(): String{
        var  mDate = Date(date)
        val  calendar = DateHelper.instance.toCalendar(mDate)
        var dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        // On the first of the month the month is shown instead. Calendar.MONTH is zero-based, so 1
        // March gives "3月", while 15 March gives "15".
        if (dayOfMonth == 1) {
            // 1号显示月份
            dayOfMonth = calendar[Calendar.MONTH] + 1
            return  "$dayOfMonth" + "月"
        } else {
            return  "$dayOfMonth"
        }
    }

    private fun getCurrentDateForWeek(): String {
        if(date == 0L){
            // Unlike getCurDate, this writes a zero date back as the current time, so later reads,
            // including isToday, see the new value.
            date = System.currentTimeMillis()
        }
        return DateHelper.instance.formatWeekday(java.util. Date(date))
    }


    fun getCurrentDateForNormal(): String{
        // Writes a zero date back as now, as getCurrentDateForWeek does, before formatting.
        if(date == 0L){
            date = System.currentTimeMillis()
        }
        return DateHelper.instance.formatDate(java.util.Date(date))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(calendarData)
        // writeParcelable records each nested object's class, so readParcelable in the constructor
        // can rebuild it with the given class loader.
        parcel.writeParcelable(humidity, flags)
        parcel.writeParcelable(pressure, flags)
        parcel.writeParcelable(skycon, flags)
        parcel.writeParcelable(temp, flags)
        parcel.writeParcelable(wind, flags)
        parcel.writeParcelable(aqi, flags)
        parcel.writeParcelable(astro, flags)
        parcel.writeParcelable(ultraviolet, flags)
        parcel.writeParcelable(comfort, flags)
        parcel.writeParcelable(visibility, flags)
        parcel.writeInt(viewType)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun getItemType(): Int {
        // A viewType of 0 is replaced by 1 and stored, so the adapter never gets 0 and the field
        // keeps 1 afterwards.
        if (viewType == 0) {
            viewType = 1
        }
        return viewType
    }



    companion object {
       /**
        * getDateDesc compares its type argument against these values and uses NORMAL as its
        * default.
        */
       var  TYPE_DATE_FORMAT_NORMAL = 1
       var  TYPE_DATE_FORMAT_CALENDAR = 2
       var TYPE_DATE_FORMAT_WEEK = 3
        @JvmField
        val CREATOR: Parcelable.Creator<D45WeatherX> = object : Parcelable.Creator<D45WeatherX> {
            override fun createFromParcel(parcel: Parcel): D45WeatherX {
                return D45WeatherX(parcel)
            }

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<D45WeatherX?> {
                return arrayOfNulls(size)
            }
        }
    }
}
