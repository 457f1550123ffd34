/*
 * Predicate variant whose apply test takes a String.
 */
package unnamed;

public interface StringPredicate extends Predicate {
    boolean apply(String str);
}
