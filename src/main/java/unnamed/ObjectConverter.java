/*
 * Reports supported classes via canHandle and deserializes an object to a given Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectConverter {
    boolean canHandle(Class<?> cls);

    Object deserialize(Object obj, Type type);
}
