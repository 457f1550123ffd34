/*
 * Defines a one-method contract for any type that can report its name as a String.
 */
package unnamed;

public interface Named{
    String getName();
}
