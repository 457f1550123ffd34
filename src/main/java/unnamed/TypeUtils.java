/*
 * Reflection helpers: unwrap a Type to its raw Class, read one type argument, and test whether a
 * class is primitive, a boxed wrapper, String or Void.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

  /**
   * Loops until a Class is reached, so List<String> gives List.class. Any other kind of Type, such
   * as a wildcard, type variable or generic array, throws IllegalArgumentException.
   */
  public static Class<?> getRawClass(Type type) {
    while (true) {
      if (type instanceof Class<?>) {
        return (Class<?>)type;
      } else if (type instanceof ParameterizedType) {
        type = ((ParameterizedType)type).getRawType();
      } else {
        throw new IllegalArgumentException("TODO");
      }
    }
  }

  /**
   * The index-th type argument of a parameterized type, e.g. String for index 0 of
   * Callback&lt;String&gt;.
   */
  public static Type getTypeArgument(int index, ParameterizedType type) {
    // An index outside the argument count throws ArrayIndexOutOfBoundsException.
    return type.getActualTypeArguments()[index];
  }

  public static boolean isPrimitiveOrWrapper(Class<?> t) {
    // isPrimitive is also true for void.class, so both void and Void return true.
    if (t.isPrimitive()) {
      return true;
    }
    if (t.equals(String.class)) {
      return true;
    }
    if (t.equals(Integer.class)) {
      return true;
    }
    if (t.equals(Long.class)) {
      return true;
    }
    if (t.equals(Double.class)) {
      return true;
    }
    if (t.equals(Float.class)) {
      return true;
    }
    if (t.equals(Boolean.class)) {
      return true;
    }
    if (t.equals(Short.class)) {
      return true;
    }
    if (t.equals(Character.class)) {
      return true;
    }
    if (t.equals(Byte.class)) {
      return true;
    }
    if (t.equals(Void.class)) {
      return true;
    }
    return false;
  }

}
