/*
 * An in-memory least-recently-used cache implementing Cache. Entries live in an access-ordered
 * LinkedHashMap, and a running size total rises and falls by sizeOf on each put and remove. After
 * each put, the oldest entries are evicted until the total fits maxSize, and resize can rescale
 * maxSize from its initial value.
 */
package unnamed

import com.jess.arms.integration.cache.Cache
import java.util.LinkedHashMap

class MemoryLruCache<K : Any, V> : Cache<K, V> {

    // access-ordered, so the first entry is the least recently used one
    private val map = LinkedHashMap<K, V>(100, 0.75f, true)
    /**
     * Sum of sizeOf over stored values; because sizeOf returns 1, it equals the entry count.
     */
    private var size = 0
    private val initialMaxSize: Int
    private var maxSize: Int

    constructor(initialMaxSize: Int) {
        this.initialMaxSize = initialMaxSize
        this.maxSize = initialMaxSize
    }

    fun trimToMaxSize() {
        trimToSize(getMaxSize())
    }

    override fun clear() {
        trimToSize(0)
    }

    @Synchronized
    override fun containsKey(key: K): Boolean = map.containsKey(key)

    @Synchronized
    fun resize(multiplier: Float) {
        if (multiplier >= 0) {
            // Scales from the initial size, not the current one: an initial 100 with 0.5 gives 50,
            // and a later 2.0 gives 200. Negative multipliers are ignored.
            maxSize = Math.round(initialMaxSize * multiplier)
            trimToMaxSize()
        }
    }

    @Synchronized
    fun trimToSize(sz: Int) {
        // Evicts from the front, which is the least recently accessed entry, until the total is at
        // most sz; a target of 0 empties the cache.
        while (size > sz) {
            val iterator = map.iterator()
            val toRemove = iterator.next()
            val value = toRemove.value
            size -= sizeOf(value)
            val key = toRemove.key
            map.remove(key)
            entryRemoved(key, value)
        }
    }

    @Synchronized
    override fun get(key: K): V? = map[key]

    @Synchronized
    override fun getMaxSize(): Int = maxSize

    @Synchronized
    override fun keySet(): MutableSet<K> = map.keys

    @Synchronized
    override fun put(key: K, value: V): V? {
        // A value at least as large as the whole cache is never stored: it goes to entryRemoved
        // and null is returned, leaving any old entry for that key in place.
        if (sizeOf(value) >= getMaxSize()) {
            entryRemoved(key, value)
            return null
        }

        val old = map.put(key, value)
        if (value != null) {
            size += sizeOf(value)
        }

        if (old != null) {
            size -= sizeOf(old)
        }

        trimToMaxSize()
        return old

    }

    @Synchronized
    override fun remove(key: K): V? {
        val value = map.remove(key)
        if (value != null) {
            size -= sizeOf(value)
        }
        return value
    }

    @Synchronized
    override fun size(): Int = size

    fun sizeOf(item: V?): Int = 1

    fun entryRemoved(key: K?, value: V?) {

    }

}
