/*
 * Implementers expose hint text as a CharSequence through getHint.
 */
package unnamed;

public interface HasHint {
    CharSequence getHint();
}
