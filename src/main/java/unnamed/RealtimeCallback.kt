package unnamed

/** Told the result of WeatherManager.fetchRealtime. */
interface RealtimeCallback {
    fun onSuccess(model: RealtimeData)
    fun onFailed()
}
