package unnamed

/** The city (area code and name) the weather of other parts follows: the located, else default city. */
class WeatherLocationCityModel(private var areaCode: String?, private var cityName: String?) {
    fun getAreaCode(): String? = areaCode

    fun setAreaCode(areaCode: String?) {
        this.areaCode = areaCode
    }

    fun getCityName(): String? = cityName

    fun setCityName(cityName: String?) {
        this.cityName = cityName
    }
}
