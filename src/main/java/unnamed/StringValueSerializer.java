/*
 * Writes any value with writeString of its toString result, and null with writeNull; fieldName,
 * fieldType and features are ignored.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringValueSerializer implements ObjectSerializer {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();

    @Override
    public void write(JsonSerializer serializer, Object object,
                      Object fieldName, Type fieldType, int features) throws IOException {
        SerializeWriter out = serializer.out;

        if (object == null) {
            out.writeNull();
            return;
        }

        out.writeString(object.toString());
    }
}
