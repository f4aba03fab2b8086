/*
 * Holds an object id with the raw class it was seen for and the JSON location where it occurred,
 * in final fields with matching getters; toString puts all three into a readable message.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;

public class ObjectIdReference
{
    public final Object objectId;

    public final Class<?> type;

    public final JsonLocation location;

    public ObjectIdReference(Object id, Class<?> rawType, JsonLocation loc) {
        objectId = id;
        type = rawType;
        location = loc;
    }

    public Object getObjectId() { return objectId; }

    public JsonLocation getLocation() { return location; }

    public Class<?> getType() { return type; }

    @Override
    public String toString() {
        return String.format("Object id [%s] (for %s) at %s", objectId,
                ClassUtils.nameOf(type), location);
    }
}
