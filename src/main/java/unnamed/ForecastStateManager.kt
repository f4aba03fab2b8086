package unnamed

/** Whether the forecast pages were released (the flag the weather module sets on release). */
class ForecastStateManager private constructor() {
    var flag = false
        private set

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    companion object {
        private val INSTANCE = ForecastStateManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
