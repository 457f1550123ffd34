/*
 * Runs writeBefore with the serializer context and separator held in thread-local state. The outer
 * values are restored afterwards, so nested writeValue calls on the same thread unwind correctly.
 */
package unnamed;

public abstract class ValueWriter2 implements ArgPredicate {

    private static final ThreadLocal<SerializerContext> currentContext = new ThreadLocal<>();
    private static final ThreadLocal<Character> currentSeparator = new ThreadLocal<>();

    private static final Character defaultSeparator = ',';

    abstract public void writeBefore(Object value);

    final char writeValue(SerializerContext context, Object value, char separator) {
        SerializerContext oldContext = currentContext.get();
        Character oldSeparator = currentSeparator.get();
        currentContext.set(context);
        currentSeparator.set(separator);
        try {
            writeBefore(value);
            // Reads the thread-local back instead of returning the parameter, so any change made
            // to it during writeBefore is what the caller receives.
            return currentSeparator.get();
        } finally {
            currentContext.set(oldContext);
            currentSeparator.set(oldSeparator);
        }
    }
}
