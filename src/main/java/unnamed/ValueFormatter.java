package unnamed;

/**
 * Turns a float value into its display string through a single method.
 */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
