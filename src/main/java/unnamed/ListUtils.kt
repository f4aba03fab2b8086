package unnamed

/**
 * List helpers.
 */
object ListUtils {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    /**
     * The list cut into pieces of size elements (the last may be shorter).
     */
    @JvmStatic
    fun <T> split(list: List<T>, size: Int): List<List<T>> = list.chunked(size)
}
