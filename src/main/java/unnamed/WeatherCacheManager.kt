package unnamed

/** Clears the weather caches of every followed city (real-time, hours, days). */
class WeatherCacheManager private constructor() {

    fun clear() {
        val store = MmkvStore.getDefault()
        store.getAll()?.keys?.filter { it.startsWith("weather_") }?.forEach { store.remove(it) }
    }

    companion object {
        private val INSTANCE = WeatherCacheManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
