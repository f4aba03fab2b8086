package unnamed

/**
 * Counter of the location report prompts of the home page; reset when the user answers one.
 */
object MathUtils {
    @JvmStatic
    var count = 0

    @JvmStatic
    fun reset() {
        count = 0
    }
}
