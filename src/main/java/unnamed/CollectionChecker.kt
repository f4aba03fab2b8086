/*
 * Null-safe emptiness check: true when the collection is null or empty.
 */
package unnamed

object CollectionChecker {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
