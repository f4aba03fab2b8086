package unnamed

/** A task that can be stopped and have what it left behind removed. */
interface Abortable {
    fun abort()
}
