/*
 * Single-method callback that judges a byte array and returns a boolean verdict.
 */
package unnamed;

public interface ByteArrayFilter {

    boolean filter(byte b[]);
}
