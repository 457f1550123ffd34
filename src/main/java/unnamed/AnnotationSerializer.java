/*
 * Serializes an annotation instance into a fastjson JSONObject that maps each member name to its
 * value, but only when the object's class implements exactly one interface and that interface is
 * an annotation type. It reaches the JDK-internal sun.reflect.annotation.AnnotationType through
 * reflection and caches that class and its getInstance and members methods in static fields shared
 * by all callers. A failure to load or call that internal API sets a shared flag and throws
 * JSONException, and from then on every annotation write throws. Objects that fail the interface
 * check produce no output at all.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class AnnotationSerializer implements ObjectWriter {
    /**
     * Reflective handles filled lazily on first use and shared by every caller; volatile so a
     * handle set on one thread is seen by the others.
     */
    private static volatile Class annotationType;
    private static volatile Method getInstanceMethod;
    private static volatile Method membersMethod;
    /**
     * Set on the first failure to load or call the internal API and never cleared, so each later
     * annotation write ends in a JSONException.
     */
    private static volatile boolean reflectionDisabled;
    /**
     * Shared instance; the class keeps no per-instance state, only the static caches above.
     */
    public static AnnotationSerializer INSTANCE = new AnnotationSerializer();

    @Override
    public void write(SerializerContext serializerContext, Object object, Object fieldName, Type type, int features) throws IOException {
        Class<?>[] interfaces = object.getClass().getInterfaces();
        // Only a class with a single implemented interface that is an annotation type goes
        // further; for any other object the method returns without writing anything.
        if (interfaces.length == 1 && interfaces[0].isAnnotation()) {
            Class<?> annotationClass = interfaces[0];
            if (annotationType == null && !reflectionDisabled) {
                try {
                    annotationType = Class.forName("sun.reflect.annotation.AnnotationType");
                } catch (Throwable ex) {
                    reflectionDisabled = true;
                    throw new JSONException("not support Type Annotation.", ex);
                }
            }

            if (annotationType == null) {
                throw new JSONException("not support Type Annotation.");
            } else {
                if (getInstanceMethod == null && !reflectionDisabled) {
                    try {
                        getInstanceMethod = annotationType.getMethod("getInstance", Class.class);
                    } catch (Throwable ex) {
                        reflectionDisabled = true;
                        throw new JSONException("not support Type Annotation.", ex);
                    }
                }

                if (membersMethod == null && !reflectionDisabled) {
                    try {
                        membersMethod = annotationType.getMethod("members");
                    } catch (Throwable ex) {
                        reflectionDisabled = true;
                        throw new JSONException("not support Type Annotation.", ex);
                    }
                }

                if (getInstanceMethod != null && !reflectionDisabled) {
                    Object annotation;
                    try {
                        // Invoked with a null receiver as a static call on the annotation class;
                        // it returns the descriptor whose members method is called next.
                        annotation = getInstanceMethod.invoke(null, annotationClass);
                    } catch (Throwable ex) {
                        reflectionDisabled = true;
                        throw new JSONException("not support Type Annotation.", ex);
                    }

                    Map members;
                    try {
                        // The map's keys are member names and its values their accessor Methods,
                        // which the casts in the loop below rely on.
                        members = (Map)membersMethod.invoke(annotation);
                    } catch (Throwable ex) {
                        reflectionDisabled = true;
                        throw new JSONException("not support Type Annotation.", ex);
                    }

                    JSONObject json = new JSONObject(members.size());

                    // Declared outside the loop; a member whose invoke fails stops the write
                    // with an exception.
                    Object value = null;
                    for (Map.Entry entry : (Set<Map.Entry>) members.entrySet()) {
                        try {
                            // Calls the accessor on the annotation object itself, so the value is
                            // the one this instance carries. For example, an annotation written
                            // with name = "a" and size = 2 becomes {"name":"a","size":2}.
                            value = ((Method)entry.getValue()).invoke(object);
                        } catch (IllegalAccessException | InvocationTargetException ex) {
                            throw new JSONException("write annotation member error, member " + entry.getKey(), ex);
                        }
                        // JSON.toJSON converts each value to its fastjson tree form before it is
                        // stored under the member name.
                        json.put((String)entry.getKey(), JSON.toJSON(value));
                    }

                    // The finished object is written through the context in one call, after every
                    // member has been read.
                    serializerContext.write(json);
                } else {
                    throw new JSONException("not support Type Annotation.");
                }
            }
        }
    }
}
