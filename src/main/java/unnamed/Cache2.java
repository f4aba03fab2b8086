package unnamed;

import java.util.Set;

/**
 * A size-bounded key/value cache.
 */
public interface Cache2<K, V> {
    int size();

    int getMaxSize();

    V get(K key);

    V put(K key, V value);

    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
