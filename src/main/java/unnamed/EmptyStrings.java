/*
 * Holds one shared zero-length String array for callers that need an empty array.
 */
package unnamed;

public class EmptyStrings {
    public static final String[] EMPTY = new String[0];
}
