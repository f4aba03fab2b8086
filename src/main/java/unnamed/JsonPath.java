/*
 * Each node links to its parent through a fixed key and carries a mutable value and type; only the
 * rendered path string is cached.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * A node of a Json path; {@link #toString()} renders the path from the root.
 */
public class JsonPath {
    public final JsonPath parent;
    public final Object key;
    public Object value;
    public Type type;
    public transient String cachedPath;

    public JsonPath(JsonPath parent, Object value, Object key) {
        this.parent = parent;
        this.value = value;
        this.key = key;
    }

    @Override
    public String toString() {
        // Built once per node: the root renders as $, Integer keys as [i], and other keys as .key.
        // For example, root → "items" → 2 gives $.items[2].
        if (cachedPath == null) {
            if (parent == null) {
                cachedPath = "$";
            } else if (key instanceof Integer) {
                cachedPath = parent.toString() + "[" + key + "]";
            } else {
                cachedPath = parent.toString() + '.' + key;
            }
        }
        return cachedPath;
    }
}
