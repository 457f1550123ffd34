/*
 * Boolean supplier whose getter may throw any checked Exception.
 */
package unnamed;

public interface ThrowingBooleanSupplier {

    boolean getAsBoolean() throws Exception;
}
