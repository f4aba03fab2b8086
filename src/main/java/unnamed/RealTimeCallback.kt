package unnamed

/** Outcome of asking for a city's real-time weather. */
interface RealTimeCallback {
    fun onSuccess(weather: WeatherDisplay?)
    fun onFailed()
}
