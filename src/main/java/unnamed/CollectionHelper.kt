package unnamed

/** Null-safe emptiness of a collection. */
object CollectionHelper {
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
