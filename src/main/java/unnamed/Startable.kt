package unnamed

/** A task that can be started. */
interface Startable {
    fun start()
}
