package unnamed

import com.jess.arms.integration.cache.Cache

/**
 * A [Cache] with [String] keys. Entries whose key starts with [KEEP_PREFIX] are kept
 * apart and never evicted; all other entries go to a [LRU cache][MemoryLruCache].
 *
 * @param size the maximum number of elements in the LRU part of the cache.
 */
class PrefixedCache<V>(size: Int) : Cache<String, V> {
    private val keptEntries: HashMap<String, V> = HashMap<String, V>()
    private val lruDelegate: Cache<String, V>

    init {
        // Only keys without KEEP_PREFIX count against size.
        this.lruDelegate = MemoryLruCache<String, V>(size)
    }

    @Synchronized
    override fun containsKey(key: String?): Boolean {
        // A null key throws NullPointerException here despite the nullable parameter type.
        if (key!!.startsWith(KEEP_PREFIX)) {
            return keptEntries.containsKey(key)
        }
        return lruDelegate.containsKey(key)
    }

    @Synchronized
    override operator fun get(key: String?): V? {
        if (key!!.startsWith(KEEP_PREFIX)) {
            return keptEntries.get(key)
        }
        return lruDelegate.get(key)
    }

    @Synchronized
    override fun clear() {
        lruDelegate.clear()
        keptEntries.clear()
    }

    @Synchronized
    override fun put(key: String?, value: V): V? {
        if (key!!.startsWith(KEEP_PREFIX)) {
            return keptEntries.put(key, value)
        }
        return lruDelegate.put(key, value)
    }

    @Synchronized
    override fun remove(key: String?): V? {
        if (key!!.startsWith(KEEP_PREFIX)) {
            return keptEntries.remove(key)
        }
        return lruDelegate.remove(key)
    }

    @Synchronized
    override fun getMaxSize(): Int {
        // Kept entries have no bound, so they add to the LRU limit: 3 kept plus size 100 gives
        // 103.
        return keptEntries.size + lruDelegate.getMaxSize()
    }

    @Synchronized
    override fun keySet(): MutableSet<String>? {
        val keys = lruDelegate.keySet() as MutableSet<String>
        keys.addAll(keptEntries.keys)
        return keys
    }

    @Synchronized
    override fun size(): Int {
        // Counts both stores; a key lives in only one, chosen by its prefix.
        return keptEntries.size + lruDelegate.size()
    }

    companion object {
        const val KEEP_PREFIX = "Keep="

        /**
         * Create a prefixed key.
         *
         * @param key unprefixed key
         * @return prefixed key
         */
        @JvmStatic
        fun prefixKey(key: String): String {
            Preconditions.checkNotNull(key, "key == null")
            // For example, prefixKey("a") gives "Keep=a", which goes to keptEntries and is never
            // evicted.
            return KEEP_PREFIX + key
        }
    }
}
