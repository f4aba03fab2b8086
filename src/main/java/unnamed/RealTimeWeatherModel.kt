/*
 * Holds parsed realtime weather values and derives display text from them. Wind speed gets a 级
 * suffix. Humidity and pressure are formatted by MathUtils, with humidity gaining a percent sign
 * and pressure shown either bare or with hPa.
 */
package unnamed

import com.comm.common_res.resUtils.MathUtils

data class RealTimeWeatherModel(
    val windDirection: String?,
    val windSpeed: Int?,
    val pressure: Float,
    val humidity: Float,
    val aqiDesc: String?,
    val skycon: String?,
    val realTemperature: Double,
    var isNight: Boolean,
    var sunSet: Long,
    var sunRise: Long,
    var airQualityValue: Int,
    val windTarget: String?,
    val humidityTarget: String?,
    val pressureTarget: String?,
    val publishTime: String?,
) {
    /**
     * 规格化的风力
     */
    fun getWindSpeedText(): String {
        // A speed of 3 gives 3级; a null speed is rendered as null级.
        return "${windSpeed}级"
    }

    val humidityText: String
        /**
         * 获取湿度字符
         *
         * @return String
         */
        get() = MathUtils.getValueStringFormat(humidity) + "%"

    /**
     * Same formatting as pressureHpaText, but with no unit appended.
     */
    val pressureText: String
        /**
         * 获取压强信息
         *
         * @return String
         */
        get() = MathUtils.getValueStringFormat(pressure)

    val pressureHpaText: String
        get() = MathUtils.getValueStringFormat(pressure) + "hPa"
}
