/*
 * Map base class that forwards every operation to the map returned by delegate(), so subclasses
 * can override only the calls they need to change. The one-argument constructor requires a
 * non-null map; the no-argument constructor leaves it null for a subclass to assign, and the field
 * is transient, so it is not serialized.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class ForwardingMap<K, V> extends AbstractBaseMap<K, V> {

  protected transient Map<K, V> map;

  public ForwardingMap() {}

  public ForwardingMap(Map<K, V> map) {
    Objects.requireNonNull(map, "Map must not be null.");
    this.map = map;
  }

  public Map<K, V> delegate() {
    return map;
  }

  @Override
  public void clear() {
    delegate().clear();
  }

  @Override
  public boolean containsKey(Object key) {
    return delegate().containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    return delegate().containsValue(value);
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return delegate().entrySet();
  }

  @Override
  public boolean equals(Object object) {
    // Identity is checked first, then equality is decided by the delegate, so it matches any map
    // with the same entries.
    return object == this || delegate().equals(object);
  }

  @Override
  public V get(Object key) {
    return delegate().get(key);
  }

  @Override
  public int hashCode() {
    return delegate().hashCode();
  }

  @Override
  public boolean isEmpty() {
    return delegate().isEmpty();
  }

  @Override
  public Set<K> keySet() {
    return delegate().keySet();
  }

  @Override
  public V put(K key, V value) {
    return delegate().put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    delegate().putAll(map);
  }

  @Override
  public V remove(Object object) {
    return delegate().remove(object);
  }

  @Override
  public int size() {
    return delegate().size();
  }

  @Override
  public String toString() {
    return delegate().toString();
  }

  @Override
  public Collection<V> values() {
    return delegate().values();
  }
}
