/*
 * Parse hook that picks the Java type for a key of the object being parsed.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver extends ParseHook {

    Type resolve(Object currentObject, String key);
}
