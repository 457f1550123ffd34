/*
 * Extends BaseResult with one public, mutable title field.
 */
package unnamed;

public class TitledResult extends BaseResult {
    public String title;
}
