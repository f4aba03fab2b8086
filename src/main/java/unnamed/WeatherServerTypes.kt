package unnamed

// The weather service interface's names for the types its implementation (LyWeatherDelegateImpl)
// and the home models use.

/** The located/default city that other parts' weather follows. */
typealias WeatherStyleConfig = WeatherLocationCityModel

/** Outcome of the location permission check: the located city's real-time weather, or failure. */
typealias LocationPermissionCallback = RealTimeCallback

/** Outcome of asking the area code of a located position. */
typealias LocationWeatherCallback = AreaCodeCallback
