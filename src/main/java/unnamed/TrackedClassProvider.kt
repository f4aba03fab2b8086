package unnamed

/**
 * The extra classes that the app tracks (LyMainApp.trackedClasses); init() prepares the list.
 */
object TrackedClassProvider {
    private val trackedClasses = ArrayList<Class<*>>()

    fun init() {
        trackedClasses.clear()
    }

    fun getTrackedClasses(): List<Class<*>> = trackedClasses
}
