/*
 * Holds a single public, mutable text value with no behavior.
 */
package unnamed;

public class CountSource {

    public String text;
}
