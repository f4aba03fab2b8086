/*
 * Holds one compile-time tag constant, "JWeather", in the companion object.
 */
package unnamed

class WeatherConstants2 {
    companion object {
        const val tag = "JWeather"
    }
}
