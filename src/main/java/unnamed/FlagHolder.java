/*
 * Holds one package-wide static boolean flag, initially false.
 */
package unnamed;

final class FlagHolder {
    static boolean flag;
}
