/*
 * Copies a map's values into a list; a null map gives an empty list.
 */
package unnamed

object MapHelper {
    @JvmStatic
    fun <K, V> getValues(map: Map<K, V>?): List<V> = map?.values?.toList() ?: emptyList()
}
