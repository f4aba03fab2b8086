package unnamed

/** True when a click comes within 500 ms of the last one (it is dropped). */
object LyClickUtils {
    private var last = 0L

    @JvmStatic
    val isFastClick: Boolean
        get() {
            val now = System.currentTimeMillis()
            val fast = now - last < 500
            last = now
            return fast
        }
}
