package unnamed

/** Null-safe list checks: emptiness and the first element that matches. */
object ListHelper {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun <T> findFirst(list: List<T>?, predicate: java.util.function.Predicate<T>): T? =
        list?.firstOrNull { predicate.test(it) }
}
