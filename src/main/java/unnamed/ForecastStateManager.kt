package unnamed

/** Whether the forecast pages were released (the flag the weather module sets on release). */
class ForecastStateManager private constructor() {
    var released = false
        private set

    fun setReleased(released: Boolean) {
        this.released = released
    }

    companion object {
        private val INSTANCE = ForecastStateManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
