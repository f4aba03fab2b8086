package unnamed

object AppFlags {
    /**
     * Mutable static field with no synchronization; false until something sets it.
     */
    @JvmField
    var enabled = false
}
