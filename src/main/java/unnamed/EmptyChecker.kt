/*
 * True for a null collection or one with no elements.
 */
package unnamed

/**
 * Null-or-empty checks.
 */
object EmptyChecker {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
