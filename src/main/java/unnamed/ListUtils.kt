package unnamed

/**
 * List helpers.
 */
object ListUtils {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    /** The element at index, or null when the list is null or shorter. */
    @JvmStatic
    fun <T> getItem(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /**
     * The list cut into pieces of size elements (the last may be shorter).
     */
    @JvmStatic
    fun <T> split(list: List<T>, size: Int): List<List<T>> = list.chunked(size)
}
