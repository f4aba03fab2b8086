// Stand-in for MVPArms' Cache: the size-bounded key/value cache that BaseActivity and BaseFragment hand out.
package com.jess.arms.integration.cache;

import java.util.Set;

/**
 * A size-bounded key/value cache.
 */
public interface Cache<K, V> {
    int size();

    int getMaxSize();

    V get(K key);

    V put(K key, V value);

    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
