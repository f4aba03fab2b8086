/*
 * Writes an annotation instance as one JSON object. Each element accessor listed by the JDK's
 * annotation type metadata is invoked on the object, and its result is converted by
 * JsonHelper.toJSON and stored under the element name. The finished object then goes to the
 * context in a single write.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

import sun.reflect.annotation.AnnotationType;

public class AnnotationSerializer implements ValueSerializer {

    public static AnnotationSerializer INSTANCE = new AnnotationSerializer();

    @Override
    public void write(
            SerializationContext serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        Class[] interfaces = object.getClass().getInterfaces();
        // Only a class that implements exactly one interface, where that interface is itself an
        // annotation, is handled; any other object produces no output at all.
        if (interfaces.length == 1 && interfaces[0].isAnnotation()) {
            Map<String, Method> methods = AnnotationType.getInstance(interfaces[0]).members();
            JSONObject jsonObject = new JSONObject(methods.size());

            Object value = null;
            for (Map.Entry<String, Method> entry : methods.entrySet()) {
                try {
                    value = entry.getValue().invoke(object);
                } catch (IllegalAccessException e) {
                    throw new IOException("cannot read annotation element " + entry.getKey(), e);
                } catch (InvocationTargetException e) {
                    // Uses the exception thrown by the accessor itself as the cause, not the
                    // reflection wrapper around it.
                    throw new IOException("cannot read annotation element " + entry.getKey(), e.getCause());
                }
                jsonObject.put(entry.getKey(), JsonHelper.toJSON(value));
            }

            serializer.writeValue(jsonObject);
        }
    }
}
