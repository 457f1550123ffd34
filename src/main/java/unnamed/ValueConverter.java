/*
 * Converts a value, and reports whether a given class can be handled.
 */
package unnamed;

public interface ValueConverter {
   Object convert(Object value);

   boolean canHandle(Class<?> clazz);
}
