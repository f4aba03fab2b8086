package unnamed

/**
 * Real-time weather of a city as other parts show it: skycon code and icon, temperature, city name,
 * whether it is the located city.
 */
class WeatherDisplay(var cityName: String?) {
    var weatherCode: String? = null
    var weatherDrawableId: Int = 0
    var cityTemperature: String? = null
    var temperatureValue: String? = null
    var isPosition: Boolean = false
}
