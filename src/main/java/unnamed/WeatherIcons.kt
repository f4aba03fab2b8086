/*
 * Defines weather type keys as string constants. Each value equals its own name. Between them they
 * cover day and night sky states, graded haze, rain and snow, and dust, sand, fog, wind, thunder
 * showers, sleet, hail, sunrise and sunset.
 */
package unnamed

/**
 * 天气类型
 */
interface WeatherIcons {

    /**
     * Keeping the keys in the companion lets callers write WeatherIcons.RAIN without an instance.
     * Because each value matches its constant's name, a type string from elsewhere can be compared
     * to these constants directly, and renaming a constant without changing its value keeps
     * existing data matching.
     */
    companion object {
        /**雨夹雪*/
        const val SLEET = "SLEET"
        /**日出**/
        const val SUNRISE = "SUNRISE"

        /**日落**/
        const val SUNSET = "SUNSET"

        /**晴天（白天）**/
        const val CLEAR_DAY = "CLEAR_DAY"

        /**晴天（夜晚）**/
        const val CLEAR_NIGHT = "CLEAR_NIGHT"

        /**少云（白天）**/
        const val PARTLY_CLOUDY_DAY = "PARTLY_CLOUDY_DAY"

        /**少云（夜晚）**/
        const val PARTLY_CLOUDY_NIGHT = "PARTLY_CLOUDY_NIGHT"

        /**浮尘**/
        const val DUST = "DUST"

        /**沙尘**/
        const val SAND = "SAND"

        /**多云**/
        const val CLOUDY = "CLOUDY"

        /**雾霾-轻度**/
        const val LIGHT_HAZE = "LIGHT_HAZE"

        /**雾霾-中度**/
        const val MODERATE_HAZE = "MODERATE_HAZE"

        /**雾霾-重度**/
        const val HEAVY_HAZE = "HEAVY_HAZE"

        /**少雨**/
        const val PARTLY_RAIN = "PARTLY_RAIN"

        /**雨**/
        const val RAIN = "RAIN"

        /**小雨**/
        const val LIGHT_RAIN = "LIGHT_RAIN"

        /**中雨**/
        const val MODERATE_RAIN = "MODERATE_RAIN"

        /**大雨**/
        const val HEAVY_RAIN = "HEAVY_RAIN"

        /**暴雨**/
        const val STORM_RAIN = "STORM_RAIN"

        /**雾**/
        const val FOG = "FOG"

        /**雪**/
        const val SNOW = "SNOW"

        /**小雪**/
        const val LIGHT_SNOW = "LIGHT_SNOW"

        /**中雪**/
        const val MODERATE_SNOW = "MODERATE_SNOW"

        /**大雪**/
        const val HEAVY_SNOW = "HEAVY_SNOW"

        /**暴雪**/
        const val STORM_SNOW = "STORM_SNOW"

        /**大风**/
        const val WIND = "WIND"

        /**雷阵雨**/
        const val THUNDER_SHOWER = "THUNDER_SHOWER"

        /**冰雹**/
        const val HAIL = "HAIL"
    }

}
