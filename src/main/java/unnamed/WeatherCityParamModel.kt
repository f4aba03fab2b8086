/*
 * Holds a city's area code, name and coordinates, all nullable strings; areaCode and
 * isLocationCity cannot be reassigned.
 */
package unnamed

data class WeatherCityParamModel(val areaCode: String?, var cityName: String?, var longitude: String?, var latitude: String?, val isLocationCity: Boolean)
