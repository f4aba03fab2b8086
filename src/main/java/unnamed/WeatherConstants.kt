/*
 * Holds the weather service request path as a compile-time constant.
 */
package unnamed

object WeatherConstants {

    const val WEATHER_PATH = "/weatherServer/weather"
}
